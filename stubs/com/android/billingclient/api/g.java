// Stand-in for an obfuscated class of Google Play Billing: a billing result, as the listeners of the
// obfuscated build receive it. Billing is not rebuilt here.
package com.android.billingclient.api;

public class g extends BillingResult {
    public g(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
