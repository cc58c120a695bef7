// Stand-in for com.liveeffectlib.PictureEffectSettingActivity, the picture-effect settings screen of the maker's
// unserved live-effect library: only the members this project calls. It keeps the value picked; nothing is drawn.
package com.liveeffectlib;

import android.app.Activity;

public class PictureEffectSettingActivity extends Activity {
    /** The effect level picked in the value list (TopSitesTask's ValueSelectedListener). */
    public int effectValue;

    /** Applies effectValue to the effect (the engine is not here). */
    public void refreshEffect() {
    }

    /** Shows effectValue in the screen's views (the screen has none here). */
    public void refreshViews() {
    }
}
