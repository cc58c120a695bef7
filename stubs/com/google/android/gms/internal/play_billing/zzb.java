// Stand-in for an obfuscated class of Google Play Billing: its logging helper.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.g;

public final class zzb {
    public static void zzj(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void zzk(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void zzl(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    /** The billing result carried by an activity's result data ("RESPONSE_CODE", "DEBUG_MESSAGE"). */
    public static g zze(Intent data, String tag) {
        if (data == null || data.getExtras() == null) {
            Log.w(tag, "Got null intent!");
            return new g(6, "An internal error occurred.");
        }
        return new g(data.getIntExtra("RESPONSE_CODE", 6), data.getStringExtra("DEBUG_MESSAGE"));
    }
}
