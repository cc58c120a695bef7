package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The wallpaper picker's preferences (what was set where), kept in the "wallpaper" preferences file. */
public class DataSourceProvider {
    public final SharedPreferences prefs;

    public DataSourceProvider(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
    }
}
