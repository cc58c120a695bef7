package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/** The wallpaper picker's stored state: how the wallpaper is shown and what the home wallpaper is. */
public final class WallpaperPreferences {
    public final Context context;
    public final SharedPreferences preferences;

    public WallpaperPreferences(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
    }

    /** The home wallpaper's attribution lines (home_wallpaper_attribution_line_1..3), the missing ones left out. */
    public List getHomeWallpaperEntries() {
        ArrayList entries = new ArrayList();
        for (int i = 1; i <= 3; i++) {
            String line = preferences.getString("home_wallpaper_attribution_line_" + i, null);
            if (line != null) {
                entries.add(line);
            }
        }
        return entries;
    }
}
