// Stand-in for the live-effect library's RGB light settings screen (not served): only the members this project
// calls. Its preview (effectView) hosts the RGB light's renderer (app.lighteffect.ui.OptionItem), which draws the
// light along the edges. The screen lists its presets (the app's RgbItemAdapter) and colour options
// (LightColorAdapter) and has the size, speed and intensity bars (SeekBarHandler 1 sets the size through the
// preview's renderer, SeekBarListener 1 the intensity).
package com.liveeffectlib.rgbLight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.MultiCallback;
import app.ads.CallbackRouter;
import app.lighteffect.ui.ColorOption2;
import app.lighteffect.ui.LightColorAdapter;
import app.lighteffect.ui.OptionItem;
import app.lighteffect.ui.RgbItemAdapter;
import app.lighteffect.ui.SeekBarListener;

public class RGBLightSettingActivity extends Activity {
    public int primaryValue;
    public int secondaryValue;
    public PreviewView previewView = new PreviewView();

    /** The presets listed, the one picked (key), and the light's colours, colour option, size, speed and intensity. */
    public final ArrayList items = new ArrayList();
    public String selectedKey;
    public int[] colors;
    public int optionValue;
    public int sizeProgress;
    public int speedDuration;
    public int intensity;
    public EffectView effectView;
    public RecyclerView presetList;
    public RgbItemAdapter presetAdapter;
    public RecyclerView optionList;
    public LightColorAdapter optionAdapter;
    public SeekBar sizeBar;
    public SeekBar speedBar;
    public SeekBar intensityBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items.add(preset("rainbow", new int[]{Color.RED, Color.GREEN, Color.BLUE}, 0, 40, 3000));
        items.add(preset("ocean", new int[]{Color.CYAN, Color.BLUE}, 1, 60, 6000));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        effectView = new EffectView(this);
        root.addView(effectView, new LinearLayout.LayoutParams(-1, 0, 1f));
        presetAdapter = new RgbItemAdapter();
        presetAdapter.items = items;
        presetAdapter.host = new CallbackRouter(this, 0);
        presetList = new RecyclerView(this);
        presetList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        presetList.setAdapter(presetAdapter);
        root.addView(presetList, new LinearLayout.LayoutParams(-1, -2));
        optionAdapter = new LightColorAdapter();
        optionAdapter.options = new ArrayList();
        optionAdapter.options.add(new ColorOption2(android.R.color.white, 0));
        optionAdapter.options.add(new ColorOption2(android.R.color.darker_gray, 1));
        optionAdapter.listener = new MultiCallback(this, 0);
        optionList = new RecyclerView(this);
        optionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        optionList.setAdapter(optionAdapter);
        root.addView(optionList, new LinearLayout.LayoutParams(-1, -2));
        sizeBar = new SeekBar(this);
        speedBar = new SeekBar(this);
        intensityBar = new SeekBar(this);
        previewView.getRenderer().light = effectView.getRgbLightRenderer();
        sizeBar.setOnSeekBarChangeListener(new app.listener.SeekBarHandler(this, 1));
        intensityBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        root.addView(sizeBar);
        root.addView(speedBar);
        root.addView(intensityBar);
        intensityBar.setProgress(effectView.getRgbLightRenderer().intensity);
        setContentView(root);
    }

    private static RGBLightItem preset(String key, int[] colors, int optionValue, int sizeProgress, int speedDuration) {
        RGBLightItem item = new RGBLightItem(key);
        item.colors = colors;
        item.optionValue = optionValue;
        item.sizeProgress = sizeProgress;
        item.speedDuration = speedDuration;
        item.iconRes = android.R.color.white;
        item.titleRes = android.R.string.untitled;
        return item;
    }

    /** Shows the picked preset's values in the screen's views (the bars are set by the preset list). */
    public void updateViews() {
    }

    public static class EffectView extends View {
        private final OptionItem rgbLightRenderer = new OptionItem();

        public EffectView(Context context) {
            super(context);
            rgbLightRenderer.host = this;
        }

        public OptionItem getRgbLightRenderer() {
            return rgbLightRenderer;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            rgbLightRenderer.setSize(w, h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            rgbLightRenderer.draw(canvas);
        }
    }

    public static class PreviewView {
        private final Renderer renderer = new Renderer();

        public Renderer getRenderer() {
            return renderer;
        }
    }

    /** Hands the size (primary value) to the light drawn in the effect view. */
    public static class Renderer {
        public int primaryValue;
        public int secondaryValue;
        public OptionItem light;

        public void setValues(int primaryValue, int secondaryValue) {
            this.primaryValue = primaryValue;
            this.secondaryValue = secondaryValue;
            if (light != null) {
                light.applyStyle(primaryValue, light.optionValue);
            }
        }
    }
}
