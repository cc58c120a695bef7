package musicplayer;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

/** The music card's controls: playView is the play/pause control, playButton its button. */
public class MusicPlayComponentView extends FrameLayout {
    private static Context appContext;
    public View playView;
    public View playButton;

    public MusicPlayComponentView(Context context) {
        super(context);
        appContext = context.getApplicationContext();
    }

    /** Sends a media key (85 play/pause, 88 previous) as a press and a release to the active player. */
    public static void sendMediaKey(int keyCode) {
        if (appContext == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
