package app.handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * The "delete" button of WallpaperDeleteListener's dialog: deletes the long-pressed wallpaper
 * (the item view's tag is its name) and closes the dialog.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final WallpaperDeleteListener owner;
    public final View view;
    public final AlertDialog dialog;

    public DeleteConfirmListener(WallpaperDeleteListener owner, View view, AlertDialog dialog) {
        this.owner = owner;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        Object name = view.getTag();
        if (name != null) {
            owner.localView.deleteWallpaper(name.toString());
        }
        dialog.dismiss();
    }
}
