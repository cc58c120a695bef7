// Stand-in for an obfuscated class of Google Play Billing: a request to the billing service, run on the
// client's executor. The stand-in has no service to ask, so it answers "service disconnected".
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public class x_2 implements Callable<Object> {
    public final a_2 client;
    public final Object params;
    public final Object listener;
    public final int kind;

    public x_2(a_2 client, Object params, Object listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return c0_2.l;
    }
}
