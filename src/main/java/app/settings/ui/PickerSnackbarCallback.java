/*
 * Reacts to a connectivity check started from a picker tile: with needsWifi set it shows a themed
 * snackbar asking for Wi-Fi with an action on the picker fragment, and refresh simply rebinds the
 * owning WallpaperViewHolder.
 */
package app.settings.ui;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import app.handler.ClickDispatcher;

import com.google.android.material.snackbar.Snackbar;

public final class PickerSnackbarCallback implements FileChangeListener {
    public final WallpaperViewHolder owner;

    public PickerSnackbarCallback(WallpaperViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void showSnackbar(boolean needsWifi) {
        if (needsWifi) {
            WallpaperViewHolder holder = this.owner;
            PickerFragment fragment = holder.fragment;
            View parent = fragment.getView();
            // Duration 0 is Snackbar's long length.
            Snackbar snackbar = Snackbar.make(fragment.getContext(), parent, fragment.getResources().getString(R.string.connect_to_wifi), 0);

            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
            TextView message = layout.findViewById(com.google.android.material.R.id.snackbar_text);

            layout.setBackgroundResource(R.drawable.bg_wifi_snack_bar);

            int[] attrs = new int[]{android.R.attr.textColorPrimary, androidx.appcompat.R.attr.colorControlActivated};
            // Index 0 is textColorPrimary for the message and index 1 colorControlActivated for
            // the action, matching the order in attrs; the array is recycled only after both
            // reads.
            TypedArray typedArray = fragment.getContext().obtainStyledAttributes(attrs);
            message.setTextColor(typedArray.getColor(0, 0));

            // applying color to action text
            snackbar.setActionTextColor(typedArray.getColor(1, 0));
            typedArray.recycle();

            // adding action to snack bar
            snackbar.setAction(fragment.getContext().getString(2131953582), new ClickDispatcher(fragment, 18));

            snackbar.show();
        }
    }

    @Override
    public final void refresh() {
        this.owner.bind();
    }
}
