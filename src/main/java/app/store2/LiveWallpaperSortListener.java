/*
 * Item-click handler for the live wallpaper sort dialog: it maps the clicked row to a sort value,
 * saves that value in preferences, re-sorts the host fragment's wallpaper list and closes the
 * dialog.
 */
package app.store2;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import app.prefs.SharedPrefsManager;

public final class LiveWallpaperSortListener implements AdapterView.OnItemClickListener {

    public final AlertDialog dialog;

    public final int[] sortValues;
    public final OptionDialogFragment host;

    public LiveWallpaperSortListener(int[] iArr, OptionDialogFragment optionDialogFragment, AlertDialog alertDialog) {
        this.sortValues = iArr;
        this.host = optionDialogFragment;
        this.dialog = alertDialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Row position indexes sortValues directly, so the array needs one entry per list row;
        // with sortValues {3, 7}, a click on row 1 stores and applies 7.
        int i2 = this.sortValues[i];
        OptionDialogFragment optionDialogFragment = this.host;
        Context requireContext = optionDialogFragment.requireContext();
        SharedPrefsManager sharedPrefsManager = SharedPrefsManager.getInstance(requireContext);
        sharedPrefsManager.putInt(i2, "store_pref_file", "live_wallpaper_sort");
        sharedPrefsManager.flush();
        OptionDialogFragment.applySort(optionDialogFragment, optionDialogFragment.wallpaperList, i2);
        this.dialog.dismiss();
    }
}
