package notification;

import android.app.Notification;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.handler.ClickDispatcher;
import app.notification.GroupHeaderViewHolder;
import app.notification.NotificationGroup;

/**
 * The notification centre's list: row 0 the top, then one row per notification of headerItems (those come in while
 * the centre is open, newest first: TaskRunnable 10 inserts at row 1), a divider row, then one header row per app's
 * group; the open group's notifications follow its header. selectedPosition is the group picked for dismissal, -1 none.
 */
public class NotificationBadgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ROW = 0;
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_GROUP_ITEM = 2;

    public final ArrayList<NotificationGroup> notificationGroups = new ArrayList<>();
    public int selectedPosition = -1;
    /** The rows above the groups; the first group's header comes headerItems.size() + 2 rows down. */
    public final ArrayList<?> headerItems;
    /** The group shown open, -1 none (a header's tap, app.handler.ClickDispatcher 23). */
    public int expandedIndex = -1;
    /** Set by the centre that shows the list: an opened group's header is scrolled into view there. */
    public ScrollCallback scrollCallback;

    /** Its owner is the NotificationCenterView whose recyclerView shows the list. */
    public static final class ScrollCallback {
        public final Object owner;

        public ScrollCallback(Object owner) {
            this.owner = owner;
        }
    }

    public NotificationBadgeAdapter(ArrayList<?> headerItems) {
        this.headerItems = headerItems;
    }

    private int expandedCount() {
        return expandedIndex >= 0 && expandedIndex < notificationGroups.size()
                ? notificationGroups.get(expandedIndex).items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - headerItems.size() - 2;
        if (index < 0) {
            return TYPE_ROW;
        }
        if (expandedIndex >= 0 && index > expandedIndex && index <= expandedIndex + expandedCount()) {
            return TYPE_GROUP_ITEM;
        }
        return TYPE_GROUP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        if (viewType == TYPE_GROUP) {
            GroupHeaderViewHolder holder = new GroupHeaderViewHolder(view, this);
            view.setOnClickListener(new ClickDispatcher(holder, 23));
            return holder;
        }
        NotificationItemHolder holder = new NotificationItemHolder(view, this);
        if (viewType == TYPE_GROUP_ITEM) {
            // An open group's row dismisses that group (ClickDispatcher.kt's last case).
            view.setOnClickListener(new com.welrovan.os14.draggablegridviewpager.ClickDispatcher(holder, 24));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        int index = position - headerItems.size() - 2;
        if (index < 0) {
            view.setText(position > 0 && position <= headerItems.size()
                    ? text((StatusBarNotification) headerItems.get(position - 1)) : "");
        } else if (holder instanceof GroupHeaderViewHolder) {
            int group = index > expandedIndex && expandedIndex >= 0 ? index - expandedCount() : index;
            NotificationGroup notificationGroup = notificationGroups.get(group);
            view.setText(notificationGroup.items.get(0).getPackageName() + " (" + notificationGroup.items.size() + ")");
        } else {
            // The open group's rows show it picked: their dismiss clears this group.
            selectedPosition = expandedIndex;
            view.setText(text(notificationGroups.get(expandedIndex).items.get(index - expandedIndex - 1)));
        }
    }

    private static CharSequence text(StatusBarNotification notification) {
        CharSequence title = notification.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
        return title != null ? title : notification.getPackageName();
    }

    @Override
    public int getItemCount() {
        return headerItems.size() + 2 + notificationGroups.size() + expandedCount();
    }
}
