/*
 * Handles dialog button clicks for three hosts, chosen by the mode given at construction. Mode 0
 * turns a wallpaper target choice into an apply mode and starts a background load. Mode 1 sends
 * the user from the image selector to this app's system settings page. Any other mode forwards a
 * confirmation to the fragment that a confirm dialog targets. The target is cast to the host type
 * for its mode, so target and mode must match.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import app.settings.ui.ConfirmDialogFragment;
import app.settings.ui.ConfirmTargetFragment;

import com.gallery.imageselector.ImageSelectorActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.util.ArrayList;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int which; // 0: wallpaper apply target, 1: open app settings, other: confirm target fragment

    public DialogClickListener(Object objectToPack, int case_mode) {
        this.which = case_mode;
        this.target = objectToPack;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
        // Item 0 keeps mode 1, item 1 gives 2 and any other index gives 3, e.g. a third entry at
        // index 2 yields 3.
        int mode = 1;
        switch (this.which) {
            case 0:
                if (item == 0) {
                } else if (item != 1) {
                    mode = 3;
                } else {
                    mode = 2;
                }
                WallpaperSetActivity wallpaperSetActivity = (WallpaperSetActivity) this.target;
                // Runs on the shared thread pool rather than the default serial executor, so it
                // does not queue behind other AsyncTasks.
                new ImageLoadTask(wallpaperSetActivity, wallpaperSetActivity, mode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            case 1:
                dialog.cancel();
                ArrayList selected = ImageSelectorActivity.globalSelectedImages;
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) this.target;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + imageSelectorActivity.getPackageName()));
                imageSelectorActivity.startActivity(intent);
                // Marked on the activity after the settings screen is launched, recording that the
                // user left for it.
                imageSelectorActivity.returnFromSettings = true;
                return;

            default:
                ((ConfirmTargetFragment) ((ConfirmDialogFragment) this.target).getTargetFragment()).onConfirmed();
                return;
        }
    }
}
