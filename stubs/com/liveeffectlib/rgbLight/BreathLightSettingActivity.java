// Stand-in for the live-effect library's breathing-light settings screen (not served): only the members this
// project calls. Its preview (effectView) draws this program's BreathLightRenderer with the effect item that the
// screen is started with (extra "effect_item") or that is picked on it.
package com.liveeffectlib.rgbLight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.liveeffectlib.LiveEffectItem;

import app.lighteffect.ui.BreathLightRenderer;

public class BreathLightSettingActivity extends Activity {
    public EffectView effectView;
    /** The effect picked, and its name, colours, speed (one breath's duration in ms) and line width. */
    public LiveEffectItem effectItem;
    public String effectName;
    public int[] colors;
    public int speed;
    public int lightWidth;
    /** The light's length, a share of the screen height (its seek bar, app.lighteffect.ui.SeekBarListener 0). */
    public float breathLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        effectView = new EffectView(this);
        setContentView(effectView);
        LiveEffectItem item = getIntent().getParcelableExtra("effect_item");
        if (item != null) {
            effectView.setEffectItem(item);
        }
    }

    /** Shows the colours in the screen's colour views (the screen has none here). */
    public void updateColors(int[] colors) {
    }

    public static class EffectView extends View {
        private final Renderer renderer = new Renderer();
        private final BreathLightRenderer breathLightRenderer = new BreathLightRenderer();
        public LiveEffectItem effectItem;

        public EffectView(Context context) {
            super(context);
            breathLightRenderer.context = context;
        }

        public void setEffectItem(LiveEffectItem item) {
            effectItem = item;
            if (item instanceof BreathLightItem) {
                breathLightRenderer.applyItem(item);
            }
            invalidate();
        }

        public Renderer getRenderer() {
            return renderer;
        }

        public BreathLightRenderer getBreathLightRenderer() {
            return breathLightRenderer;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            breathLightRenderer.setSize(w, h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (effectItem instanceof BreathLightItem) {
                breathLightRenderer.draw(canvas);
            }
        }
    }

    public static class Renderer {
        public int[] colors;

        public void setColors(int[] colors) {
            this.colors = colors;
        }
    }
}
