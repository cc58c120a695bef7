// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.MobileAds: no SDK here, no ads are served.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    /** Reports completion at once, with no ad adapters. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(Collections::emptyMap);
        }
    }
}
