// Stand-in for an obfuscated class of Google Play Billing (a product's details), which cannot be
// compiled against: only the member this project calls. Billing itself is not rebuilt here.
package com.android.billingclient.api;

public class r_2 {
    private final String productId;

    public r_2(String productId) {
        this.productId = productId;
    }

    /** The product id. */
    public String a() {
        return productId;
    }
}
