package holder;

import android.content.Context;
import android.content.SharedPreferences;

/** The saved settings of a FreeStyle widget (kind 8091): keys that begin with its id in "free_style_share_pre". */
public final class TextViewHolder {
    private TextViewHolder() {
    }

    /** A removed FreeStyle widget's settings go with it (Launcher66 1). */
    public static void removeWidget(Context context, int id) {
        SharedPreferences prefs = context.getSharedPreferences("free_style_share_pre", 4);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(id + "free_style_")) {
                editor.remove(key);
            }
        }
        editor.commit();
    }
}
