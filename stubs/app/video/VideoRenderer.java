// Stand-in for the live-effect library's video wallpaper renderer (engine not served): its player, whether the
// player is prepared, and the playback speed.
package app.video;

import android.media.MediaPlayer;

public class VideoRenderer {
    public MediaPlayer mediaPlayer;
    public boolean prepared;
    public float speed = 1f;
}
