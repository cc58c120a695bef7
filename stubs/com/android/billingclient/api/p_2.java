// Stand-in for an obfuscated class of Google Play Billing: one product of a product-details query.
package com.android.billingclient.api;

public class p_2 {
    public final String productId;
    /** The product type, "inapp" or "subs". */
    public final String b;

    public p_2(String productId, String productType) {
        this.productId = productId;
        this.b = productType;
    }

    /** The product id. */
    public String a() {
        return productId;
    }
}
