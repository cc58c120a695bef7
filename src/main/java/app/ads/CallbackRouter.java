package app.ads;

import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPager;
import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.data.DrawerResortManager;

import customization.ClockFaceCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A callback that serves several owners: kind says which, target is the owner it works on. */
public final class CallbackRouter implements DraggableGridViewPager.OnRearrangeListener, ClockFaceCallback {
    public final Object target;
    public final int kind;

    public CallbackRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 6: an app was dragged in the app-order editor. The app moves in the editor's list, and
     * the places (sIndex) the moved stretch held are handed out again in the new order; each
     * stored row that changed is queued for Done (a row still waiting to be inserted is written
     * with its new place then).
     */
    @Override
    public void onRearrange(int oldIndex, int newIndex) {
        if (kind != 6) {
            return;
        }
        DraggableGridViewPagerTestActivity activity = (DraggableGridViewPagerTestActivity) target;
        int from = Math.min(oldIndex, newIndex);
        int to = Math.max(oldIndex, newIndex);
        ArrayList<Integer> places = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            DrawerResortManager.SortApps row = rowAt(activity, i);
            if (row != null) {
                places.add(row.sIndex);
            }
        }
        Collections.sort(places);
        activity.appInfos.add(newIndex, activity.appInfos.remove(oldIndex));
        int next = 0;
        for (int i = from; i <= to; i++) {
            DrawerResortManager.SortApps row = rowAt(activity, i);
            if (row == null) {
                continue;
            }
            row.sIndex = places.get(next++);
            if (!activity.newSortApps.contains(row) && !activity.updatedSortApps.contains(row)) {
                activity.updatedSortApps.add(row);
            }
        }
    }

    /** Kind 10: the colour icon packs are in; they go to the icon-pack section (target). */
    @Override
    public void onOptionsLoaded(List options) {
        if (kind == 10) {
            ((ClockFaceCallback) target).onOptionsLoaded(options);
        }
    }

    @Override
    public void onError(Throwable th) {
        if (kind == 10) {
            ((ClockFaceCallback) target).onError(th);
        }
    }

    private static DrawerResortManager.SortApps rowAt(DraggableGridViewPagerTestActivity activity, int index) {
        AppInfo app = (AppInfo) activity.appInfos.get(index);
        return activity.sortAppsByComponent.get(app.componentName.flattenToString());
    }
}
