package tasks;

import android.content.Intent;

import com.videoclip.VideoClipActivity;
import com.welrovan.os14.launcher.R;

/**
 * Posted to the clip editor's UI thread when its export is ready (27, DelegatingCallback.onVideoClipReady): the
 * progress goes, "done" shows, and the editor closes with RESULT_OK and its speed under "video_speed". This is
 * LiveWallpaperDispatchRunnable 27 under another name; that file is left out of the build, so the export's
 * callback names this one.
 */
public final class UiTask implements Runnable {
    private final Object target;
    private final int kind;

    public UiTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        VideoClipActivity activity = (VideoClipActivity) target;
        activity.hideProgress();
        com.bumptech.glide.d_2.G(activity, activity.getString(R.string.done));
        Intent intent = new Intent();
        intent.putExtra("video_speed", activity.videoSpeed);
        activity.setResult(android.app.Activity.RESULT_OK, intent);
        activity.finish();
    }
}
