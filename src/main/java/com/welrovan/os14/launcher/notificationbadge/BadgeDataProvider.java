package com.welrovan.os14.launcher.notificationbadge;

import android.content.ComponentName;
import android.content.Intent;

import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.notificationbadge.badge.BadgeInfo;

import java.util.HashSet;

/** The icons' badges, from the notifications that ShowBadgeListenerService keeps per package. */
public class BadgeDataProvider {
    /** The badge of an item's app, or null when it has no notification posted (or the listener is not connected). */
    public BadgeInfo getBadgeInfoForItem(ItemInfo info) {
        ShowBadgeListenerService service = ShowBadgeListenerService.myService;
        Intent intent = info == null ? null : info.getIntent();
        ComponentName component = intent == null ? null : intent.getComponent();
        if (service == null || component == null) {
            return null;
        }
        synchronized (service.badgeKeys) {
            HashSet<String> keys = service.badgeKeys.get(component.getPackageName());
            return keys == null || keys.isEmpty() ? null : new BadgeInfo(component.getPackageName(), keys.size());
        }
    }
}
