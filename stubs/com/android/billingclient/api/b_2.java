// Stand-in for an obfuscated class of Google Play Billing: the billing-flow parameters builder.
package com.android.billingclient.api;

import java.util.ArrayList;

public class b_2 {
    /** The product parameters (c_2). */
    public ArrayList b;

    /** Whether a cached bitmap of this config may serve the request: a hardware bitmap only when the request allows it. */
    public static boolean g(request.LoadRequest request, android.graphics.Bitmap.Config config) {
        return config != android.graphics.Bitmap.Config.HARDWARE || request.getAllowHardware();
    }

    /** The built billing-flow parameters. */
    public b_2 b() {
        return this;
    }
}
