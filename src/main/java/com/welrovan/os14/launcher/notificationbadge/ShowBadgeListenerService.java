package com.welrovan.os14.launcher.notificationbadge;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The notification listener behind the icon badges: it keeps, per package, the keys of the
 * clearable notifications posted, and is reachable while connected ({@link #myService}).
 */
public class ShowBadgeListenerService extends NotificationListenerService {
    public static ShowBadgeListenerService myService;
    public final HashMap<String, HashSet<String>> badgeKeys = new HashMap<>();

    @Override
    public void onListenerConnected() {
        myService = this;
        // Replays what is posted already (SwitchTask's last case), off the binder thread.
        new Thread(new app.ads.SwitchTask(this, -1)).start();
    }

    @Override
    public void onListenerDisconnected() {
        if (myService == this) {
            myService = null;
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null || !sbn.isClearable()) {
            return;
        }
        synchronized (badgeKeys) {
            HashSet<String> keys = badgeKeys.get(sbn.getPackageName());
            if (keys == null) {
                keys = new HashSet<>();
                badgeKeys.put(sbn.getPackageName(), keys);
            }
            keys.add(sbn.getKey());
        }
        // The open notification centre shows it at once (ActionTask's posting mode).
        com.welrovan.os14.notificationtoolbar.OverlayService overlay = com.welrovan.os14.notificationtoolbar.OverlayService.instance;
        if (overlay != null && overlay.notificationCenterView != null) {
            new app.anim.ActionTask(7, sbn, overlay.notificationCenterView).run();
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        synchronized (badgeKeys) {
            HashSet<String> keys = badgeKeys.get(sbn.getPackageName());
            if (keys != null) {
                keys.remove(sbn.getKey());
                if (keys.isEmpty()) {
                    badgeKeys.remove(sbn.getPackageName());
                }
            }
        }
    }

    /** Sends a media key (88 previous) as a press and a release to the active player (ClickDispatcher.kt 11). */
    public void sendMusicKeyEvent(int keyCode) {
        android.media.AudioManager audioManager = (android.media.AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.dispatchMediaKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode));
        audioManager.dispatchMediaKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode));
    }
}
