package app.background.tasks;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

import app.billing.BillingManager;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * The app's listeners and helpers under one name, chosen by kind (the other kinds are written by the areas that use
 * them). 3: a billing manager's connection listener. When the billing client is set up (response 0) the manager
 * counts as connected and the job that waited for the connection runs; otherwise the job is dropped.
 */
public final class ConnectionListener implements BillingClientStateListener {
    public static ConnectionListener instance;

    public final int kind;
    public final Object target;
    public final Object extra;

    public ConnectionListener(int kind) {
        this(kind, null, null);
    }

    public ConnectionListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (kind == 3 && billingResult.a == 0) {
            ((BillingManager) target).connected = true;
            if (extra != null) {
                ((Runnable) extra).run();
            }
        }
    }

    /** 14: the display's real metrics (the picker's tiles size their overlay icons by its density). */
    public DisplayMetrics getMetrics(Resources resources, Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics;
    }
}
