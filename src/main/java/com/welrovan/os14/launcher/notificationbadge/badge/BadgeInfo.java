package com.welrovan.os14.launcher.notificationbadge.badge;

/** The badge of an app's icon: how many of its notifications are posted. */
public class BadgeInfo {
    private final String mPackageName;
    private final int mNotificationCount;

    public BadgeInfo(String packageName, int notificationCount) {
        mPackageName = packageName;
        mNotificationCount = notificationCount;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public int getNotificationCount() {
        return mNotificationCount;
    }
}
