/*
 * Runnable that calls load on one ad unit with the stored context. Kind 0 drops any Exception from
 * load, while every other kind lets it reach the thread that runs the task.
 */
package app.ads;

import android.content.Context;

public final class LoadUnitTask implements Runnable {
    public final BaseAd unit;
    public final Context context;
    public final int kind;

    public LoadUnitTask(BaseAd unit, Context context, int kind) {
        this.kind = kind;
        this.unit = unit;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    unit.load(context);
                } catch (Exception ignore) {
                    // ignored
                }
                break;
            // Unlike kind 0, a failure here propagates, so the executor running the task sees it.
            default:
                unit.load(context);
                break;
        }
    }
}
