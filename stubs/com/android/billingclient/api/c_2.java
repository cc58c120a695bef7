// Stand-in for an obfuscated class of Google Play Billing: the parameters for one product of a billing
// flow, built from its builder.
package com.android.billingclient.api;

public class c_2 {
    public final Object builder;

    public c_2(Object builder) {
        this.builder = builder;
    }
}
