/*
 * Runs one of nine small jobs on whatever thread executes it, chosen by kind, with owner, data and
 * extra cast to the types that branch expects. Kinds 0 to 7 each handle a separate job: storing
 * and reporting loaded clock-face options, submitting color options at most once per 500 ms,
 * forwarding calls to other classes, refreshing a wallpaper list and then posting to the main
 * thread, and finishing a broadcast that installs a rotating wallpaper. Any other kind appends one
 * error line to a log file. A wrong combination of kind and arguments fails with a
 * ClassCastException.
 */
package app.clockface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import app.adapter.ActionDispatcher;
import clockface.ClockFaceAdapter;
import colorpicker.ColorOptionsCallback;
import manager.ClockFaceCallback;
import prefs.WallpaperPreferences;
import data.BgDataModel;
import module.BaseInjector;
import module.ListUtils;
import util.ColorUtils2;
import app.logging.DiskBasedLogger;
import wallpaper.picker.PackageWallpaperGroup;
import app.widget.core.WeatherData;
import app.widget.core.WeatherLocation;

import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.color.ColorOptionsManager;
import com.android.wallpaper.model.LiveWallpaperInfo;
import com.android.wallpaper.module.RotationWallpaperUpdateReceiver;
import com.ironsource.ct;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.ironsource.p4_2;
import com.ironsource.p4_2$c;
import com.ironsource.ts;
import com.ironsource.vs;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/**
 * Runnable that performs one of several small tasks, selected by {@code kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); values from 0 to 7 pick a specific job, and any other value
     * writes a log line.
     */
    public final int kind;
    /**
     * The meaning and type of owner, data and extra depend on kind; for example, with kind 0 they
     * are a ProviderConfig, a List and a ClockFaceCallback.
     */
    public final Object owner;
    public final Object data;
    public final Object extra;

    public DispatchTask(Object owner, int kind, Object data, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public void run() {
        int type = kind;
        // The list is stored on the config before the callback runs, so the callback sees
        // config.items already set. A null callback skips notification; a failed query (null data)
        // is reported like an empty one.
        if (type == 0) {
            ProviderConfig config = (ProviderConfig) owner;
            List<?> result = (List<?>) data;
            config.items = result;
            ClockFaceCallback callback = (ClockFaceCallback) extra;
            if (callback != null) {
                if (result == null || result.isEmpty()) {
                    callback.onError(null);
                } else {
                    callback.onOptionsLoaded(config.items);
                }
            }
        } else if (type == 1) {
            ColorSectionController instance = (ColorSectionController) owner;
            ArrayList batch = instance.selectedOptions;
            ColorOptionsCallback listener = new ColorOptionsCallback(instance, (ClockFaceAdapter) data, (ClockFaceAdapter) extra);
            batch.size();

            // Throttles submissions: with lastSubmitTime 1000, a call at 1300 is dropped (300 <
            // 500), while a call at 1600 submits and restarts the window. The new stamp comes from
            // a second clock read rather than from now.
            long now = SystemClock.elapsedRealtime();
            if (now - instance.lastSubmitTime >= 500L) {
                instance.lastSubmitTime = SystemClock.elapsedRealtime();
                ColorOptionsManager helper = instance.optionsManager;
                com.android.customization.model.color.TaskRunnable task =
                        new com.android.customization.model.color.TaskRunnable(helper, 0, batch, listener);
                ColorOptionsManager.executor.submit(task);
            }
        } else if (type == 2) {
            Context instance = (Context) owner;
            ts config = (ts) extra;
            vs params = (vs) data;
            ct.e(instance, params, config);
        } else if (type == 3) {
            AdapterBaseInterface result = (AdapterBaseInterface) owner;
            List data = (List) this.data;
            String requestId = (String) extra;
            com.ironsource.mediationsdk.c_2.e(result, requestId, data);
        } else if (type == 4) {
            p4_2 instance = (p4_2) owner;
            String key = (String) data;
            p4_2.d_2 callback = (p4_2.d_2) extra;
            p4_2$c.b(instance, key, callback);
        } else if (type == 5) {
            WeatherData result = (WeatherData) data;
            WeatherLocation location = (WeatherLocation) extra;
            boolean enabled = SidebarLayoutCustom.enabled;
            SidebarLayoutCustom sidebar = (SidebarLayoutCustom) owner;
            try {
                sidebar.weatherListener.onWeatherUpdate(result, location);
            } catch (Exception ignored) {
            }
        } else if (type == 6) {
            // Replaces the group's wallpaper list with a fresh query for its package names. The
            // clear and addAll happen under group.lock, so a reader holding that lock sees the old
            // list or the new one, never a half-filled list.
            PackageWallpaperGroup group = (PackageWallpaperGroup) owner;
            Context context = (Context) data;
            ActionDispatcher dispatcher = (ActionDispatcher) extra;
            List cache = group.wallpapers;
            List fetched = LiveWallpaperInfo.p(context, (HashSet) group.packageNames);
            synchronized (group.lock) {
                cache.clear();
                cache.addAll(fetched);
            }
            // The result is delivered on the main thread. The posted task receives the cache list
            // object itself, not a snapshot of it.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new androidx.window.layout.adapter.sidecar.b_2(17, dispatcher, (ArrayList) cache));
        } else if (type == 7) {
            Context context = (Context) data;
            BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) extra;

            int reason = RotationWallpaperUpdateReceiver.a;

            Context deviceProtectedContext = context.getApplicationContext();
            Context protectedContext = deviceProtectedContext.createDeviceProtectedStorageContext();

            // The first step moves a rotating wallpaper file from normal storage into
            // device-protected storage. A failed move is logged, and the run continues with
            // whatever file protected storage already holds.
            if (context.getFileStreamPath("rotating_wallpaper.jpg").exists()) {
                try {
                    ColorUtils2.moveToDeviceProtectedStorage(deviceProtectedContext, protectedContext);
                } catch (Exception e) {
                    DiskBasedLogger.logError(deviceProtectedContext, "RotationWallpaperUpdateReceiver",
                            "Failed to move rotating wallpaper file to device protected storage: " + e.getMessage());
                }
            }

            File wallpaperFile = protectedContext.getFileStreamPath("rotating_wallpaper.jpg");
            if (wallpaperFile.exists()) {
                try {
                    BaseInjector engine = (BaseInjector) ListUtils.getInjector();
                    WallpaperPreferences prefs = engine.getPreferences(deviceProtectedContext);

                    // The wallpaper is applied only in presentation mode 2; a missing preference
                    // counts as 1, so the file is left untouched.
                    int mode = ((SharedPreferences) prefs.preferences).getInt("wallpaper_presentation_mode", 1);
                    if (mode == 2) {
                        Bitmap bitmap = BitmapFactory.decodeFile(wallpaperFile.getAbsolutePath());
                        BgDataModel model = engine.getModel(deviceProtectedContext);
                        List urls = ((WallpaperPreferences) prefs).getHomeWallpaperEntries();

                        String labelRes = ((SharedPreferences) ((WallpaperPreferences) prefs).preferences).getString("home_wallpaper_action_label", null);
                        // The stored resource name is turned into an id in this package. A null
                        // name gives 0, and so does a name that getIdentifier cannot find.
                        int labelId = labelRes == null ? 0 :
                                ((Context) ((WallpaperPreferences) prefs).context).getResources().getIdentifier(labelRes, "string", ((Context) ((WallpaperPreferences) prefs).context).getPackageName());

                        String iconRes = ((SharedPreferences) ((WallpaperPreferences) prefs).preferences).getString("home_wallpaper_action_icon", null);
                        int iconId = iconRes == null ? 0 :
                                ((Context) ((WallpaperPreferences) prefs).context).getResources().getIdentifier(iconRes, "drawable", ((Context) ((WallpaperPreferences) prefs).context).getPackageName());

                        String actionUrl = ((SharedPreferences) ((WallpaperPreferences) prefs).preferences).getString("home_wallpaper_action_url", null);
                        String collectionId = ((SharedPreferences) ((WallpaperPreferences) prefs).preferences).getString("home_wallpaper_collection_id", null);

                        model.setStaticWallpaper(bitmap, urls, labelId, iconId, actionUrl, collectionId);
                        // The file is deleted only after setStaticWallpaper returns. If any step
                        // above throws, the file stays for a later run and the failure is only
                        // logged.
                        wallpaperFile.delete();
                    }
                } catch (Exception e) {
                    DiskBasedLogger.logError(deviceProtectedContext, "RotationWallpaperUpdateReceiver", "Unable to set static wallpaper");
                }
            }

            // Both earlier steps catch their own exceptions, so this call is reached and the
            // broadcast's pending result is released even when the move or the apply fails.
            pendingResult.finish();
        } else {
            Context owner = (Context) this.owner;
            String data = (String) this.data;
            String extra = (String) this.extra;
            String fileName = "logs.txt";

            File logFile = new File(owner.getFilesDir(), fileName);
            // Builds an entry such as "<formatted date>/E Tag: message" ending in a newline, where
            // data is the tag and extra is the message.
            String logEntry = DiskBasedLogger.dateFormat.format(Calendar.getInstance().getTime()) + "/E " + data + ": " + extra + "\n";

            // The shared logger lock keeps appends from different threads from interleaving within
            // one file.
            synchronized (DiskBasedLogger.lock) {
                try {
                    String name = logFile.getName();
                    try (FileOutputStream out = owner.openFileOutput(name, 32768)) { // = MODE_APPEND
                        byte[] bytes = logEntry.getBytes(StandardCharsets.UTF_8);
                        out.write(bytes);
                    }
                } catch (IOException e) {
                    // A write failure is only logged to logcat; the entry is lost and nothing is
                    // thrown to the caller.
                    Log.e("DiskBasedLogger", "Unable to close output stream for disk-based log buffer", e);
                }
            }
        }
    }

    /**
     * Shortcut for kind 3. It takes the request id before the list, the reverse of the field
     * order.
     */
    public DispatchTask(AdapterBaseInterface owner, String extra, List data) {
        kind = 3;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }
}
