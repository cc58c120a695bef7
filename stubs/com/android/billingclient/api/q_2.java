// Stand-in for an obfuscated class of Google Play Billing: the query-purchases parameters (product type).
package com.android.billingclient.api;

public class q_2 {
    /** The product type, "inapp" or "subs". */
    public String a;
}
