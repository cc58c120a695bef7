package com.welrovan.os14.launcher;

import android.os.Build;

/** The launcher's flavour flags and platform checks. */
public final class Utilities {
    /** This build is the iOS-styled "os14" flavour. */
    public static final boolean IS_IOS_LAUNCHER = true;
    public static final boolean IS_OS14_LAUNCHER = true;
    public static final boolean IS_XDROID_LAUNCHER = false;
    public static final boolean IS_LOVER_LAUNCHER = false;
    public static final boolean IS_S10_LAUNCHER = false;
    public static final boolean IS_S20_LAUNCHER = false;
    public static final boolean IS_CREATIVE_LAUNCHER = false;

    public static final boolean ATLEAST_OREO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
}
