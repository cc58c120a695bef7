// Stand-in for the maker's EGL video player library (not served): the player whose frames the renderer shows.
package app.player;

import android.media.MediaPlayer;

public class PlayerSource {
    public MediaPlayer mediaPlayer;
}
