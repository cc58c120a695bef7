/*
 * Holder for one icon cell. IconPackPreviewAdapter assigns binding right after construction and
 * reads it when binding the cell.
 */
package app.color.tile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.IconPackItemBinding;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public IconPackItemBinding binding;

    public PreviewViewHolder(View view) {
        super(view);
    }
}
