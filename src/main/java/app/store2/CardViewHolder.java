package app.store2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ShapeItemBinding;

/**
 * card is null until set after construction.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {
    public ShapeItemBinding card;

    public CardViewHolder(View view) {
        super(view);
    }
}
