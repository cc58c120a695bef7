/*
 * Static one-line wrappers around platform calls. They cover single-permission checks with
 * checkSelfPermission and permission requests with a fixed request code per caller type. They also
 * cover fingerprint authentication with or without a crypto object, system-service lookups by
 * class, and applying a dialog text style to a TextView. The methods hold no state and can be
 * called in any order.
 */
package com.welrovan.os14.launcher;

import android.Manifest;
import android.app.Activity;
import android.app.UiModeManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.PowerManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welrovan.os14.slidingmenu.BaseActivity;
import com.videoclip.MainActivity;

/**
 * Helpers for permission checks, system services, fingerprint authentication and text appearance.
 */
public abstract class PermissionHelper {

    /* ============ Media / Storage Permissions ============ */

    public static int checkReadMediaImagesPermission(Context context) {
        // The result is PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). Every
        // check below returns these same values.
        return context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
    }

    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    public static int checkLauncherStoragePermission(Launcher launcher) {
        // This is the same check a Context would make; the Launcher parameter only narrows which
        // caller type can use it.
        return launcher.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static int checkBaseStoragePermission(BaseActivity activity) {
        return activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static int checkWriteStoragePermission(MainActivity activity) {
        return activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /* ============ Calendar Permissions ============ */

    public static int checkCalendarPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_CALENDAR);
    }

    public static int checkLauncherCalendarPermission(Launcher launcher) {
        return launcher.checkSelfPermission(Manifest.permission.READ_CALENDAR);
    }

    /* ============ Bluetooth Permissions ============ */

    public static int checkBluetoothConnectPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT);
    }

    /* ============ Permission Request Helpers ============ */

    public static void requestActivityPermissions(Activity activity, String[] permissions) {
        // The result comes back to the activity's onRequestPermissionsResult with code 17. The
        // launcher and main helpers use 3002 and 1000, so the caller must match on its own
        // helper's code.
        activity.requestPermissions(permissions, 17);
    }

    public static void requestLauncherPermissions(Launcher launcher, String[] permissions) {
        launcher.requestPermissions(permissions, 3002);
    }

    public static void requestMainPermissions(MainActivity activity, String[] permissions) {
        activity.requestPermissions(permissions, 1000);
    }

    /* ============ Fingerprint Helpers ============ */

    public static KeyGenParameterSpec.Builder createFingerprintKeyBuilder() {
        // The key alias is fixed, so every call describes the same keystore entry. The spec allows
        // both encrypt and decrypt and is returned unbuilt, so the caller can add more options
        // before build().
        return new KeyGenParameterSpec.Builder("crypto_object_fingerprint_key",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
    }

    public static void authenticateWithCrypto(FingerprintManager fm, FingerprintManager.CryptoObject crypto,
                                              CancellationSignal cancel,
                                              FingerprintManager.AuthenticationCallback callback) {
        // Flags are 0 and the handler is null, so callbacks arrive on the main looper. Cancelling
        // the signal stops listening for a fingerprint.
        fm.authenticate(crypto, cancel, 0, callback, null);
    }

    public static void authenticateWithoutCrypto(FingerprintManager fm, CancellationSignal cancel,
                                                 FingerprintManager.AuthenticationCallback callback) {
        // Same as above but with no crypto object, so a success confirms only a matching
        // fingerprint and unlocks no key.
        fm.authenticate(null, cancel, 0, callback, null);
    }

    /* ============ Service / Manager Getters ============ */

    public static Object getPowerManager(Context context) {
        // The typed lookup returns the manager, or null if the service is not available. The
        // result is widened to Object, so callers must cast it back.
        return context.getSystemService(PowerManager.class);
    }

    public static Object getUiModeManager(Context context) {
        return context.getSystemService(UiModeManager.class);
    }

    public static Object getPowerManagerFromActivity(FragmentActivity activity) {
        return activity.getSystemService(PowerManager.class);
    }

    public static Object getWallpaperManager(BaseActivity activity) {
        return activity.getSystemService(WallpaperManager.class);
    }

    /* ============ Text Appearance ============ */

    public static void applyTextAppearanceSmall(TextView textView) {
        // setTextAppearance(int) takes the text colour, size and typeface attributes from the
        // given style resource.
        textView.setTextAppearance(R.style.TextAppearance_Dialog_Title);
    }

    public static void applyTextAppearanceMedium(TextView textView) {
        textView.setTextAppearance(R.style.TextAppearance_Dialog_AlertTitle);
    }

    /* ============ NoOp placeholder ============ */

    public static void noOp() {
        // intentionally does nothing
    }
}
