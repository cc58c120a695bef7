package app.freestyle.style;

import android.content.ComponentName;
import android.content.Context;
import android.os.Process;

import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.util.FreeStyleAppInfo;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/** The built-in FreeStyles, and the apps a FreeStyle widget keeps ("&lt;id&gt;free_style_apps"). */
public final class FreeStyleUtils {
    /** The number of built-in patterns (0: ring, 1: grid). */
    public static final int PATTERN_COUNT = 2;

    private FreeStyleUtils() {
    }

    /** The built-in style of pattern; null for none (the widget then asks for a style). */
    public static FreeStyle createStyle(Context context, int pattern) {
        if (pattern < 0 || pattern >= PATTERN_COUNT) {
            return null;
        }
        return new BaseFreeStyle(context, pattern);
    }

    /** Stores the apps of widget id in their order, as flattened component names. */
    public static void saveApps(Context context, int id, ArrayList apps) {
        JSONArray array = new JSONArray();
        for (Object o : apps) {
            array.put(((FreeStyleAppInfo) o).componentKey.componentName.flattenToString());
        }
        context.getSharedPreferences("free_style_share_pre", 4).edit()
                .putString(id + "free_style_apps", array.toString()).apply();
    }

    public static ArrayList<FreeStyleAppInfo> loadApps(Context context, int id) {
        ArrayList<FreeStyleAppInfo> apps = new ArrayList<>();
        String saved = context.getSharedPreferences("free_style_share_pre", 4).getString(id + "free_style_apps", "[]");
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                ComponentName name = ComponentName.unflattenFromString(array.getString(i));
                if (name != null) {
                    apps.add(new FreeStyleAppInfo(i, new ComponentKey(name, Process.myUserHandle())));
                }
            }
        } catch (JSONException ignored) {
        }
        return apps;
    }
}
