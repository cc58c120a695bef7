/*
 * Finishes a preview load started by RecommendSection.loadPreview. It marks the preview as done,
 * records the wallpaper as selected, and derives colours from the drawable now shown. New colours
 * go to PickerViewModel and to the static WallpaperColorWrap.f, and they raise the
 * selection-changed flag. Unchanged colours stop after the live data check.
 */
package wallpaper.picker;

import android.app.WallpaperColors;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.thumbnail.LoadCallback;

import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;

public final class WallpaperLoadCallback implements LoadCallback {

    public final ImageView imageView;

    public final RecommendSection presenter;

    public final WallpaperInfo wallpaper;

    public WallpaperLoadCallback(RecommendSection presenter, NetworkWallpaperInfo wallpaper, ImageView imageView) {
        this.presenter = presenter;
        this.wallpaper = wallpaper;
        this.imageView = imageView;
    }

    @Override // app.thumbnail.LoadCallback
    public final void onSuc() {
        RecommendSection recommendSection = this.presenter;
        // Requires the section's previewHolder, which loadPreview checked before starting the
        // load.
        recommendSection.previewHolder.onSuc();
        recommendSection.previewBinding.selectedWallpaper = this.wallpaper;
        Drawable drawable = this.imageView.getDrawable();
        // With no drawable, only the preview and selection updates above take place.
        if (drawable != null) {
            WallpaperColorWrap colorWrap = WallpaperColorWrap.c(drawable);
            PickerViewModel pickerViewModel = recommendSection.viewModel;
            // Equal colours end here, so observers are not notified and the static value and the
            // flag stay as they were.
            if (colorWrap.equals(pickerViewModel.getWallpaperColors().getValue())) {
                return;
            }
            // setValue needs the main thread, so this callback must run there.
            pickerViewModel.getWallpaperColors().setValue(colorWrap);
            // The live data keeps the wrap built above. Only the static below may receive the wrap
            // rebuilt from its WallpaperColors, and only when those colours are non-null.
            if (com.bumptech.glide.g.j0()) {
                WallpaperColors colors = colorWrap.a;
                if (colors != null) {
                    colorWrap = WallpaperColorWrap.f(colors);
                }
            }
            WallpaperColorWrap.f = colorWrap;
            // Tells the DocumentViewHolder's observers that the selection changed.
            recommendSection.liveDataStore.getSelectionChanged().setValue(Boolean.TRUE);
        }
    }
}
