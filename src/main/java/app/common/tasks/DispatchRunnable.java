package app.common.tasks;

import com.midelor.freestyle.FreeStyleSettingActivity;

import java.util.ArrayList;

import app.freestyle.ui.SettingStyleDataListener;

/**
 * A task run on the UI thread; kind picks what it does.
 * 1: the free-style setting screen takes a newly loaded style list (target: SettingStyleDataListener, payload: the list).
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                FreeStyleSettingActivity activity = ((SettingStyleDataListener) this.target).activity;
                activity.styleItems.clear();
                activity.styleItems.addAll((ArrayList) this.payload);
                activity.styleAdapter.notifyDataSetChanged();
                return;
            default:
        }
    }
}
