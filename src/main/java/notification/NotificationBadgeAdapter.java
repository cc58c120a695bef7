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
