package app.widget;

import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;

public final class SidebarTouchCallback implements itemtouch.ItemTouchListener {

    public final SidebarEditActivity activity;
    public SidebarTouchCallback(SidebarEditActivity adapter) {

        activity = adapter;
    }


    @Override
    public boolean onItemMove(final androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, final androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder2) {
        final int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        final int bindingAdapterPosition2 = viewHolder2.getBindingAdapterPosition();
        // The entry is taken out and put back at the target, as notifyItemMoved moves it, so the
        // list keeps the shown order for any two positions.
        activity.sidebarItems.add(bindingAdapterPosition2, activity.sidebarItems.remove(bindingAdapterPosition));
        activity.addedAdapter.notifyItemMoved(bindingAdapterPosition, bindingAdapterPosition2);
        return true;
    }

    @Override
    public void onItemDismiss(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
    }
}
