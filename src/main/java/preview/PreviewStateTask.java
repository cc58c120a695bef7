package preview;

import app.activity.DelegatingCallback;
import theme.ThemePreviewHolder;

/** Tells a theme preview's listener, on the preview's thread, whether it shows the dark theme. */
public final class PreviewStateTask implements Runnable {
    private final DelegatingCallback callback;
    private final boolean darkTheme;

    public PreviewStateTask(DelegatingCallback callback, boolean darkTheme) {
        this.callback = callback;
        this.darkTheme = darkTheme;
    }

    @Override
    public void run() {
        ThemePreviewHolder holder = (ThemePreviewHolder) callback.target;
        if (holder.listener != null) {
            holder.listener.onPreviewStateChanged(darkTheme);
        }
    }
}
