package com.welrovan.os14.launcher.widget;

import java.util.ArrayList;

/**
 * The compose widget's built-in styles, listed before the downloaded ones (CompositeTaskRunnable 2). The first
 * commit holds no built-in style beans (their names and layers are not in it): each list is empty.
 */
public final class ComposeWidgetReqUtil {
    private ComposeWidgetReqUtil() {
    }

    public static ArrayList<ClockFreeStyleBean> getComposeInternalBeans() {
        return new ArrayList<>();
    }

    public static ArrayList<ClockFreeStyleBean> getXDroidMDInternal2x2Beans() {
        return new ArrayList<>();
    }

    public static ArrayList<ClockFreeStyleBean> getXDroidMDInternal4x2Beans() {
        return new ArrayList<>();
    }
}
