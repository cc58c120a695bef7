// Stand-in for Umeng analytics com.umeng.analytics.MobclickAgent: no analytics SDK here, events are dropped.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Each method here has an empty body and does nothing, unlike Umeng's, which records and reports
 * analytics data.
 */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {}

    public static void onEvent(Context context, String eventId, Map<String, String> map) {}

    public static void onResume(Context context) {}

    public static void onPause(Context context) {}

    public static void onKillProcess(Context context) {}

    public static void reportError(Context context, String error) {}

    public static void reportError(Context context, Throwable error) {}
}
