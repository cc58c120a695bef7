// Stand-in for the live-effect library's breathing-light settings screen (not served): only the members this
// project calls. Its preview's renderer keeps the colours it is given; nothing is drawn.
package com.liveeffectlib.rgbLight;

import android.app.Activity;

import com.liveeffectlib.LiveEffectItem;

import app.lighteffect.ui.BreathLightRenderer;

public class BreathLightSettingActivity extends Activity {
    public EffectView effectView = new EffectView();
    /** The effect picked, and its name, colours, speed (one breath's duration in ms) and line width. */
    public LiveEffectItem effectItem;
    public String effectName;
    public int[] colors;
    public int speed;
    public int lightWidth;
    /** The light's length, a share of the screen height (its seek bar, app.lighteffect.ui.SeekBarListener 0). */
    public float breathLength;

    /** Shows the colours in the screen's colour views (the screen has none here). */
    public void updateColors(int[] colors) {
    }

    public static class EffectView {
        private final Renderer renderer = new Renderer();
        private final BreathLightRenderer breathLightRenderer = new BreathLightRenderer();
        public LiveEffectItem effectItem;

        public void setEffectItem(LiveEffectItem item) {
            effectItem = item;
        }

        public Renderer getRenderer() {
            return renderer;
        }

        public BreathLightRenderer getBreathLightRenderer() {
            return breathLightRenderer;
        }
    }

    public static class Renderer {
        public int[] colors;

        public void setColors(int[] colors) {
            this.colors = colors;
        }
    }
}
