// Stand-in for an obfuscated class of Google Play Billing: one log entry (client information plus a
// failure or success record), sent through the billing logger.
package com.google.android.gms.internal.play_billing;

public final class zzhe {
    public zzgu client;
    public zzga failure;
    public zzge success;

    /** A builder for a log entry. */
    public static zzhd zzy() {
        return new zzhd();
    }

    /** The entry in its wire form; the stand-in has none. */
    public byte[] zzc() {
        return new byte[0];
    }
}
