package toggle;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

/**
 * Row taps of the theme store's sort dialog (ActionClickListener 1): saves the chosen type as
 * theme_latest_sort in store_pref_file, closes the dialog and rebuilds the screen, whose latest
 * list sorts by the saved type when it loads.
 */
public class PickerFragment implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final int[] sortTypes;
    public final AlertDialog dialog;

    public PickerFragment(Activity activity, int[] sortTypes, AlertDialog dialog) {
        this.activity = activity;
        this.sortTypes = sortTypes;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.getSharedPreferences("store_pref_file", 0).edit().putInt("theme_latest_sort", sortTypes[position]).apply();
        dialog.dismiss();
        activity.recreate();
    }
}
