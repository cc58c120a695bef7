package app.recommend;

import android.content.Context;

import com.google.gson.Gson;

import adconfig.AdRecommendItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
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
