// Stand-in for the live-effect library's effect settings screen (not served; see README): only the
// members this project calls. Its preview's renderer keeps the colours it is given; nothing is drawn.
package com.liveeffectlib;

import android.app.Activity;

import app.lighteffect.ui.BreathLightRenderer;

public class LiveEffectSettingActivity extends Activity {
    public LiveEffectItem selectedItem;
    public String effectName;
    public int[] breathColors;
    public int breathWidth;
    public final EffectView effectView = new EffectView();

    /** Shows selectedItem in the preview (the engine is not here). */
    public void updatePreview() {
    }

    /** Shows the colours in the screen's colour views (the screen has none here). */
    public void updateColorViews(int[] colors) {
    }

    public static class EffectView {
        private final Renderer renderer = new Renderer();
        private final BreathLightRenderer breathLightRenderer = new BreathLightRenderer();

        public Renderer getRenderer() {
            return renderer;
        }

        public BreathLightRenderer getBreathLightRenderer() {
            return breathLightRenderer;
        }
    }

    public static class Renderer {
        public int[] breathColors;

        public void setBreathColors(int[] colors) {
            breathColors = colors;
        }
    }
}
