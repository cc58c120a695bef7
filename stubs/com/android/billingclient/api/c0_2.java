// Stand-in for an obfuscated class of Google Play Billing: the fixed billing results its client answers
// with. Only the results this project reads.
package com.android.billingclient.api;

public final class c0_2 {
    /** The feature is not supported (acknowledging a purchase). */
    public static final g b = new g(-2, "Client does not support acknowledging purchases.");
    /** Billing is unavailable on this device. */
    public static final g c = new g(3, "Billing service unavailable on device.");
    /** The client is already connecting. */
    public static final g d = new g(5, "Client is already in the process of connecting to billing service.");
    /** A purchase token is missing. */
    public static final g i = new g(5, "Invalid purchase token.");
    /** OK. */
    public static final g k = new g(0, "");
    /** The service is disconnected (or the client was closed). */
    public static final g l = new g(-1, "Service connection is disconnected.");
    /** The request timed out. */
    public static final g m = new g(-3, "Timeout communicating with service.");
}
