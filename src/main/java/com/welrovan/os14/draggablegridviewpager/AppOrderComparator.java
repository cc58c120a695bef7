package com.welrovan.os14.draggablegridviewpager;

import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.data.DrawerResortManager;

import java.util.Comparator;

/**
 * Orders apps by stored sIndex. As a side effect, it queues every app with no stored row into
 * activity.newSortApps, numbered after maxIndex, and orders it by that number.
 */
public final class AppOrderComparator implements Comparator {
    public final DraggableGridViewPagerTestActivity activity;

    public AppOrderComparator(DraggableGridViewPagerTestActivity activity) {
       this.activity=activity;
    }

    @Override
    public final int compare(Object arg0, Object arg1) {
        AppInfo app1 = (AppInfo) arg0;

        AppInfo app2 = (AppInfo) arg1;
        int re = 0;
        try {
            DrawerResortManager.SortApps sort1 = activity.sortAppsByComponent.get(app1.componentName.flattenToString());

            DrawerResortManager.SortApps sort2 = activity.sortAppsByComponent.get(app2.componentName.flattenToString());
            // A is new app, queue it after the last sort index
            if (sort1 == null) {
                DrawerResortManager.SortApps nSort = new DrawerResortManager.SortApps();
                nSort.sAppName = app1.title.toString();
                nSort.sComponentName = app1.componentName.flattenToString();
                // With maxIndex 20 and two apps already queued, this app gets 23.
                nSort.sIndex = activity.maxIndex + activity.newSortApps.size() + 1;

                // The sort compares the same app many times, so it is queued only once per
                // component.
                boolean had = false;
                for (DrawerResortManager.SortApps mSort : activity.newSortApps) {
                    if (mSort.sComponentName.equals(nSort.sComponentName)) {
                        nSort = mSort;
                        had = true;
                        break;
                    }
                }
                if (!had) {
                    activity.newSortApps.add(nSort);
                }
                // An unknown app takes its queued place, after every stored one.
                sort1 = nSort;
            }
            // B is new app and A has sort, queue B after the last sort index
            if (sort2 == null) {
                DrawerResortManager.SortApps nSort = new DrawerResortManager.SortApps();
                nSort.sAppName = app2.title.toString();
                nSort.sComponentName = app2.componentName.flattenToString();
                nSort.sIndex = activity.maxIndex + activity.newSortApps.size() + 1;

                boolean had = false;
                for (DrawerResortManager.SortApps mSort : activity.newSortApps) {
                    if (mSort.sComponentName.equals(nSort.sComponentName)) {
                        nSort = mSort;
                        had = true;
                        break;
                    }
                }
                if (!had) {
                    activity.newSortApps.add(nSort);
                }
                sort2 = nSort;
            }

            re = Integer.compare(sort1.sIndex, sort2.sIndex);

        } catch (Exception e) {

        }

        return re;
    }
}
