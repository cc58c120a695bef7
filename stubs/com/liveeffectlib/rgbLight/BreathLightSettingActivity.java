// Stand-in for the live-effect library's breathing-light settings screen (not served): only the members this
// project calls. Its preview's renderer keeps the colours it is given; nothing is drawn.
package com.liveeffectlib.rgbLight;

import android.app.Activity;

public class BreathLightSettingActivity extends Activity {
    public EffectView effectView = new EffectView();

    public static class EffectView {
        private final Renderer renderer = new Renderer();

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
