/*
 * A click listener whose kind number picks the action. Only kind 2 acts, flipping the card's
 * highlighted flag and redrawing just that row; other kinds do nothing.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.search.ui.CardItem;

/** Click listener of list items; kind 2: a card's icon in CardManager shows or hides the card. */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final Object holder;
    public final int kind;

    public ItemClickListener(Object adapter, Object item, Object holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                CardItem card = (CardItem) item;
                card.highlighted = !card.highlighted;
                ((RecyclerView.Adapter) adapter).notifyItemChanged(((RecyclerView.ViewHolder) holder).getAdapterPosition());
                break;
            }
            default:
                break;
        }
    }
}
