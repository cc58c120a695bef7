package resolver;

import android.content.Context;
import android.preference.PreferenceManager;

/** Applies an icon adapter (assets icon_adapterN.json: which icons the wallpaper-adapter theme draws) to the launcher's icons. */
public final class ColorResolver {
    private ColorResolver() {
    }

    /** Keeps the adapter's JSON ("icon_adapter_config"); the icon cache reads it when the theme is applied. */
    public static void applyIconAdapter(Context context, String adapterJson) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("icon_adapter_config", adapterJson).commit();
    }
}
