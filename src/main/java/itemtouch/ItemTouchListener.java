package itemtouch;

import androidx.recyclerview.widget.RecyclerView;

/** What a list does when a row is dragged onto another's place, or swiped away (ItemTouchCallback hands them on). */
public interface ItemTouchListener {
    boolean onItemMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    void onItemDismiss(RecyclerView.ViewHolder viewHolder);
}
