package compat;

import java.util.ArrayList;

/** Tells its callbacks of apps added, changed and removed (EventReceiver 3 takes the package broadcasts). */
public class PackageMonitor {
    private final ArrayList<Object> callbacks = new ArrayList<>();

    public ArrayList<Object> getCallbacks() {
        return callbacks;
    }
}
