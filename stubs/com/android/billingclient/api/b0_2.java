// Stand-in for an obfuscated interface of Google Play Billing: its billing logger, which takes the
// failure (zzga) and success (zzge) records of billing operations.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;

public interface b0_2 {
    void k(zzga record);

    void l(zzge record);
}
