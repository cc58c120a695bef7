// Stand-in for Google Play Billing com.android.billingclient.api.BillingResult (the obfuscated build keeps
// the response code in field a). Billing is not rebuilt here: every request answers "not purchased".
package com.android.billingclient.api;

public class BillingResult {
    /** The response code: 0 OK, 1 user canceled, 3 billing unavailable, -1 service disconnected ... */
    public int a;
    /** The debug message. */
    public String b;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
