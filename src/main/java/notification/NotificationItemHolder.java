package notification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the notification centre's list; its dismiss button clears the selected group (ClickDispatcher.kt default). */
public class NotificationItemHolder extends RecyclerView.ViewHolder {
    public final NotificationBadgeAdapter adapter;

    public NotificationItemHolder(View itemView, NotificationBadgeAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }
}
