package app.color.tile;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.wallpaper.util.IconAdapterBeanV2;
import com.android.wallpaper.util.IconColorOptionBean;
import com.google.gson.Gson;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

import customization.ClockFaceCallback;
import manager.ApplyCallback;
import manager.ClockFaceHost;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads and applies the colour icon packs of the colour-tile section. */
public final class ColorSectionManager implements ClockFaceHost {
    /** The cached config's name (IconPackFetchCallback saves it there) and the packs' folder. */
    static final String CONFIG_NAME = "color_iconpack.json";
    static final String PACK_DIR = "icon_pack_colors";
    /** Where the applied tile's option is kept (register while not enabled). */
    static final String SELECTED_NAME = "color_icon_option.json";

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static ColorSectionManager instance;

    public final Context context;
    public final Gson gson = new Gson();
    /** A config with a zipUrl has its images downloaded before it is used. */
    public boolean zipEnabled = true;
    public boolean iconPackEnabled;
    public boolean enabled = true;
    /** The loaded config; TaskRunnable 6 keeps a copy as the saved state. */
    public Object currentState;
    public Object savedState;
    /** The option in use: customOption when isCustom, else defaultOption (a DefaultColorTile's). */
    public boolean isCustom;
    public IconColorOptionBean customOption;
    public IconColorOptionBean defaultOption;

    private ColorSectionManager(Context context) {
        this.context = context;
    }

    public static synchronized ColorSectionManager getInstance(Context context) {
        if (instance == null) {
            instance = new ColorSectionManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The config cached by the last successful fetch, or an empty one when there is none. */
    public void loadDefault(ClockFaceCallback callback) {
        String cached = PrefUtils.getCache(context, CONFIG_NAME);
        if (!TextUtils.isEmpty(cached)) {
            try {
                applyConfig(gson.fromJson(cached, IconAdapterBeanV2.class), callback);
                return;
            } catch (RuntimeException e) {
                Log.e("IconPackManager", "Cached config unreadable", e);
            }
        }
        applyConfig(new IconAdapterBeanV2(), callback);
    }

    public void parseConfig(String json, ClockFaceCallback callback) {
        applyConfig(gson.fromJson(json, IconAdapterBeanV2.class), callback);
    }

    /** The zip could not be had or unpacked: the packs are used without its images. */
    public void handleZipFailure(ClockFaceCallback callback) {
        loadDefault(callback);
    }

    /**
     * Downloads the config's zip into icon_pack_colors/<version>/ (the downloader writes <version>.zip beside it and
     * unpacks it there); ZipDownloadCallback goes on.
     */
    public static void startZipDownload(ColorSectionManager manager, Context context, String json, ClockFaceCallback callback) {
        IconAdapterBeanV2 bean = manager.gson.fromJson(json, IconAdapterBeanV2.class);
        File zip = zipFile(context, bean.getVersion());
        IconPackTask task = new IconPackTask(manager, context, bean, callback);
        Request.Companion.downloadResource(context, bean.getZipUrl(), new File(zip.getParentFile(), String.valueOf(bean.getVersion())),
                new ZipDownloadCallback(manager, zip, context, bean.getVersion(), task));
    }

    /** Unpacks the downloaded pack archive (icon_pack_colors/<version>.zip) beside itself. */
    public static void unpackZip(ColorSectionManager manager, Context context, int version) throws Exception {
        File zip = zipFile(context, version);
        if (zip.exists()) {
            PrefUtils.Companion.unzip(zip);
        }
    }

    static File zipFile(Context context, int version) {
        return PrefUtils.getCacheFile(context, PACK_DIR, version + ".zip");
    }

    /** Keeps the config as the current state and hands it to the callback. */
    public void applyConfig(IconAdapterBeanV2 config, ClockFaceCallback callback) {
        if (config == null) {
            config = new IconAdapterBeanV2();
        }
        currentState = config;
        if (callback != null) {
            ArrayList options = new ArrayList();
            options.add(config);
            // Then one tile per pack, titled by its category (the section's tabs).
            if (config.data != null) {
                for (java.util.Map.Entry<String, java.util.List<IconColorOptionBean>> category : config.data.entrySet()) {
                    for (IconColorOptionBean option : category.getValue()) {
                        options.add(new IconColorTile(option, category.getKey()));
                    }
                }
            }
            callback.onOptionsLoaded(options);
        }
    }

    /**
     * The picked tile's option becomes the one in use; while enabled (previewing) it is only kept here, else it is
     * also saved (SELECTED_NAME). No tile: nothing changes. Runs on the executor; the callback is told there.
     */
    public void register(IconColorTile tile, ApplyCallback callback) {
        executor.submit(() -> {
            if (tile != null) {
                isCustom = !(tile instanceof DefaultColorTile);
                if (isCustom) {
                    customOption = tile.getIconColorOption();
                } else {
                    defaultOption = tile.getIconColorOption();
                }
                if (!enabled) {
                    PrefUtils.saveCache(context, SELECTED_NAME, gson.toJson(tile.getIconColorOption()));
                }
            }
            callback.onSuccess();
        });
    }

    /** The config's type on the server (Request.reqDataDisRectResponse asks its version; ClockFaceTask 18). */
    public static final String OPTIONS_URL = "color_iconpack";
}
