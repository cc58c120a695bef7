// Stand-in for an obfuscated class of Google Play Billing: the broadcast manager that holds the purchases
// listener and its receivers.
package com.android.billingclient.api;

import android.content.Context;

public class f0_2 {
    /** The context the receivers are registered with. */
    public final Object b;
    /** The purchases-updated listener. */
    public final Object c;
    /** The receivers (e0_2). */
    public final Object e = new e0_2();
    public final Object f = new e0_2();

    public f0_2(Context context, Object purchasesListener) {
        this.b = context;
        this.c = purchasesListener;
    }
}
