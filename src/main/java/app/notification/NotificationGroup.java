package app.notification;

import android.service.notification.StatusBarNotification;

import java.util.ArrayList;

/** One app's notifications in the notification centre. */
public class NotificationGroup {
    public final ArrayList<StatusBarNotification> items = new ArrayList<>();
}
