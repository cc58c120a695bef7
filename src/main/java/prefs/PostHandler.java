package prefs;

import android.os.Handler;
import android.os.Looper;

/** Handler of the preferences thread; writes and other small jobs are posted to it. */
public class PostHandler extends Handler {
    public PostHandler(Looper looper) {
        super(looper);
    }
}
