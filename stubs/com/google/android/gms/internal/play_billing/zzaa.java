// Stand-in for an obfuscated class of Google Play Billing: its precondition checks.
package com.google.android.gms.internal.play_billing;

public final class zzaa {
    /** Throws NullPointerException with the message when the value is null. */
    public static Object zzc(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
