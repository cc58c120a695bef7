// Stand-in for the live-effect library's breathing-light settings screen (not served): only the members this
// project calls. Its preview's renderer keeps the colours it is given; nothing is drawn.
package com.liveeffectlib.rgbLight;

import android.app.Activity;

import com.liveeffectlib.LiveEffectItem;

public class BreathLightSettingActivity extends Activity {
    public EffectView effectView = new EffectView();
    /** The effect picked, and its name, colours, speed (one breath's duration in ms) and line width. */
    public LiveEffectItem effectItem;
    public String effectName;
    public int[] colors;
    public int speed;
    public int lightWidth;

    /** Shows the colours in the screen's colour views (the screen has none here). */
    public void updateColors(int[] colors) {
    }

    public static class EffectView {
        private final Renderer renderer = new Renderer();
        public LiveEffectItem effectItem;

        public void setEffectItem(LiveEffectItem item) {
            effectItem = item;
        }

        public Renderer getRenderer() {
            return renderer;
        }
    }

    public static class Renderer {
        public int[] colors;

        public void setColors(int[] colors) {
            this.colors = colors;
        }
    }
}
