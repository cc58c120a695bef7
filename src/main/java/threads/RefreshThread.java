package threads;

import com.welrovan.os14.notificationtoolbar.NotificationCenterView;

/**
 * Started by ActionTask for a notification that arrives while the notification centre is hidden: it drops from the
 * centre's list what the centre no longer shows (checkNotification), and the view redraws on its own thread.
 */
public final class RefreshThread extends Thread {
    public final NotificationCenterView view;
    public final int mode;

    public RefreshThread(NotificationCenterView view, int mode) {
        super("notification-refresh");
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        view.post(() -> {
            view.notifications.removeIf(n -> NotificationCenterView.checkNotification(view.getContext(), n) != 0);
            view.invalidate();
        });
    }
}
