package app.billing;

import app.handler.TaskDispatcher;

import com.android.billingclient.api.b_2;

/**
 * One purchase to start (BillingManager.runWhenConnected runs it once the client is connected): asks the client for
 * the product's details; TaskDispatcher's product-details answer then launches the purchase flow for it, or tells
 * the screen that the purchase failed.
 */
public final class BillingHolder implements Runnable {
    public final BillingManager manager;
    public final String key;

    public BillingHolder(BillingManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void run() {
        // The yearly licence is a subscription; the other products are bought once.
        String type = "os_launcher_pro_year".equals(key) ? "subs" : "inapp";
        manager.billingClient.queryProductDetails(key, type, new TaskDispatcher(0, this, new b_2()));
    }
}
