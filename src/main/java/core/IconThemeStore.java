package core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import helper.PackageResourceHelper;

/**
 * The themed-icon switch's store: the launcher's customization provider (helper, null while the
 * launcher's "&lt;package&gt;.grid_control" is not readable), the resolver that writes "icon_themed", and
 * the preferences that keep themepicker_themed_icon_enabled. One instance per process.
 */
public class IconThemeStore {
    private static IconThemeStore instance;

    public final PackageResourceHelper helper;
    public final ContentResolver contentResolver;
    public final SharedPreferences preferences;

    private IconThemeStore(Context context) {
        PackageResourceHelper provider = new PackageResourceHelper(context, 10);
        this.helper = provider.getObj2() != null ? provider : null;
        this.contentResolver = context.getContentResolver();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static IconThemeStore getInstance(Context context) {
        if (instance == null) {
            instance = new IconThemeStore(context.getApplicationContext());
        }
        return instance;
    }

    /** Whether the themed icons (colours of the wallpaper) are on: the wallpaper-adapter icon theme. */
    public boolean isWallpaperAdapterTheme() {
        return preferences.getBoolean("themepicker_themed_icon_enabled", false);
    }
}
