// Stands in for com.google.android.gms.internal.ads.zzaym, an obfuscated internal class of the Google
// Mobile Ads SDK (AdMob): a listener for the platform's package checksums. No ad SDK is used here.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageManager;

public abstract class zzaym implements PackageManager.OnChecksumsReadyListener {
}
