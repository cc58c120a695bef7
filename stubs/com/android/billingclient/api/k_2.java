// Stand-in for an obfuscated class of Google Play Billing: a product's details. The stand-in client never
// returns any.
package com.android.billingclient.api;

import java.util.List;

public class k_2 {
    /** The product type: "subs" or "inapp". */
    public String d;
    /** The subscription offers (j_2), null for one-time products. */
    public List h;
    /** The one-time purchase offer, null for subscriptions. */
    public OneTimeOffer oneTimeOffer;

    public OneTimeOffer a() {
        return oneTimeOffer;
    }

    /** A one-time product's offer. */
    public static class OneTimeOffer {
        /** The offer token. */
        public String b;
    }
}
