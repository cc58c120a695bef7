package app.settings.ui;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A settings screen whose values are read off the main thread; reload builds it again once they change. */
public class SettingsScreen extends Activity {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void reload(boolean force) {
        if (force || !isFinishing()) {
            recreate();
        }
    }
}
