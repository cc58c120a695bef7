// Stand-in for an obfuscated class of Google Play Billing: the billing-flow parameters builder.
package com.android.billingclient.api;

import java.util.ArrayList;

public class b_2 {
    /** The product parameters (c_2). */
    public ArrayList b;

    /** The built billing-flow parameters. */
    public b_2 b() {
        return this;
    }
}
