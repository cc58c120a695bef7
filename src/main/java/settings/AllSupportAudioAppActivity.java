package settings;

import android.app.Activity;

/** Lists the audio apps the music card can open (extra isOpenByCenter: opened from the control centre). */
public class AllSupportAudioAppActivity extends Activity {
}
