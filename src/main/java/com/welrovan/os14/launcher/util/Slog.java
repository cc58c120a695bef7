package com.welrovan.os14.launcher.util;

/** The launcher's log level (android.util.Log's levels); the settings' listeners read it. */
public final class Slog {
    public static int logLevel = android.util.Log.INFO;

    private Slog() {
    }
}
