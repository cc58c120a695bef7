package compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.drawable.Drawable;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/** Lists the launchable screens of an installed package (LauncherApps), for the theme preview's app icons. */
public final class AppResolver {
    private static AppResolver instance;
    private final Context context;

    private AppResolver(Context context) {
        this.context = context;
    }

    public static synchronized AppResolver getInstance(Context context) {
        if (instance == null) {
            instance = new AppResolver(context.getApplicationContext());
        }
        return instance;
    }

    /** The package's launchable screens for options.user, in LauncherApps' order; none when it is not installed. */
    public List<App> queryApps(String packageName, ResolveOptions options) {
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        List<App> apps = new ArrayList<>();
        if (launcherApps == null) {
            return apps;
        }
        for (LauncherActivityInfo info : launcherApps.getActivityList(packageName,
                options.user != null ? options.user : Process.myUserHandle())) {
            apps.add(new App(info));
        }
        return apps;
    }

    /** One launchable screen: its label, its component (id) and its icon. */
    public static final class App {
        public final LauncherActivityInfo info;
        public final String label;
        public final ComponentName id;

        App(LauncherActivityInfo info) {
            this.info = info;
            this.label = String.valueOf(info.getLabel());
            this.id = info.getComponentName();
        }

        public Drawable getIcon(int density) {
            return info.getIcon(density);
        }
    }
}
