package com.welrovan.os14.widget.rahmen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Crops a photo into a photo-frame widget's frame (ClickDispatcher.kt 17): confirm masks the
 * shown picture with frameResId, lays bgResId over it, saves the PNG as the widget's first item
 * and tells the widget (ACTION_SHOW_RAHMEN_UPDATE_EVENT). Data: the photo; extras: widget_id, frame_res, bg_res.
 */
public class CropPhotoActivity extends Activity {
    public int frameResId;
    public int bgResId;
    public View surfaceView;
    public RahmenConfig rahmenConfig;
    public ConfigStore configStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameResId = getIntent().getIntExtra("frame_res", 0);
        bgResId = getIntent().getIntExtra("bg_res", 0);
        FrameLayout root = new FrameLayout(this);
        // The photo to crop comes as the Intent's data.
        android.widget.ImageView photo = new android.widget.ImageView(this);
        if (getIntent().getData() != null) {
            try (java.io.InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
                photo.setImageBitmap(android.graphics.BitmapFactory.decodeStream(in));
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        surfaceView = photo;
        root.addView(surfaceView, new FrameLayout.LayoutParams(-1, -1));
        android.widget.Button confirm = new android.widget.Button(this);
        confirm.setId(com.welrovan.os14.launcher.R.id.crop_confirm);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new com.welrovan.os14.draggablegridviewpager.ClickDispatcher(this, 17));
        root.addView(confirm, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.BOTTOM | android.view.Gravity.END));
        setContentView(root);
        configStore = new ConfigStore(this);
        rahmenConfig = configStore.loadConfig(getIntent().getIntExtra("widget_id", 0));
    }

    /** A photo-frame widget's saved pictures (file names in the app's files folder). */
    public static class RahmenConfig {
        public int widgetId;
        public List<Object> items = new ArrayList<>();
    }

    /** Keeps each photo-frame widget's config as JSON in the "rahmen_pref" preferences. */
    public static class ConfigStore {
        private final Context context;

        public ConfigStore(Context context) {
            this.context = context;
        }

        public RahmenConfig loadConfig(int widgetId) {
            String json = context.getSharedPreferences("rahmen_pref", Context.MODE_PRIVATE).getString("rahmen_config_" + widgetId, null);
            RahmenConfig config = json == null ? null : new Gson().fromJson(json, RahmenConfig.class);
            if (config == null) {
                config = new RahmenConfig();
                config.widgetId = widgetId;
            }
            return config;
        }

        public void saveConfig(RahmenConfig config) {
            context.getSharedPreferences("rahmen_pref", Context.MODE_PRIVATE).edit()
                    .putString("rahmen_config_" + config.widgetId, new Gson().toJson(config)).apply();
        }
    }
}
