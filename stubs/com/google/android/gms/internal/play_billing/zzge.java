// Stand-in for an obfuscated class of Google Play Billing: a log record of a successful billing operation.
package com.google.android.gms.internal.play_billing;

public final class zzge {
    public final int operation;

    public zzge(int operation) {
        this.operation = operation;
    }
}
