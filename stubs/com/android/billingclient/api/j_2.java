// Stand-in for an obfuscated class of Google Play Billing: one subscription offer of a product.
package com.android.billingclient.api;

public class j_2 {
    /** The offer token. */
    public String a;
}
