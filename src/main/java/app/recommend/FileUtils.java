package app.recommend;

import android.content.Context;
import android.net.Uri;

import com.lib.request.ServerAddress;

import com.google.gson.Gson;

import adconfig.AdRecommendItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The in-house ad feed kept on disk: the server's list of recommended apps (a JSON array of AdRecommendItem) in
 * da_cache/recommend_data.json of the external cache, and the list read from it.
 */
public final class FileUtils {
    /** The apps of the feed last read. */
    public static final ArrayList<AdRecommendItem> recommendList = new ArrayList<>();

    private FileUtils() {
    }

    public static File recommendFile(Context context) {
        File cache = context.getExternalCacheDir();
        return cache == null ? null : new File(new File(cache, "da_cache"), "recommend_data.json");
    }

    /** The apps of the server's answer; throws when it is not a JSON array of them. */
    public static ArrayList<AdRecommendItem> parse(String json) {
        AdRecommendItem[] items = new Gson().fromJson(json, AdRecommendItem[].class);
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Checks the answer (it must parse) and gives the text to keep. */
    public static String parseRecommendData(Context context, String answer) {
        parse(answer);
        return answer;
    }

    public static void saveRecommendData(Context context, String data) throws IOException {
        File file = recommendFile(context);
        if (file == null) {
            return;
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Fetches a recommended app's picture into da_cache/&lt;dirName&gt;/&lt;name&gt; of the external cache, unless it
     * is there already. A failed fetch leaves no file.
     */
    public static void loadResource(Context context, Uri uri, String name, String dirName) {
        File cache = context.getExternalCacheDir();
        if (cache == null || uri == null || name == null) {
            return;
        }
        File file = new File(new File(new File(cache, "da_cache"), dirName), name);
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        File part = new File(file.getPath() + ".part");
        try (InputStream in = new URL(ServerAddress.of(uri.toString())).openStream();
             OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            part.delete();
            return;
        }
        part.renameTo(file);
    }

    /** The picture that loadResource keeps for a recommended app, by its name ("big_resource"). */
    public static File getFile(Context context, String name) {
        return new File(new File(new File(context.getExternalCacheDir(), "da_cache"), "big_resource"), name);
    }

    /** Reads the kept feed into recommendList (empty when there is none). */
    public static void loadRecommendList(Context context) {
        ArrayList<AdRecommendItem> items = new ArrayList<>();
        File file = recommendFile(context);
        try {
            if (file != null && file.exists()) {
                items = parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        synchronized (recommendList) {
            recommendList.clear();
            recommendList.addAll(items);
        }
    }
}
