/*
 * RecyclerView holder exposing a ShapeViewHolder card field that callers fill in after
 * construction.
 */
package app.store2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ShapeViewHolder;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public ShapeViewHolder card;

    public CardViewHolder(View view) {
        super(view);
    }
}
