package video;

import com.videoclip.VideoClipActivity;

/** Shows the clip export's progress (0 to 1) on the clip editor's bar; posted to its UI thread. */
public final class ProgressTask implements Runnable {
    private final VideoClipActivity activity;
    private final double progress;

    public ProgressTask(VideoClipActivity activity, double progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        activity.binding.exportProgress.setProgress((int) (progress * 100));
    }
}
