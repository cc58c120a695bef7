package com.android.customization.model.color;

import android.content.ContentResolver;
import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Applies the chosen colour options: one shared instance (created by ThemeIconFragment) whose
 * executor runs TaskRunnable kind 0, which writes the options' JSON to the launcher's provider key
 * "color_cfg" (or "color_cfg_preview" when isPreview is set).
 */
public class ColorOptionsManager {
    public static ColorOptionsManager instance;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The overlay categories of an option's packages, replaced as a whole on each apply. */
    public static final String[] overlayKeys = {
            "android.theme.customization.system_palette", "android.theme.customization.accent_color"};

    public final Context context;
    /** Supplies the options (a ColorOptionsLoader2). */
    public final Object provider;
    public final ContentResolver contentResolver;
    /** Options already written, cleared after each successful apply. */
    public final HashMap<String, Object> cache = new HashMap<>();
    public boolean isPreview;
    public boolean dirty;

    public ColorOptionsManager(Context context, Object provider, ContentResolver contentResolver) {
        this.context = context;
        this.provider = provider;
        this.contentResolver = contentResolver;
    }

    /** The shared instance, made on first use from the application context (as ThemeIconFragment.applySettings makes it). */
    public static ColorOptionsManager getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            instance = new ColorOptionsManager(applicationContext,
                    new ColorOptionsLoader2(applicationContext, applicationContext.getPackageName()),
                    applicationContext.getContentResolver());
        }
        return instance;
    }
}
