package data;

import android.content.Context;

/** Sets wallpapers for the picker: the context whose wallpaper manager the set tasks use. */
public class BgDataModel {
    public final Context context;

    public BgDataModel(Context context) {
        this.context = context.getApplicationContext();
    }
}
