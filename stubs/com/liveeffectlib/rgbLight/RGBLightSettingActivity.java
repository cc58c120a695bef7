// Stand-in for the live-effect library's RGB light settings screen (not served): only the members this project
// calls. Its preview keeps the values it is given; nothing is drawn.
package com.liveeffectlib.rgbLight;

import android.app.Activity;

public class RGBLightSettingActivity extends Activity {
    public int primaryValue;
    public int secondaryValue;
    public PreviewView previewView = new PreviewView();

    public static class PreviewView {
        private final Renderer renderer = new Renderer();

        public Renderer getRenderer() {
            return renderer;
        }
    }

    public static class Renderer {
        public int primaryValue;
        public int secondaryValue;

        public void setValues(int primaryValue, int secondaryValue) {
            this.primaryValue = primaryValue;
            this.secondaryValue = secondaryValue;
        }
    }
}
