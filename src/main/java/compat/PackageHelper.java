package compat;

/**
 * Called before each package broadcast is handled (EventReceiver 3). The package state needs no
 * preparing here: the monitor's callbacks read the package manager themselves.
 */
public final class PackageHelper {
    private PackageHelper() {
    }

    public static void prepare() {
    }
}
