package androidx.activity;

import app.widget.CalendarWidget;

/**
 * The app's UI-thread steps under this name: kind 20 redraws the month widget's day grid and events
 * (CalendarWidget.postUpdate). Kind 29: an Activity once a rewarded ad granted its reward
 * (app.handler.TaskDispatcher.onAction); nothing in the first commit builds that callback, so the job it unlocks is
 * not known and run() does nothing for it.
 */
public final class m_2 implements Runnable {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 20) {
            CalendarWidget widget = (CalendarWidget) target;
            widget.dayAdapter.notifyDataSetChanged();
            widget.eventAdapter.notifyDataSetChanged();
        }
    }
}
