package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ads.AdEventListener;
import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.os14.launcher.gesture.ShoveGestureDetector;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.gallery.imageselector.entry.Image;
import com.welrovan.os14.launcher.R;

import media.MediaFolder;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import android.net.Uri;
import android.os.Bundle;

import com.example.search.model.HotWordInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.request.ServerAddress;

import listener.Listener;

/**
 * The app's base of two-finger shove listeners (Workspace.ShoveListener) and of ad event
 * listeners (reward callbacks): each callback does nothing until a subclass overrides it.
 */
public class g implements ShoveGestureDetector.OnShoveGestureListener, AdEventListener {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    /** Runs work on a background thread, then (when given) then on the main thread. */
    public static void F(Runnable work, Runnable then) {
        BACKGROUND.execute(() -> {
            work.run();
            if (then != null) {
                new Handler(Looper.getMainLooper()).post(then);
            }
        });
    }

    @Override
    public void onShoveBegin(ShoveGestureDetector detector) {
    }

    @Override
    public void onShoveEnd(ShoveGestureDetector detector) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdReward() {
    }

    /** SurfaceHolder.lockHardwareCanvas is there (API 26). */
    public static boolean h0() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** SurfaceControlViewHost (a view hosted in another app's surface) is there (API 30). */
    public static boolean i0() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** The platform builds its colour palettes from the wallpaper colours (Android 12, API 31). */
    public static boolean j0() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** The weather reply at the address (see network.HttpHelper). */
    public static String C0(String address) throws java.io.IOException {
        return network.HttpHelper.request(new android.os.Bundle(), address);
    }

    /**
     * A weather reply (JSON: "location" {woeid, city}, "current_observation" {"condition" {text, code,
     * temperature}}, "forecasts" [{day, high, low, code}], "hourly" [{time, code, temperature}]) as WeatherData;
     * null when there is no reply or it is not such JSON. The reading is in °F; "index" is the condition code.
     */
    public static app.widget.core.WeatherData v0(String reply) {
        if (reply == null) {
            return null;
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject(reply);
            org.json.JSONObject condition = json.getJSONObject("current_observation").getJSONObject("condition");
            app.widget.core.WeatherData data = new app.widget.core.WeatherData();
            data.getTemperature().value = condition.optString("temperature", null);
            data.getTemperature().index = condition.optString("code", "48");
            data.getCurrent().text = condition.optString("text", null);
            org.json.JSONObject location = json.optJSONObject("location");
            if (location != null) {
                data.locationId = location.optString("woeid", null);
                data.locationName = location.optString("city", null);
            }
            data.dailyList = new ArrayList();
            org.json.JSONArray forecasts = json.optJSONArray("forecasts");
            for (int i = 0; forecasts != null && i < forecasts.length(); i++) {
                org.json.JSONObject f = forecasts.getJSONObject(i);
                app.widget.core.WeatherDayData day = new app.widget.core.WeatherDayData();
                day.day = f.optString("day", null);
                day.high = f.optString("high", null);
                day.low = f.optString("low", null);
                day.code = f.optString("code", null);
                data.dailyList.add(day);
            }
            if (!data.dailyList.isEmpty()) {
                data.highTemp = ((app.widget.core.WeatherDayData) data.dailyList.get(0)).high;
                data.lowTemp = ((app.widget.core.WeatherDayData) data.dailyList.get(0)).low;
            }
            data.hourlyList = new ArrayList();
            org.json.JSONArray hourly = json.optJSONArray("hourly");
            for (int i = 0; hourly != null && i < hourly.length(); i++) {
                org.json.JSONObject h = hourly.getJSONObject(i);
                app.widget.core.HourlyWeatherData hour = new app.widget.core.HourlyWeatherData();
                hour.dateTime = h.optLong("time");
                hour.code = h.optString("code", null);
                hour.temp = h.optString("temperature", null);
                data.hourlyList.add(hour);
            }
            return data;
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /** v0 for the reply asked for a known place: a reply that names no place takes the place's id and name. */
    public static app.widget.core.WeatherData w0(String reply, app.widget.core.WeatherLocation place) {
        app.widget.core.WeatherData data = v0(reply);
        if (data != null && place != null) {
            if (data.locationName == null) {
                data.locationName = place.name;
            }
            if (data.locationId == null) {
                data.locationId = place.id;
            }
        }
        return data;
    }

    /**
     * Writes the bitmap to the file at path (PNG for a ".png" name, JPEG at full quality
     * otherwise), making its folder first; a failure is logged.
     */
    public static void F0(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            Log.e("g", "Cannot write " + path, e);
        }
    }

    /** The path that a live wallpaper's files (and its saved still image) take: "live_wallpaper/<name>" in the app's files folder. */
    public static String e0(Context context, String name) {
        return new File(context.getFilesDir(), "live_wallpaper/" + name).getPath();
    }

    /**
     * The files of the live wallpaper named name, as its download saved them
     * (pref_wallpaper_file_list_<name>, "a;b;"), as paths under e0; empty when none were saved.
     */
    public static ArrayList<String> z(Context context, int type, String name) {
        ArrayList<String> files = new ArrayList<>();
        String list = e_2.r(context).getString("pref_wallpaper_file_list_" + name, "");
        for (String file : list.split(";")) {
            if (!file.isEmpty()) {
                files.add(new File(e0(context, name), file).getPath());
            }
        }
        return files;
    }

    /** The feedback answers in a text ("data" of GetFeedBackService.ACTION_FEEDBACK): a JSON array of {"time": ms}; none for a broken text. */
    public static ArrayList<app.feedback.TimestampedItem> p0(String data) {
        ArrayList<app.feedback.TimestampedItem> items = new ArrayList<>();
        try {
            org.json.JSONArray array = new org.json.JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                app.feedback.TimestampedItem item = new app.feedback.TimestampedItem();
                item.time = array.getJSONObject(i).optLong("time");
                items.add(item);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /** The feedback screen's saved history: a JSON array of its messages ({"time", "date", "content", "type", "sent"}); none for a broken text. */
    public static ArrayList<app.feedback.TimestampedItem> o0(String history) {
        ArrayList<app.feedback.TimestampedItem> items = new ArrayList<>();
        try {
            org.json.JSONArray array = new org.json.JSONArray(history);
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject object = array.getJSONObject(i);
                app.feedback.TimestampedItem item = new app.feedback.TimestampedItem();
                item.time = object.optLong("time");
                item.date = object.optString("date", null);
                item.content = object.optString("content", null);
                item.type = object.optInt("type");
                item.sent = object.optBoolean("sent");
                items.add(item);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /** Whether image files (png, jpg, webp) are among the files. */
    public static boolean n0(ArrayList files) {
        for (Object file : files) {
            String name = String.valueOf(file).toLowerCase();
            if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".webp")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hands a live wallpaper's changed files on: the running live wallpaper reloads its items
     * (broadcast "action_changed_live_wallpaper_items" to this app, MultiEventReceiver).
     */
    public static void q(Context context, com.liveeffectlib.wallpaper.WallpaperItem item) {
        context.sendBroadcast(new android.content.Intent("action_changed_live_wallpaper_items").setPackage(context.getPackageName()));
    }

    /**
     * Fetches url (its scheme and host as ServerAddress sets them) with the bundle's values as
     * query parameters, on the calling thread, and hands the answer's text to callback; null when
     * the request fails or the answer is not 200.
     */
    public static void E(String url, Bundle params, Listener callback) {
        Uri.Builder builder = Uri.parse(ServerAddress.of(url)).buildUpon();
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, String.valueOf(value));
                }
            }
        }
        String answer = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(builder.build().toString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    answer = new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            Log.e("g", "Request failed: " + url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        callback.back(answer);
    }

    /**
     * The hot words of the search screen from the hot-word answer (HotWord.txt): a JSON array of
     * entries with the fields of HotWordInfo. Text that is not such an array gives an empty list.
     */
    public static ArrayList<HotWordInfo> u0(String json) {
        try {
            ArrayList<HotWordInfo> words = new Gson().fromJson(json, new TypeToken<ArrayList<HotWordInfo>>() { }.getType());
            return words != null ? words : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** The top sites of the search screen from the top-sites answer (TopSites.txt), in the hot words' format. */
    public static ArrayList<HotWordInfo> x0(String json) {
        return u0(json);
    }

    /** Whether the device has a working internet connection now (false before the app has started). */
    public static boolean m0() {
        Context context = LauncherApplication.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Starts the ad SDKs once the ad manager has read its config (AdManager). The ad SDKs are
     * stand-ins here (README): none is started, and no ad ever loads.
     */
    public static void y0(Context context) {
    }

    /**
     * Sorts pictures (or videos) into folders for the picker: first one holding them all, then one
     * per directory, in the order the items come.
     */
    public static ArrayList<MediaFolder> h(Context context, ArrayList<Image> images, boolean video) {
        ArrayList<MediaFolder> folders = new ArrayList<>();
        MediaFolder all = new MediaFolder();
        all.name = context.getString(video ? R.string.all_videos : R.string.all_images);
        all.items.addAll(images);
        folders.add(all);
        LinkedHashMap<String, MediaFolder> byDir = new LinkedHashMap<>();
        for (Image image : images) {
            File dir = new File(image.path).getParentFile();
            if (dir == null) {
                continue;
            }
            MediaFolder folder = byDir.get(dir.getPath());
            if (folder == null) {
                folder = new MediaFolder();
                folder.name = dir.getName();
                folder.path = dir.getPath();
                byDir.put(dir.getPath(), folder);
            }
            folder.items.add(image);
        }
        folders.addAll(byDir.values());
        return folders;
    }
}
