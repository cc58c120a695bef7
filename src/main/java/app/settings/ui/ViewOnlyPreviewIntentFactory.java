/*
 * Builds the intent that opens ViewOnlyPreviewActivity for a wallpaper and reports whether the app
 * holds the BIND_WALLPAPER permission.
 */
package app.settings.ui;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.picker.ViewOnlyPreviewActivity;

import wallpaper.picker.PreviewIntentFactory;

public final class ViewOnlyPreviewIntentFactory implements PreviewIntentFactory {
    /**
     * Decides whether viewAsHome is written into the intent; both flags start false.
     */
    public boolean hasViewAsHome;
    public boolean viewAsHome;

    @Override
    public final Intent createIntent(Context context, WallpaperInfo wallpaperInfo) {
        Intent intent;
        // The view-as-home extra is added only when hasViewAsHome is set; otherwise the intent
        // carries just the wallpaper info.
        if (this.hasViewAsHome) {
            boolean viewAsHome = this.viewAsHome;
            int requestCode = ViewOnlyPreviewActivity.REQUEST_CODE;
            intent = new Intent(context, ViewOnlyPreviewActivity.class)
                    .putExtra("com.android.wallpaper.picker.wallpaper_info", wallpaperInfo)
                    .putExtra("com.android.wallpaper.picker.view_as_home", viewAsHome);
        } else {
            int requestCode = ViewOnlyPreviewActivity.REQUEST_CODE;
            intent = new Intent(context, ViewOnlyPreviewActivity.class)
                    .putExtra("com.android.wallpaper.picker.wallpaper_info", wallpaperInfo);
        }
        return intent;
    }

    @Override
    public final boolean hasWallpaperPermission(Context context) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, "android.permission.BIND_WALLPAPER") == 0;
    }
}
