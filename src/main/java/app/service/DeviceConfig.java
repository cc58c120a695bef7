package app.service;

/**
 * Device settings that the store's dialogs read. enabled: read by RewardDialog; nothing turns it on in this build.
 */
public final class DeviceConfig {
    public static boolean enabled;

    private DeviceConfig() {
    }
}
