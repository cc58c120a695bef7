/*
 * On long press of a local wallpaper, shows a delete dialog whose button is handled by
 * DeleteConfirmListener, given this listener, the pressed view and the dialog.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.theme.store.WallpaperLocalView;

public final class WallpaperDeleteListener implements AdapterView.OnItemLongClickListener
{
    public final WallpaperLocalView localView;

    public WallpaperDeleteListener(WallpaperLocalView localView)
    {
        this.localView = localView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, final View view, int position, long id)
    {
        // the first item is the gallery entry and cannot be deleted
        if (id == 0L)
        {
            // Returning true consumes the long press, so no item click follows.
            return true;
        }

        AlertDialog diag = new AlertDialog.Builder(localView.activity).create();
        diag.setTitle("deletewallpaper");
        diag.setButton("delete", new DeleteConfirmListener(this, view, diag));
        diag.show();
        return true;
    }
}
