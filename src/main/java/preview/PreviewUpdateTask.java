package preview;

import app.ads.TopSitesTask;

/** Hands the themed-icon state to the binder's callback on the preview's thread (after TopSitesTask.onSuccess). */
public final class PreviewUpdateTask implements Runnable {
    public final TopSitesTask task;
    public final boolean enabled;

    public PreviewUpdateTask(TopSitesTask task, boolean enabled) {
        this.task = task;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        PreviewBinder.Callback callback = ((PreviewBinder) task.delegate).callback;
        if (callback != null) {
            callback.onThemedIconChanged(enabled);
        }
    }
}
