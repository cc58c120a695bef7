package app.search.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.search.CardManager;

/**
 * Lets cards be reordered by long-press drag, with each move written straight into the manager's
 * item list.
 */
public final class CardTouchCallback extends ItemTouchHelper.Callback {
   public final CardManager manager;

   public CardTouchCallback(CardManager mgr) {
      this.manager = mgr;
   }

   @Override
   public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // Swipe flags are 0, so cards can be dragged but never swiped away.
      return makeMovementFlags(makeFlag(2, 3), 0);
   }

   @Override
   public final boolean isLongPressDragEnabled() {
      return true;
   }

   @Override
   public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
      // Both positions index into manager.items, which backs the adapter.
      int from = source.getAdapterPosition();
      int to = target.getAdapterPosition();
      CardManager cardManager = this.manager;
      // The list is changed before notifying, so the adapter reads the new order when it rebinds.
      // The card is taken out and put back at the target, as notifyItemMoved moves it.
      cardManager.items.add(to, cardManager.items.remove(from));
      cardManager.adapter.notifyItemMoved(from, to);
      return true;
   }

   /**
    * Empty because swiping is not enabled.
    */
   @Override
   public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
   }
}
