// Stand-in for an obfuscated class of Google Play Billing: the builder of a log entry (zzhe).
package com.google.android.gms.internal.play_billing;

public final class zzhd {
    private final zzhe entry = new zzhe();

    public zzhd zzn(zzgu client) {
        entry.client = client;
        return this;
    }

    public zzhd zzl(zzga failure) {
        entry.failure = failure;
        return this;
    }

    public zzhd zzm(zzge success) {
        entry.success = success;
        return this;
    }

    public zzhe zzf() {
        return entry;
    }
}
