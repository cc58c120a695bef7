package app.store2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ThemeGridItemBinding;

/**
 * binding is null until set after construction.
 */
public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public ThemeGridItemBinding binding;

    public ThemeViewHolder(View view) {
        super(view);
    }
}
