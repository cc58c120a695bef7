package favorites;

import android.content.Context;

import com.bumptech.glide.e_2;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.config.WpaperConfigService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import themeinfo.ThemeWallpaperInfo;

/**
 * The store's files on this device: the folder that downloaded themes are unpacked in (e_2.f_2), and the
 * wallpaper store's config as last loaded (WpaperConfigService).
 */
public final class FavoriteStore {
    private FavoriteStore() {
    }

    /** Makes the store's folder when it is missing. */
    public static void init() {
        File folder = new File(e_2.f_2);
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
    }

    /** The wallpaper store's config text as last loaded, or null when there is none. */
    public static String loadWallpaperConfig() {
        return WpaperConfigService.getConfig();
    }

    /** The wallpapers of a config text ("wallpapers": name, url, like, new, keywords), in its order; none for a broken text. */
    public static List<ThemeWallpaperInfo> parseWallpapers(String config) {
        List<ThemeWallpaperInfo> list = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(config).optJSONArray("wallpapers");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                ThemeWallpaperInfo info = new ThemeWallpaperInfo();
                info.name = obj.optString("name");
                info.url = obj.optString("url");
                info.likeCount = obj.optInt("like");
                info.isNew = obj.optBoolean("new");
                JSONArray keywords = obj.optJSONArray("keywords");
                for (int j = 0; keywords != null && j < keywords.length(); j++) {
                    info.keywords.add(keywords.getString(j));
                }
                list.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /** The favourite wallpapers are kept by name under "favorite_wallpapers". */
    public static void addFavorite(Context context, ThemeWallpaperInfo wallpaper) {
        editNames(context, wallpaper.name, true);
    }

    public static void removeFavorite(Context context, ThemeWallpaperInfo wallpaper) {
        editNames(context, wallpaper.name, false);
    }

    /** A wallpaper's own favourite flag, kept like a theme's. */
    public static void setFavorite(Context context, String name, boolean favorite) {
        ThemeUtils.setFavorite(context, name, favorite);
    }

    private static void editNames(Context context, String name, boolean add) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("favorite_wallpapers", Context.MODE_PRIVATE);
        java.util.Set<String> names = new java.util.HashSet<>(prefs.getStringSet("names", java.util.Collections.emptySet()));
        if (add) {
            names.add(name);
        } else {
            names.remove(name);
        }
        prefs.edit().putStringSet("names", names).apply();
    }
}
