package freestyle;

import android.content.Context;

/** A free-style widget's saved settings in "free_style_share_pre", keys prefixed with its styleId. */
public final class FreeStylePrefs {
    private FreeStylePrefs() {
    }

    public static void saveCustomData(Context context, int styleId, String json) {
        context.getSharedPreferences("free_style_share_pre", 4).edit().putString(styleId + "free_style_custom_data", json).apply();
    }

    public static void saveShape(Context context, int styleId, int shape) {
        context.getSharedPreferences("free_style_share_pre", 4).edit().putInt(styleId + "free_style_shape", shape).apply();
    }
}
