/*
 * Handles a row tap in a list shown inside an AlertDialog; the constructor used fixes the mode.
 * Mode 0 maps the position into an ArrayList and hands that item to an ItemEventListener. Mode 1
 * maps it into an int array of sort values, saves the choice to preferences and re-sorts the live
 * wallpaper list.
 */
package app.store;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.prefs.SharedPrefsManager;

import com.welrovan.theme.store.LiveWallpaperActivity;

import java.util.ArrayList;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final Object target;
    public final Object data;

    public DialogItemClickListener(AlertDialog dialog, ItemEventListener target, ArrayList data) {
        this.mode = 0;
        this.dialog = dialog;
        this.target = target;
        this.data = data;
    }

    public DialogItemClickListener(LiveWallpaperActivity data, int[] values, AlertDialog dialog) {
        this.mode = 1;
        this.data = data;
        this.target = values;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        AppCompatDialog dialog = this.dialog;
        Object data = this.data;
        Object target = this.target;
        switch (mode) {
            case 0:
                // Mode 0 dismisses before the callback, and position must be a valid index into
                // the list.
                dialog.dismiss();
                Object item = ((ArrayList) data).get(position);
                ((ItemEventListener) target).event(item);
                break;
            default:
                // The array must line up one-to-one with the dialog's rows, since position indexes
                // it directly.
                int value = ((int[]) target)[position];
                LiveWallpaperActivity activity = (LiveWallpaperActivity) data;
                SharedPrefsManager prefs = SharedPrefsManager.getInstance(activity);
                // Saved under live_wallpaper_sort in store_pref_file and flushed before the
                // refresh; the dialog closes only after the list is refreshed.
                prefs.putInt(value, "store_pref_file", "live_wallpaper_sort");
                prefs.flush();
                LiveWallpaperActivity.refreshList(activity, activity.wallpapers, value);
                dialog.dismiss();
        }
    }
}
