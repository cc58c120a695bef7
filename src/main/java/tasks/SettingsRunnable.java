package tasks;

import settings.SettingsClient;

/** Runs SettingsClient.setEnabled off the caller's thread (on the client's executor). */
public class SettingsRunnable implements Runnable {
    public final SettingsClient client;
    public final boolean enabled;
    public final int type;

    public SettingsRunnable(SettingsClient client, boolean enabled, int type) {
        this.client = client;
        this.enabled = enabled;
        this.type = type;
    }

    @Override
    public void run() {
        client.setEnabled(enabled);
    }
}
