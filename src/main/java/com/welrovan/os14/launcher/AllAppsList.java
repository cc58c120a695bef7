package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/** The launchable activities. */
public class AllAppsList {
    public final ArrayList<AppInfo> data = new ArrayList<>();

    /** The launchable activities (MAIN / LAUNCHER) of one package; empty when it has none or is not installed. */
    public static List<ResolveInfo> findActivitiesForPackage(Context context, String packageName) {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(mainIntent, 0);
        return apps != null ? apps : new ArrayList<>();
    }
}
