package notification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.notification.NotificationGroup;

/**
 * The notification centre's list: one row per app's group of notifications. selectedPosition is
 * the group picked for dismissal, -1 none.
 */
public class NotificationBadgeAdapter extends RecyclerView.Adapter<NotificationItemHolder> {
    public final ArrayList<NotificationGroup> notificationGroups = new ArrayList<>();
    public int selectedPosition = -1;
    /** The rows above the groups; the first group's header comes headerItems.size() + 2 rows down. */
    public final ArrayList<Object> headerItems = new ArrayList<>();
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

    @Override
    public NotificationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationItemHolder(new TextView(parent.getContext()), this);
    }

    @Override
    public void onBindViewHolder(NotificationItemHolder holder, int position) {
        NotificationGroup group = notificationGroups.get(position);
        ((TextView) holder.itemView).setText(group.items.isEmpty() ? "" : group.items.get(0).getPackageName());
    }

    @Override
    public int getItemCount() {
        return notificationGroups.size();
    }
}
