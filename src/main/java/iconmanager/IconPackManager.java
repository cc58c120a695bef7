package iconmanager;

import android.content.Context;
import android.text.TextUtils;

import com.welrovan.os14.launcher.setting.data.SettingData;

import iconmodel.IconPack;

/** The icon pack in use: currentPack, null while the launcher shows the apps' own icons (the theme setting names none, or itself). */
public final class IconPackManager {
    private static IconPackManager instance;
    public IconPack currentPack;

    private IconPackManager() {
    }

    public static synchronized IconPackManager getInstance(Context context) {
        if (instance == null) {
            instance = new IconPackManager();
        }
        String pkg = SettingData.getThemePackageName(context);
        if (TextUtils.isEmpty(pkg) || pkg.equals(context.getPackageName())) {
            instance.currentPack = null;
        } else if (instance.currentPack == null || !pkg.equals(instance.currentPack.packageName)) {
            instance.currentPack = new IconPack(pkg);
        }
        return instance;
    }
}
