package androidx.activity;

/**
 * A job run on the UI thread over target, chosen by kind. Kind 29: an Activity once a rewarded ad granted its reward
 * (app.handler.TaskDispatcher.onAction); nothing in the first commit builds that callback, so the job it unlocks is
 * not known and run() does nothing for it. Kind 20 (app.widget.CalendarWidget.postUpdate, a left-out copy of the
 * calendar widget) is not written.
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
    }
}
