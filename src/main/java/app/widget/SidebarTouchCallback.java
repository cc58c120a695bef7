package app.widget;

import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;

import java.util.Collections;

public final class SidebarTouchCallback implements itemtouch.ItemTouchListener {

    public final SidebarEditActivity activity;
    public SidebarTouchCallback(SidebarEditActivity adapter) {

        activity = adapter;
    }


    @Override
    public boolean onItemMove(final androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, final androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder2) {
        final int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        final int bindingAdapterPosition2 = viewHolder2.getBindingAdapterPosition();
        // Collections.swap exchanges only two entries, which matches notifyItemMoved only when the
        // two positions are adjacent.
        Collections.swap(activity.sidebarItems, bindingAdapterPosition, bindingAdapterPosition2);
        activity.addedAdapter.notifyItemMoved(bindingAdapterPosition, bindingAdapterPosition2);
        return true;
    }

    @Override
    public void onItemDismiss(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
    }
}
