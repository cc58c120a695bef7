package com.welrovan.os14.launcher.data;

/** The scan for the user's own font files; its progress dialog's cancel (DialogClickListener2) stops it. */
public class UserFonts {
    private volatile boolean mScanning;

    /** Stops the scan: no more folders are read. */
    public void StopScaning() {
        mScanning = false;
    }
}
