package musicplayer;

import android.content.Context;
import android.widget.FrameLayout;

import app.adapter.MultiCallback;

/**
 * The control centre's music card entrance. callback.target is the ControlCenterPanel; entranceType
 * says what a tap opens (1 the audio-app list, 2 the last player, 3 the play button), playState the
 * player's state (3: playing).
 */
public class MusicControlView extends FrameLayout {
    public MultiCallback callback;
    public int entranceType;
    public int playState;

    public MusicControlView(Context context) {
        super(context);
    }
}
