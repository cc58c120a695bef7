/*
 * Seek bar listener that turns progress into a playback speed on the PreviewActivity and, when its
 * video renderer exists, on that renderer and its MediaPlayer; on release it serialises the
 * renderer's speed as JSON for this video's settings path.
 */
package app.listener;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.widget.SeekBar;

import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.video.VideoItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.video.VideoRenderer;

/**
 * Applies the seek bar's value as video playback speed and stores it
 * when the user releases the seek bar.
 */

public final class VideoSpeedListener implements SeekBar.OnSeekBarChangeListener  {

    public final PreviewActivity activity;
    public final VideoItem video;

    public VideoSpeedListener(PreviewActivity activity, VideoItem video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps 0..100 to 0.0..2.0, e.g. progress 50 gives 1.0; the activity keeps the value even
        // without a renderer.
        activity.videoSpeed = 0.0f + 2f * ((progress * 1.0f) / 100);
        if (activity.videoView.getVideoRenderer() == null) return;
        VideoRenderer videoRenderer = activity.videoView.getVideoRenderer();
        videoRenderer.speed = activity.videoSpeed;
        // setPlaybackParams can throw for speeds or states the player rejects; such errors are
        // only logged.
        try {
            MediaPlayer player = videoRenderer.mediaPlayer;
            // Speed is pushed to the player only once it is prepared; until then it stays in
            // renderer.speed.
            if (player != null && videoRenderer.prepared) {
                PlaybackParams playbackParams = player.getPlaybackParams();
                playbackParams.setSpeed(videoRenderer.speed);
                player.setPlaybackParams(playbackParams);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (activity.videoView.getVideoRenderer() == null) return;
        VideoRenderer videoRenderer = activity.videoView.getVideoRenderer();
        videoRenderer.getClass();
        JSONObject params = new JSONObject();
        try {
            // JSONObject.put rejects NaN or infinite numbers with JSONException, which is logged
            // and leaves the object empty.
            params.put("speed", videoRenderer.speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String paramString = params.toString();
        com.bumptech.glide.e_2.g0(com.liveeffectlib.video.VideoItem.getSettingsPath(activity, video.name), paramString);
    }
}
