package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import java.util.HashMap;

/** Icons and labels of activities, loaded from the package manager and kept by component. */
public class IconCache {
    public final Context mContext;
    private final PackageManager mPackageManager;
    private final HashMap<ComponentName, Drawable> mIcons = new HashMap<>();

    /** Icons made for components under an icon theme (iconHandle), before the apps' own icons. */
    private final HashMap<ComponentName, CacheEntry> mEntries = new HashMap<>();

    /** The package of the icon theme this cache draws with. */
    public String mThemePkgName;
    /** Set when the theme changed, so that views holding old icons fetch them again. */
    public boolean mHadChangeTheme;
    /** A cache made for a preview: its icons are not kept past it. */
    public boolean mTempIconCache;

    public IconCache(Context context) {
        mContext = context;
        mPackageManager = context.getPackageManager();
    }

    /** A cache that draws with the icon theme of themePkgName. */
    public IconCache(Context context, String themePkgName) {
        this(context);
        mThemePkgName = themePkgName;
    }

    /** Switches to another icon theme; the icons made so far are dropped. */
    public synchronized void setThemePackage(String themePkgName) {
        mThemePkgName = themePkgName;
        java.io.File dir = themeFilterDir(mContext, themePkgName);
        loadIconFilter(dir);
        if (dir == null) {
            loadPackageFilter(themePkgName);
        }
    }

    /**
     * The folder of a theme's icon filter as the store unpacks the theme (com.welrovan.theme.NAME): the theme's folder
     * NAME when it holds an appfilter.xml, else the icon pack its icon_color_adapter.json names
     * (download/icon_color_adapter_pack/PACK); null for a built-in theme.
     */
    static java.io.File themeFilterDir(Context context, String themePkgName) {
        if (themePkgName == null || !themePkgName.startsWith("com.welrovan.theme.")) {
            return null;
        }
        java.io.File dir = new java.io.File(com.bumptech.glide.e_2.f_2, themePkgName.substring(19).trim());
        if (new java.io.File(dir, "appfilter.xml").isFile()) {
            return dir;
        }
        try {
            String url = new com.google.gson.Gson().fromJson(new String(java.nio.file.Files.readAllBytes(
                    new java.io.File(dir, "icon_color_adapter.json").toPath()), "UTF-8"),
                    com.android.wallpaper.util.IconColorOptionBean.class).getIconpack_url();
            return com.lib.request.PrefUtils.getCacheFile(context, "icon_color_adapter_pack",
                    url.substring(url.lastIndexOf('/') + 1).split("\\.")[0]);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Draws each app that dir's appfilter.xml maps with the filter's DRAWABLE.png in dir (an icon theme's or an icon
     * pack's filter); a null dir, or one without a filter, leaves the apps' own icons. The icons made so far are dropped.
     */
    public synchronized void loadIconFilter(java.io.File dir) {
        ThemeUtil theme = new ThemeUtil();
        java.io.File filter = dir == null ? null : new java.io.File(dir, "appfilter.xml");
        if (filter != null && filter.isFile()) {
            try (java.io.InputStream in = new java.io.FileInputStream(filter)) {
                for (java.util.Map.Entry<String, java.util.List<String>> e : iconpack.IconPackManager.readAppFilter(in).entrySet()) {
                    theme.drawableNames.put(e.getKey(), e.getValue().get(0));
                }
                theme.iconDir = dir;
            } catch (Exception ignored) {
            }
        }
        themeUtil = theme;
        mHadChangeTheme = true;
        flush();
        clear();
    }

    /**
     * Draws each app that the appfilter of the installed theme or icon pack pkg maps (its res/xml/appfilter, else its
     * assets' appfilter.xml) with that package's drawable of the filter's name; a package that is not installed or has
     * no filter changes nothing.
     */
    public synchronized void loadPackageFilter(String pkg) {
        ThemeUtil theme = new ThemeUtil();
        try {
            Resources res = mContext.createPackageContext(pkg, Context.CONTEXT_IGNORE_SECURITY).getResources();
            int id = res.getIdentifier("appfilter", "xml", pkg);
            java.util.Map<String, java.util.List<String>> filter;
            if (id != 0) {
                android.content.res.XmlResourceParser parser = res.getXml(id);
                try {
                    filter = iconpack.IconPackManager.readAppFilter(parser);
                } finally {
                    parser.close();
                }
            } else {
                try (java.io.InputStream in = res.getAssets().open("appfilter.xml")) {
                    filter = iconpack.IconPackManager.readAppFilter(in);
                }
            }
            for (java.util.Map.Entry<String, java.util.List<String>> e : filter.entrySet()) {
                theme.drawableNames.put(e.getKey(), e.getValue().get(0));
            }
            theme.iconResources = res;
            theme.iconPackage = pkg;
        } catch (Exception e) {
            return;
        }
        themeUtil = theme;
        mHadChangeTheme = true;
        flush();
        clear();
    }

    /** The filter's picture for a component, or null when the icon filter in use has none. */
    private Drawable getFilterIcon(ComponentName cn) {
        ThemeUtil theme = themeUtil;
        String name = theme == null ? null : theme.getDrawableName(cn.toString());
        if (name != null && theme.iconResources != null) {
            int id = theme.iconResources.getIdentifier(name, "drawable", theme.iconPackage);
            return id == 0 ? null : getFullResIcon(theme.iconResources, id);
        }
        android.graphics.Bitmap bitmap = name == null || theme.iconDir == null ? null
                : android.graphics.BitmapFactory.decodeFile(new java.io.File(theme.iconDir, name + ".png").getPath());
        return bitmap == null ? null : new android.graphics.drawable.BitmapDrawable(mContext.getResources(), bitmap);
    }

    public void setTempIconCache(boolean temp) {
        mTempIconCache = temp;
    }

    /** The colour config (the theme_customization_overlay_packages JSON) the icons are coloured by; "{}" for none. */
    public String mColorConfig = "{}";
    /** The wallpaper colours the icons are coloured by, or null. */
    public com.android.wallpaper.util.WallpaperColorWrap mWallpaperColors;

    /** Colours the icons by the saved colour config and the current wallpaper's colours. */
    public void updateColorAdapter() {
        updateColorAdapter(Utilities.getPrefs(mContext).getString("theme_customization_overlay_packages", "{}"),
                com.android.wallpaper.util.WallpaperColorWrap.f, null);
    }

    /**
     * Takes a colour config and wallpaper colours; the themed icons made so far are dropped, so that they are
     * made again in the new colours. onUpdated, when given, runs after.
     */
    public synchronized void updateColorAdapter(String colorConfig, com.android.wallpaper.util.WallpaperColorWrap wallpaperColors,
                                                Runnable onUpdated) {
        mColorConfig = colorConfig;
        mWallpaperColors = wallpaperColors;
        mHadChangeTheme = true;
        clear();
        if (onUpdated != null) {
            onUpdated.run();
        }
    }

    /**
     * The icon editor's choices (decorations, stroke, shapes) for this cache's icons; none until the editor sets
     * some up. The built-in widgets take their colours through it (ClockView.init).
     */
    private IconPackConfig iconPackConfig = new IconPackConfig();

    public IconPackConfig getIconPackConfig() {
        return iconPackConfig;
    }

    /** Starts the editor's choices over from the theme's: no decoration, stroke or shape yet. */
    public void updateIconConfig() {
        iconPackConfig = new IconPackConfig();
    }

    /** Drops the stroke around the icons. */
    public void clearIconStroke() {
        if (iconPackConfig == null) {
            iconPackConfig = new IconPackConfig();
        }
        iconPackConfig.stroke = null;
    }

    /**
     * The colour config (theme_customization_overlay_packages) of colour schemes picked in the editor: a JSON
     * object whose "color_schemes" lists them; "{}" when none is picked.
     */
    public static String recoveryCustomCfg(java.util.List<?> colorSchemes) {
        if (colorSchemes == null || colorSchemes.isEmpty()) {
            return "{}";
        }
        org.json.JSONArray schemes = new org.json.JSONArray();
        for (Object scheme : colorSchemes) {
            schemes.put(String.valueOf(scheme));
        }
        try {
            return new org.json.JSONObject().put("color_schemes", schemes).toString();
        } catch (org.json.JSONException e) {
            return "{}";
        }
    }

    /** Drops the themed icons made through iconHandle. */
    public synchronized void clear() {
        mEntries.clear();
    }

    /** Keeps a themed icon for a component. */
    public synchronized void iconHandle(ComponentName componentName, CacheEntry entry) {
        mEntries.put(componentName, entry);
    }

    /** The icon bitmap of an intent's activity: its themed icon when one was made, else its own icon. */
    public synchronized android.graphics.Bitmap getIcon(android.content.Intent intent, com.welrovan.os14.launcher.compat.UserHandleCompat user) {
        ComponentName cn = intent == null ? null : intent.getComponent();
        CacheEntry entry = cn == null ? null : mEntries.get(cn);
        if (entry != null && entry.icon != null) {
            return entry.icon;
        }
        return Utilities.createIconBitmap(intent == null ? getFullResDefaultActivityIcon() : getIcon(intent), mContext);
    }

    /** A drawable of a package's resources at the device's density, or the default icon when it is missing. */
    public Drawable getFullResIcon(Resources resources, int iconId) {
        Drawable d = null;
        try {
            d = resources.getDrawableForDensity(iconId, mContext.getResources().getDisplayMetrics().densityDpi, null);
        } catch (Resources.NotFoundException ignored) {
        }
        return d != null ? d : getFullResDefaultActivityIcon();
    }

    /** The system's default app icon, at the device's density. */
    public Drawable getFullResDefaultActivityIcon() {
        return mPackageManager.getDefaultActivityIcon();
    }

    public Drawable getFullResIcon(int iconId, String packageName) {
        try {
            return getFullResIcon(mPackageManager.getResourcesForApplication(packageName), iconId);
        } catch (PackageManager.NameNotFoundException e) {
            return getFullResDefaultActivityIcon();
        }
    }

    /** One icon made for a component: its bitmap, its main colour and whether it is a one-colour (mono) icon. */
    public static class CacheEntry {
        public android.graphics.Bitmap icon;
        public CharSequence title;
        public int color;
        public boolean realMono;
    }

    public CharSequence getTitle(ResolveInfo info) {
        CharSequence label = info.loadLabel(mPackageManager);
        return label == null ? info.activityInfo.name : label;
    }

    public synchronized Drawable getIcon(ResolveInfo info) {
        ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        Drawable icon = mIcons.get(cn);
        if (icon == null) {
            icon = getFilterIcon(cn);
        }
        if (icon == null) {
            icon = info.loadIcon(mPackageManager);
            mIcons.put(cn, icon);
        }
        return icon;
    }

    /** The icon of a stored intent's activity, or the default icon when it no longer resolves. */
    public synchronized Drawable getIcon(android.content.Intent intent) {
        ComponentName cn = intent.getComponent();
        Drawable changed = getChangedIcon(cn);
        if (changed != null) {
            return changed;
        }
        CacheEntry entry = cn == null ? null : mEntries.get(cn);
        if (entry != null && entry.icon != null) {
            return new android.graphics.drawable.BitmapDrawable(mContext.getResources(), entry.icon);
        }
        Drawable icon = cn == null ? null : mIcons.get(cn);
        if (icon == null) {
            ResolveInfo ri = mPackageManager.resolveActivity(intent, 0);
            icon = ri != null ? getIcon(ri) : getFullResDefaultActivityIcon();
        }
        return icon;
    }

    public long getFirstInstallTime(String packageName) {
        try {
            return mPackageManager.getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Drops the cached icon of a component, so that the next request loads it again. */
    public synchronized void remove(ComponentName componentName, com.welrovan.os14.launcher.compat.UserHandleCompat user) {
        mIcons.remove(componentName);
    }

    public synchronized void flush() {
        mIcons.clear();
    }

    /** The icon theme in use; null while the launcher shows the apps' own icons. */
    public ThemeUtil themeUtil;

    /** The icon theme in use; while there is none, a theme that names no drawables. */
    public ThemeUtil getThemeUtil() {
        return themeUtil != null ? themeUtil : new ThemeUtil();
    }

    /** The colour schemes picked for icons in the icon colour editor; empty when none is picked. */
    public java.util.List<Object> colorSchemes = new java.util.ArrayList<>();

    /** The colours picked for the built-in widgets (ClockView); null when none are picked. */
    public theme.ColorScheme colorScheme;

    public theme.ColorScheme getColorScheme() {
        return colorScheme;
    }

    /** The widget colours of the icon theme: the colours and, index for index, the roles they are for. */
    public kotlin.Pair<java.util.List<Integer>, java.util.List<String>> widgetAdapterColors =
            new kotlin.Pair<>(new java.util.ArrayList<>(), new java.util.ArrayList<>());

    public java.util.List<Object> getColorSchemes() {
        return colorSchemes;
    }

    public kotlin.Pair<java.util.List<Integer>, java.util.List<String>> getWidgetAdapterColors() {
        return widgetAdapterColors;
    }

    /** What the applied icon theme says about colours. */
    public static class ThemeUtil {
        /** Whether the theme recolours icons (and built-in widgets) to its own colours. */
        public boolean iconColorAdapterTheme;

        public boolean isIconColorAdapterTheme() {
            return iconColorAdapterTheme;
        }

        /** The theme's drawable for each component (ComponentName.toString()), as its icon filter names it. */
        public final HashMap<String, String> drawableNames = new HashMap<>();
        /** The folder of the filter's pictures (DRAWABLE.png), or null. */
        public java.io.File iconDir;
        /** The installed theme or icon pack whose drawables the filter names (loadPackageFilter), or null. */
        public Resources iconResources;
        public String iconPackage;

        /** The name of the theme's drawable for a component, or null when the theme has none for it. */
        public String getDrawableName(String componentName) {
            return drawableNames.get(componentName);
        }

        /** Whether the theme draws the component as a calendar (its drawable is a "calendar..." one, which shows the date). */
        public boolean isCalendarComponentName(ComponentName componentName) {
            String name = getDrawableName(componentName.toString());
            return name != null && name.startsWith("calendar");
        }
    }

    /** Loads an item's icon again on the loader thread (a calendar's, once the date changed), then hands the item back to its view. */
    public IconCache$IconLoadRequest updateIconInBackground(IconCache$ReapplyItemInfo caller, ItemInfo info) {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        Runnable reapply = () -> caller.reapplyItemInfo(info);
        new android.os.Handler(LauncherModel.sWorkerThread.getLooper()).post(() -> {
            if (info instanceof AppInfo) {
                AppInfo app = (AppInfo) info;
                app.iconDrawable = getIcon(app.intent);
                app.iconBitmap = Utilities.createIconBitmap(app.iconDrawable, mContext);
                app.usingLowResIcon = false;
            } else if (info instanceof ShortcutInfo) {
                ShortcutInfo shortcut = (ShortcutInfo) info;
                shortcut.iconDrawable = getIcon(shortcut.intent);
                shortcut.usingLowResIcon = false;
            } else if (info instanceof com.welrovan.os14.launcher.mode.PackageItemInfo) {
                ((com.welrovan.os14.launcher.mode.PackageItemInfo) info).usingLowResIcon = false;
            }
            main.post(reapply);
        });
        return new IconCache$IconLoadRequest(reapply, main);
    }

    /** The icons chosen for single apps ("Change icon", EditItemInfo.onIconSelected): component to "package;resourceName". */
    private android.content.SharedPreferences changedIcons() {
        return mContext.getSharedPreferences("changed_icons", 0);
    }

    /** Keeps an icon pack's drawable as an app's icon; null gives the app its own icon again. */
    public synchronized void setChangedIcon(ComponentName cn, android.content.Intent.ShortcutIconResource icon) {
        changedIcons().edit().putString(cn.flattenToString(), icon == null ? null : icon.packageName + ";" + icon.resourceName).apply();
    }

    /** The icon chosen for an app, or null when it has none or its pack is gone. */
    private Drawable getChangedIcon(ComponentName cn) {
        String[] icon = cn == null ? null : changedIcons().getString(cn.flattenToString(), ";").split(";", 2);
        if (icon == null || icon[0].isEmpty()) {
            return null;
        }
        try {
            Resources resources = mPackageManager.getResourcesForApplication(icon[0]);
            int id = resources.getIdentifier(icon[1], null, null);
            return id == 0 ? null : getFullResIcon(resources, id);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
