package iconpack;

import android.preference.PreferenceManager;
import android.text.TextUtils;

/** One icon pack of the icon-pack section: its tab title, its name, and whether it is the pack in use. */
public class IconPackOption {
    public final String title;
    public final String name;

    public IconPackOption(String title, String name) {
        this.title = title;
        this.name = name;
    }

    /** In use when it is the pack saved as the launcher's icon pack ("theme_icon_pack"). */
    public boolean isActive(IconPackManager manager) {
        String saved = PreferenceManager.getDefaultSharedPreferences(manager.getContext()).getString("theme_icon_pack", "");
        return !TextUtils.isEmpty(name) && TextUtils.equals(saved, name);
    }
}
