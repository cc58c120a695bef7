// Stand-in for an obfuscated class of Google Mobile Ads (AdMob) com.google.android.gms.internal.ads.zzauo: a
// listener for APK checksums. No ad SDK here; nothing creates one.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageManager;

public abstract class zzauo implements PackageManager.OnChecksumsReadyListener {
}
