package app.config;

import java.util.HashMap;

/** Ad unit settings read from the ad config, by unit. */
public final class AdConfig {
    public static final HashMap<String, Object> configs = new HashMap<>();

    private AdConfig() {
    }
}
