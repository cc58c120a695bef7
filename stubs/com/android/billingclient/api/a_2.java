// Stand-in for an obfuscated class of Google Play Billing: the billing client (BillingClientImpl), with the
// fields and methods this project reaches into. Billing is not rebuilt here: the stand-in never gets a
// working connection to the Play Store, so every query answers with an error result and no purchases, and
// no purchase flow starts. Nothing is ever "purchased".
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class a_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** The billing library version sent with the bind request. */
    public final String b = "6.0.1";
    /** Holds the purchases listener and its receivers. */
    public final f0_2 d;
    public final Context e;
    /** The billing service once connected; always null here. */
    public Object g;
    public z_2 h;
    /** Whether the service supports acknowledging purchases. */
    public boolean n;
    public ExecutorService B;
    public final Object loggerConfig;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public a_2(Object loggerConfig, Context context, Object purchasesListener) {
        this.loggerConfig = loggerConfig;
        this.e = context.getApplicationContext();
        this.d = new f0_2(this.e, purchasesListener);
    }

    /** Whether the client is connected and ready. */
    public boolean b() {
        return a == 2 && g != null && h != null;
    }

    /** Logs a failure record; the stand-in keeps no log. */
    public void k(zzga record) {
    }

    /** Logs a success record; the stand-in keeps no log. */
    public void l(zzge record) {
    }

    /** The result for a request made in the current connection state. */
    public g i() {
        return (a == 0 || a == 3) ? c0_2.l : c0_2.c;
    }

    /** The handler results are delivered on. */
    public Handler g() {
        return mainHandler;
    }

    /**
     * Runs a request on the client's executor with a timeout. Without a service connection there is
     * no executor: null means the request could not be started.
     */
    public Future j(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return null;
    }

    /** Queries the purchases of a product type: no purchases. */
    public void e(Object params, n_2 listener) {
        listener.a(i(), new ArrayList());
    }

    /** Queries a product's details: no details here. */
    public void queryProductDetails(String productId, String productType, l_2 listener) {
        listener.onProductDetailsResponse(i(), new ArrayList());
    }

    /** Queries the details (r_2) of products of a type: no details here. */
    public void querySkuDetails(String skuType, java.util.List skus, s_2 listener) {
        listener.onSkuDetailsResponse(i(), new ArrayList());
    }

    /** Whether a feature such as "subscriptions" is supported. */
    public g a(String feature) {
        return i();
    }

    /** Starts a purchase: never starts here, so nothing is bought. */
    public g launchBillingFlow(Activity activity, Object params) {
        return i();
    }
}
