// Stand-in for Google Play Billing com.android.billingclient.api.BillingClientStateListener: hears the end
// of a connection attempt.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
