// Stand-in for an obfuscated class of Google Play Billing: the connection to the Play Store billing
// service. The stand-in cannot speak the service's protocol: a connected service still reports billing
// as unavailable.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class z_2 implements ServiceConnection {
    public final Object a = new Object();
    /** Set once the connection is ended; no result is reported after that. */
    public boolean b;
    public BillingClientStateListener c;
    public final a_2 d;

    public z_2(a_2 client, BillingClientStateListener listener) {
        this.d = client;
        this.c = listener;
    }

    /** Reports the setup result to the listener unless the connection was ended. */
    public void a(g result) {
        synchronized (a) {
            if (c != null && !b) {
                c.onBillingSetupFinished(result);
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        d.a = 0;
        a(c0_2.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        d.g = null;
        d.a = 0;
    }
}
