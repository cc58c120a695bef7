package data;

import android.content.Context;

/** Sets wallpapers for the picker: the context whose wallpaper manager the set tasks use. */
public class BgDataModel {
    public final Context context;

    public BgDataModel(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Sets bitmap as the home screen's wallpaper and keeps what describes it (attribution lines, action label and
     * icon ids, action URL, collection id) in the picker's stored state.
     */
    public void setStaticWallpaper(android.graphics.Bitmap bitmap, java.util.List attributions, int actionLabelRes,
            int actionIconRes, String actionUrl, String collectionId) throws java.io.IOException {
        android.app.WallpaperManager.getInstance(context).setBitmap(bitmap, null, true,
                android.app.WallpaperManager.FLAG_SYSTEM);
        android.content.SharedPreferences.Editor editor =
                ((module.BaseInjector) module.ListUtils.getInjector()).getPreferences(context).preferences.edit();
        for (int i = 1; i <= 3; i++) {
            editor.putString("home_wallpaper_attribution_line_" + i,
                    attributions != null && attributions.size() >= i ? String.valueOf(attributions.get(i - 1)) : null);
        }
        editor.putString("home_wallpaper_action_label",
                actionLabelRes == 0 ? null : context.getResources().getResourceEntryName(actionLabelRes));
        editor.putString("home_wallpaper_action_icon",
                actionIconRes == 0 ? null : context.getResources().getResourceEntryName(actionIconRes));
        editor.putString("home_wallpaper_action_url", actionUrl);
        editor.putString("home_wallpaper_collection_id", collectionId);
        editor.apply();
    }
}
