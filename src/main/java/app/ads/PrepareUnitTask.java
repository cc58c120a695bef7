/*
 * Runnable that calls init on an ad unit with the stored context. Both branches of the kind switch
 * do the same thing: they catch and drop any Exception, so init failures never leave the task.
 */
package app.ads;

import android.content.Context;

public final class PrepareUnitTask implements Runnable {
    public final BaseAd unit;
    public final Context context;
    public final int kind;

    public PrepareUnitTask(BaseAd unit, Context context, int kind) {
        this.kind = kind;
        this.unit = unit;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    unit.init(context);
                } catch (Exception ignore) {
                    // ignored
                }
                break;
            default:
                try {
                    unit.init(context);
                } catch (Exception ignore) {
                    // ignored
                }
                break;
        }
    }
}
