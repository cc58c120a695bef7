// Stand-in for an obfuscated class of Google Play Billing: the product-details-response listener.
package com.android.billingclient.api;

import java.util.ArrayList;

public interface l_2 {
    void onProductDetailsResponse(g billingResult, ArrayList productDetails);
}
