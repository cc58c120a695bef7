package com.welrovan.os14.launcher;

/**
 * Makes the CryptoObject a fingerprint check uses (PermissionHelper's key builder); its listener is told once the
 * object is made. Nothing in this build creates one, so the listener has no methods here.
 */
public class CryptoObjectCreator {
    public interface ICryptoObjectCreateListener {
    }
}
