// Stand-in for com.liveeffectlib.PictureEffectSettingActivity, the picture-effect settings screen of the maker's
// unserved live-effect library: only the members this project calls. It keeps the value picked; nothing is drawn.
package com.liveeffectlib;

import android.app.Activity;

public class PictureEffectSettingActivity extends Activity {
    /** The effect level picked in the value list (TopSitesTask's ValueSelectedListener). */
    public int effectValue;
    /** The picture slot the next picked image goes to, and the picker that picks it (MultiCallback's OptionListener). */
    public int pickSlot;
    public androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> pickImageLauncher;

    /** Applies effectValue to the effect (the engine is not here). */
    public void refreshEffect() {
    }

    /** Shows effectValue in the screen's views (the screen has none here). */
    public void refreshViews() {
    }
}
