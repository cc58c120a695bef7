package com.welrovan.os14.launcher.data;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.welrovan.os14.launcher.AllAppsList;
import com.welrovan.os14.launcher.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * The drawer's order by use (the user's favourite apps): the apps used in the last weeks, most used first, as the
 * system's usage statistics count them (usage access must be granted; without it no app counts as used).
 */
public final class DrawerSortByFavoriteManager {
    /** How far back use counts. */
    private static final long USAGE_PERIOD_MS = 28L * 24 * 60 * 60 * 1000;
    private static DrawerSortByFavoriteManager instance;
    private final Context mContext;

    /** One used app: its package and its time in the foreground. */
    public static final class FavoriteApp {
        public final String mPackage;
        public final long mUseTime;

        FavoriteApp(String packageName, long useTime) {
            mPackage = packageName;
            mUseTime = useTime;
        }
    }

    private DrawerSortByFavoriteManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DrawerSortByFavoriteManager getInstance(Context context) {
        if (instance == null) {
            instance = new DrawerSortByFavoriteManager(context);
        }
        return instance;
    }

    /** The apps of the drawer that were used in the period, most used first. */
    public ArrayList<FavoriteApp> getSortFavorite(AllAppsList apps) {
        ArrayList<FavoriteApp> favorites = new ArrayList<>();
        UsageStatsManager usm = (UsageStatsManager) mContext.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm == null) {
            return favorites;
        }
        long now = System.currentTimeMillis();
        Map<String, UsageStats> stats = usm.queryAndAggregateUsageStats(now - USAGE_PERIOD_MS, now);
        ArrayList<String> installed = new ArrayList<>();
        for (AppInfo app : apps.data) {
            if (app.componentName != null) {
                installed.add(app.componentName.getPackageName());
            }
        }
        for (UsageStats usage : stats.values()) {
            if (usage.getTotalTimeInForeground() > 0 && installed.contains(usage.getPackageName())) {
                favorites.add(new FavoriteApp(usage.getPackageName(), usage.getTotalTimeInForeground()));
            }
        }
        Collections.sort(favorites, (a, b) -> Long.compare(b.mUseTime, a.mUseTime));
        return favorites;
    }
}
