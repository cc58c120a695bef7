package app.settings.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the wallpaper picker grid that belongs to a PickerFragment. */
public class PickerViewHolder extends RecyclerView.ViewHolder {
    public final PickerFragment fragment;

    public PickerViewHolder(PickerFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
    }
}
