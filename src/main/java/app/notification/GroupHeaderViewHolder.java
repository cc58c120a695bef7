package app.notification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import notification.NotificationBadgeAdapter;

/**
 * An app group's header row in the notification centre's list; a tap on it (app.handler.ClickDispatcher 23) opens
 * its group and closes the one that was open.
 */
public class GroupHeaderViewHolder extends RecyclerView.ViewHolder {
    public final NotificationBadgeAdapter adapter;

    public GroupHeaderViewHolder(View itemView, NotificationBadgeAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }
}
