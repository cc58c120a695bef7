// Stand-in for an obfuscated class of Google Play Billing: the client information attached to log records.
package com.google.android.gms.internal.play_billing;

public final class zzgu {
}
