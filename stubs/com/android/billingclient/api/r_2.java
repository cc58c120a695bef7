// Stand-in for an obfuscated class of Google Play Billing (a product's details), which cannot be
// compiled against: only the members this project calls. Billing itself is not rebuilt here.
package com.android.billingclient.api;

public class r_2 {
    private final String productId;
    private final String price;

    public r_2(String productId, String price) {
        this.productId = productId;
        this.price = price;
    }

    /** The product id. */
    public String a() {
        return productId;
    }

    /** The formatted price. */
    public String b() {
        return price;
    }
}
