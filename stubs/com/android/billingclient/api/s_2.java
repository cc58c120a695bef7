// Stand-in for an obfuscated class of Google Play Billing: the SKU-details-response listener.
package com.android.billingclient.api;

import java.util.ArrayList;

public interface s_2 {
    void onSkuDetailsResponse(g billingResult, ArrayList skuDetails);
}
