package app.freestyle.tasks;

import com.midelor.freestyle.FreeStyleSelectStyleActivity;

import java.util.ArrayList;

import app.freestyle.ui.SelectStyleDataListener;

/**
 * A task of the free-style screens, run on the UI thread; kind picks what it does.
 * 1: the style picker takes a newly loaded style list (target: SelectStyleDataListener, payload: the list).
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                FreeStyleSelectStyleActivity activity = ((SelectStyleDataListener) this.target).activity;
                activity.styleItems.clear();
                activity.styleItems.addAll((ArrayList) this.payload);
                activity.adapter.notifyDataSetChanged();
                return;
            default:
        }
    }
}
