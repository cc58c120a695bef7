// Stand-in for an obfuscated class of Google Play Billing: builds the log records of its billing logger.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;

public final class a0_2 {
    /** A failure record: why (reason), which operation (op) and the result. */
    public static zzga a(int reason, int op, BillingResult result) {
        return new zzga(reason, op, result.a);
    }

    /** A success record for an operation. */
    public static zzge c(int op) {
        return new zzge(op);
    }
}
