package com.welrovan.os14.launcher;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Pair;
import com.welrovan.os14.launcher.util.LongArrayMap;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

/**
 * Keeps the home screen's items in memory (sBgDataModel) and in the launcher provider, loads them and
 * the launchable apps on a worker thread and binds them to the Launcher.
 */
public class LauncherModel {
    public static final Object sBgLock = new Object();
    public static final BgDataModel sBgDataModel = new BgDataModel();
    public static final LongArrayMap<FolderInfo> sAppLibraryFolders = new LongArrayMap<>();
    /** For the wallpaper-adapter icon theme: an icon's drawable name to the name of its one-colour drawable. */
    public static final java.util.HashMap<String, String> wallAdapterResourceName = new java.util.HashMap<>();
    public static final HandlerThread sWorkerThread = new HandlerThread("launcher-loader");
    /** The common apps (first launchable activity of each ranked package), filled at start-up by BackgroundTask 1. */
    public static final ArrayList<android.content.ComponentName> sCommonAppsCN = new ArrayList<>();
    static {
        sWorkerThread.start();
    }
    private static final Handler sWorker = new Handler(sWorkerThread.getLooper());

    public final AllAppsList mBgAllAppsList = new AllAppsList();
    public final IconCache mIconCache;
    private final LauncherAppState mApp;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private WeakReference<Callbacks> mCallbacks;

    /** Picks items (of a folder or the home screen) by their component, e.g. those of a package being removed. */
    public interface ItemInfoFilter {
        boolean filterItem(FolderInfo parent, ItemInfo info, android.content.ComponentName cn);
    }

    public interface Callbacks {
        void bindScreens(ArrayList<Long> orderedScreenIds);

        void bindItems(ArrayList<ItemInfo> shortcuts);
    }

    /** The items of the home screen, kept under sBgLock. */
    public static class BgDataModel {
        public final LongArrayMap<ItemInfo> itemsIdMap = new LongArrayMap<>();
        public final ArrayList<ItemInfo> workspaceItems = new ArrayList<>();
        public final LongArrayMap<FolderInfo> folders = new LongArrayMap<>();
        public final ArrayList<ItemInfo> appWidgets = new ArrayList<>();

        /** All the items placed on the pages and in the dock. */
        public ArrayList<ItemInfo> getAllItems() {
            return workspaceItems;
        }
    }

    LauncherModel(LauncherAppState app, IconCache iconCache) {
        mApp = app;
        mIconCache = iconCache;
    }

    void initialize(Callbacks callbacks) {
        mCallbacks = new WeakReference<>(callbacks);
        if (mPackageReceiver == null) {
            mPackageReceiver = new PackageReceiver(this);
            android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            androidx.core.content.ContextCompat.registerReceiver(mApp.getContext(), mPackageReceiver, filter,
                    androidx.core.content.ContextCompat.RECEIVER_EXPORTED);
            android.content.IntentFilter applies = new android.content.IntentFilter(mApp.getContext().getPackageName() + ".ACTION_APPLY_THEME");
            applies.addAction(ThemeApplyReceiver.ACTION_APPLY_ICON_PACK);
            androidx.core.content.ContextCompat.registerReceiver(mApp.getContext(), new ThemeApplyReceiver(this), applies,
                    androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    private PackageReceiver mPackageReceiver;

    /** The system's package broadcasts (a removal that is part of a replace aside) run a PackageUpdatedTask. */
    static class PackageReceiver extends android.content.BroadcastReceiver {
        private final LauncherModel model;

        PackageReceiver(LauncherModel model) {
            this.model = model;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean removed = Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction());
            if (intent.getData() == null || (removed && intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))) {
                return;
            }
            new PackageUpdatedTask(model, intent.getData().getSchemeSpecificPart(), removed).run();
        }
    }

    /**
     * A change of the installed packages, handled for this model (its outer): the app widgets of a removed package, or
     * whose provider is gone, leave the pages with their rows and data (Launcher66 1); those of an added or changed
     * package that are not shown yet are bound (Launcher69 1); then Launcher69's case 4 tells the callbacks of it.
     */
    public static class PackageUpdatedTask implements Runnable {
        public final LauncherModel outer;
        private final String packageName;
        private final boolean removed;

        public PackageUpdatedTask(LauncherModel outer, String packageName, boolean removed) {
            this.outer = outer;
            this.packageName = packageName;
            this.removed = removed;
        }

        @Override
        public void run() {
            Callbacks callbacks = outer.mCallbacks == null ? null : outer.mCallbacks.get();
            if (!(callbacks instanceof Launcher)) {
                return;
            }
            Launcher launcher = (Launcher) callbacks;
            android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(launcher);
            ArrayList<LauncherAppWidgetInfo> widgets = new ArrayList<>();
            synchronized (sBgLock) {
                for (java.util.Iterator<ItemInfo> it = sBgDataModel.itemsIdMap.iterator(); it.hasNext(); ) {
                    ItemInfo item = it.next();
                    if (item.itemType == LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET) {
                        widgets.add((LauncherAppWidgetInfo) item);
                    }
                }
            }
            for (LauncherAppWidgetInfo widget : widgets) {
                android.appwidget.AppWidgetProviderInfo info = manager.getAppWidgetInfo(widget.appWidgetId);
                boolean ofPackage = info != null && info.provider.getPackageName().equals(packageName);
                android.view.View view = launcher.mWorkspace.getViewForTag(widget);
                if (removed && (info == null || ofPackage)) {
                    if (view != null) {
                        launcher.mWorkspace.removeWorkspaceItem(view);
                    }
                    deleteItemFromDatabase(launcher, widget);
                    new LauncherWorkerThread(launcher.getAppWidgetHost(), widget, 1).start();
                } else if (ofPackage && view == null) {
                    new Launcher69(1, launcher, widget).run();
                }
            }
            runOnMainThread(outer, new Launcher69(4, this, callbacks));
        }
    }

    public static WeakReference<Callbacks> getCallbacksRef(LauncherModel model) {
        return model.mCallbacks;
    }

    public static void runOnMainThread(LauncherModel model, Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            model.mHandler.post(r);
        }
    }

    /** Loads the saved items and the apps, binds them, then places the apps that are not on the home screen yet. */
    public void startLoader() {
        sWorker.post(this::loadAndBind);
    }

    void loadAndBind() {
        Context context = mApp.getContext();
        final Callbacks callbacks = mCallbacks == null ? null : mCallbacks.get();
        final ArrayList<Long> screens = new ArrayList<>(loadWorkspaceScreensDb(context).values());
        final ArrayList<ItemInfo> items = loadWorkspace(context);
        final ArrayList<AppInfo> apps = loadAllApps(context);
        runOnMainThread(this, () -> {
            if (callbacks != null && callbacks == mCallbacks.get()) {
                callbacks.bindScreens(screens);
                callbacks.bindItems(items);
            }
        });
        HashSet<String> placed = new HashSet<>();
        for (ItemInfo item : items) {
            if (item.getIntent() != null && item.getIntent().getComponent() != null) {
                placed.add(item.getIntent().getComponent().flattenToString());
            }
        }
        ArrayList<AppInfo> added = new ArrayList<>();
        for (AppInfo app : apps) {
            if (!placed.contains(app.componentName.flattenToString())) {
                added.add(app);
            }
        }
        // with "add new apps to the home screen" off, an app not on a page stays in the drawer only
        if (!added.isEmpty() && com.welrovan.os14.launcher.setting.data.SettingData.getAddNewAppsIconToDesktop(context)) {
            new LauncherModel1(this, context, apps, added, callbacks).run();
        }
    }

    ArrayList<AppInfo> loadAllApps(Context context) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(main, 0);
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : infos) {
            if (!info.activityInfo.packageName.equals(context.getPackageName())) {
                apps.add(new AppInfo(info, mIconCache));
            }
        }
        sortAllApps(context, apps);
        synchronized (sBgLock) {
            mBgAllAppsList.data.clear();
            mBgAllAppsList.data.addAll(apps);
        }
        return apps;
    }

    ArrayList<ItemInfo> loadWorkspace(Context context) {
        return loadWorkspace(context, sBgDataModel);
    }

    /** Reads the favorites table into dataModel (the preview loads into a model of its own). */
    public ArrayList<ItemInfo> loadWorkspace(Context context, BgDataModel dataModel) {
        ArrayList<ItemInfo> items = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        try (Cursor c = cr.query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, null)) {
            synchronized (sBgLock) {
                dataModel.itemsIdMap.clear();
                dataModel.workspaceItems.clear();
                dataModel.folders.clear();
                while (c != null && c.moveToNext()) {
                    int type = c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.ITEM_TYPE));
                    ItemInfo item;
                    if (type == LauncherSettings.Favorites.ITEM_TYPE_FOLDER) {
                        FolderInfo folder = new FolderInfo();
                        item = folder;
                    } else if (type == LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET
                            || type == LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET) {
                        LauncherAppWidgetInfo widget = new LauncherAppWidgetInfo();
                        widget.appWidgetId = c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.APPWIDGET_ID));
                        item = widget;
                    } else {
                        ShortcutInfo shortcut = new ShortcutInfo();
                        String uri = c.getString(c.getColumnIndexOrThrow(LauncherSettings.Favorites.INTENT));
                        try {
                            shortcut.intent = uri == null ? null : Intent.parseUri(uri, 0);
                        } catch (URISyntaxException e) {
                            continue;
                        }
                        if (shortcut.intent != null) {
                            shortcut.iconDrawable = mIconCache.getIcon(shortcut.intent);
                        }
                        item = shortcut;
                    }
                    item.id = c.getLong(c.getColumnIndexOrThrow(LauncherSettings.Favorites._ID));
                    item.itemType = type;
                    item.title = c.getString(c.getColumnIndexOrThrow(LauncherSettings.Favorites.TITLE));
                    if (item instanceof FolderInfo) {
                        // the toolbox folder is the one with the toolbox's title (ShowGuideTipsRunnable finds it the same way)
                        ((FolderInfo) item).isToolboxfolder = context.getString(R.string.toolbox_title).equals(item.title);
                    }
                    item.container = c.getLong(c.getColumnIndexOrThrow(LauncherSettings.Favorites.CONTAINER));
                    item.screenId = c.getLong(c.getColumnIndexOrThrow(LauncherSettings.Favorites.SCREEN));
                    item.cellX = c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLX));
                    item.cellY = c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLY));
                    item.spanX = c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.SPANX));
                    item.spanY = c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.SPANY));
                    addToBgModel(dataModel, item);
                    items.add(item);
                }
                for (ItemInfo item : items) {
                    FolderInfo folder = dataModel.folders.get(item.container);
                    if (folder != null && item instanceof ShortcutInfo) {
                        folder.add((ShortcutInfo) item);
                    }
                }
            }
        }
        return items;
    }

    private static void addToBgModel(BgDataModel dataModel, ItemInfo item) {
        dataModel.itemsIdMap.put(item.id, item);
        if (item instanceof FolderInfo) {
            dataModel.folders.put(item.id, (FolderInfo) item);
        }
        if (item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP
                || item.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
            dataModel.workspaceItems.add(item);
        }
    }

    /** The workspace screens, screen rank to screen id, in rank order. */
    public static TreeMap<Integer, Long> loadWorkspaceScreensDb(Context context) {
        TreeMap<Integer, Long> screens = new TreeMap<>();
        try (Cursor c = context.getContentResolver().query(LauncherSettings.WorkspaceScreens.CONTENT_URI, null, null, null, null)) {
            while (c != null && c.moveToNext()) {
                screens.put(c.getInt(c.getColumnIndexOrThrow(LauncherSettings.WorkspaceScreens.SCREEN_RANK)),
                        c.getLong(c.getColumnIndexOrThrow(LauncherSettings.WorkspaceScreens._ID)));
            }
        }
        return screens;
    }

    public static void updateWorkspaceScreenOrder(Context context, ArrayList<Long> screens) {
        ContentResolver cr = context.getContentResolver();
        cr.delete(LauncherSettings.WorkspaceScreens.CONTENT_URI, null, null);
        for (int rank = 0; rank < screens.size(); rank++) {
            ContentValues values = new ContentValues();
            values.put(LauncherSettings.WorkspaceScreens._ID, screens.get(rank));
            values.put(LauncherSettings.WorkspaceScreens.SCREEN_RANK, rank);
            cr.insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, values);
        }
    }

    /** Whether a shortcut with this title and intent is stored already. */
    public static boolean shortcutExists(Context context, String title, Intent intent) {
        try (Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[]{LauncherSettings.Favorites._ID},
                LauncherSettings.Favorites.TITLE + "=? AND " + LauncherSettings.Favorites.INTENT + "=?",
                new String[]{title, intent == null ? "" : intent.toUri(0)}, null)) {
            return c != null && c.moveToFirst();
        }
    }

    /**
     * The first free cell on the screens of workspaceScreens from index screen on, as (screen id, {x, y});
     * null when they are all full.
     */
    public static Pair<Long, int[]> findNextAvailableIconSpace(Context context, int screen, ArrayList<Long> workspaceScreens) {
        return findNextAvailableSpace(context, screen, workspaceScreens, 1, 1);
    }

    /** The first free area of spanX by spanY cells, as findNextAvailableIconSpace finds a cell. */
    public static Pair<Long, int[]> findNextAvailableSpace(Context context, int screen, ArrayList<Long> workspaceScreens,
                                                           int spanX, int spanY) {
        DeviceProfile grid = LauncherAppState.getInstance(context).getDynamicGrid().getDeviceProfile();
        synchronized (sBgLock) {
            for (int i = Math.max(0, screen); i < workspaceScreens.size(); i++) {
                long screenId = workspaceScreens.get(i);
                boolean[][] occupied = new boolean[grid.numColumns][grid.numRows];
                for (ItemInfo item : sBgDataModel.workspaceItems) {
                    if (item.container != LauncherSettings.Favorites.CONTAINER_DESKTOP || item.screenId != screenId) {
                        continue;
                    }
                    for (int x = item.cellX; x < item.cellX + item.spanX && x < grid.numColumns; x++) {
                        for (int y = item.cellY; y < item.cellY + item.spanY && y < grid.numRows; y++) {
                            if (x >= 0 && y >= 0) occupied[x][y] = true;
                        }
                    }
                }
                for (int y = 0; y + spanY <= grid.numRows; y++) {
                    for (int x = 0; x + spanX <= grid.numColumns; x++) {
                        if (isFree(occupied, x, y, spanX, spanY)) {
                            return Pair.create(screenId, new int[]{x, y});
                        }
                    }
                }
            }
        }
        return null;
    }

    private static boolean isFree(boolean[][] occupied, int x, int y, int spanX, int spanY) {
        for (int i = x; i < x + spanX; i++) {
            for (int j = y; j < y + spanY; j++) {
                if (occupied[i][j]) return false;
            }
        }
        return true;
    }

    /** Stores a new item at the given place and adds it to the in-memory model. */
    public static void addItemToDatabase(Context context, ItemInfo item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        item.id = LauncherAppState.getLauncherProvider().generateNewItemId();
        ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        values.put(LauncherSettings.Favorites._ID, item.id);
        context.getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, values);
        synchronized (sBgLock) {
            addToBgModel(sBgDataModel, item);
        }
    }

    /** Rewrites a stored item's row (same id) and puts the item in its place in the in-memory model. */
    public static void updateItemInDatabase(Context context, ItemInfo item) {
        ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        context.getContentResolver().update(LauncherSettings.Favorites.CONTENT_URI, values,
                LauncherSettings.Favorites._ID + "=?", new String[]{String.valueOf(item.id)});
        synchronized (sBgLock) {
            ItemInfo old = sBgDataModel.itemsIdMap.get(item.id);
            sBgDataModel.itemsIdMap.put(item.id, item);
            int index = sBgDataModel.workspaceItems.indexOf(old);
            if (index >= 0) {
                sBgDataModel.workspaceItems.set(index, item);
            } else if (item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP
                    || item.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
                sBgDataModel.workspaceItems.add(item);
            }
        }
    }

    /** Deletes an item's row and takes it out of the in-memory model, with the data a widget kept (Launcher66 1). */
    public static void deleteItemFromDatabase(Context context, ItemInfo item) {
        new Launcher66(context.getContentResolver(), LauncherSettings.Favorites.getContentUri(item.id), context, item,
                LauncherAppState.getInstance(context).getModel()).run();
    }

    /** Deletes a folder and the items in it. */
    public static void deleteFolderContentsFromDatabase(Context context, FolderInfo info) {
        new LauncherModel12(context.getContentResolver(), info, context, LauncherAppState.getInstance(context).getModel()).run();
    }

    /**
     * The drawer's order: by name, or with custom sort (3) in the order the app-order editor stored
     * (DrawerResortManager), the apps it has no place for after them by name.
     */
    public static void sortAllApps(Context context, List<AppInfo> apps) {
        Collections.sort(apps, getAppNameComparator());
        if (com.welrovan.os14.launcher.setting.data.SettingData.getAppsSort(context) == 3) {
            java.util.HashMap<String, Integer> places = new java.util.HashMap<>();
            for (com.welrovan.os14.launcher.data.DrawerResortManager.SortApps row
                    : com.welrovan.os14.launcher.data.DrawerResortManager.getInstance(context).getSortApps()) {
                places.put(row.sComponentName, row.sIndex);
            }
            Collections.sort(apps, (a, b) -> Integer.compare(
                    places.getOrDefault(a.componentName.flattenToString(), Integer.MAX_VALUE),
                    places.getOrDefault(b.componentName.flattenToString(), Integer.MAX_VALUE)));
        }
    }

    /** By label (a label in another script by its first Latin letter), then by component: LauncherModel18 0. */
    @SuppressWarnings("unchecked")
    public static Comparator<ItemInfo> getAppNameComparator() {
        return (Comparator) new LauncherModel18(Collator.getInstance(), 0);
    }

    /** The stored icon bytes of items, by item; a removed item's entry goes with it. */
    public static final java.util.HashMap<Object, byte[]> sBgDbIconCache = new java.util.HashMap<>();

    /** A removed item's own gesture (kept under its id in "small_guesture_save") is removed with it. */
    public static void checkRemoveSmallGuestureSave(Context context, long id) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("small_guesture_save", Context.MODE_PRIVATE);
        if (prefs.contains(String.valueOf(id))) {
            prefs.edit().remove(String.valueOf(id)).apply();
        }
    }

    /** A removed folder leaves the set of folders sorted by name (Folder$5 1). */
    public static void removeFolderKey(Context context, FolderInfo info) {
        java.util.Set<String> sorted = com.welrovan.os14.launcher.setting.data.SettingData.getFolderSortSet(context);
        if (sorted.remove(String.valueOf(info.id))) {
            com.welrovan.os14.launcher.setting.data.SettingData.setFolderSortSet(context, sorted);
        }
    }

    /** After a row of an item was rewritten: the item stands under its id, and in workspaceItems while on a page or the dock. */
    public static void updateItemArrays(long itemId, ItemInfo item, StackTraceElement[] stackTrace) {
        synchronized (sBgLock) {
            ItemInfo old = sBgDataModel.itemsIdMap.get(itemId);
            if (old != null && old != item) {
                sBgDataModel.workspaceItems.remove(old);
            }
            sBgDataModel.itemsIdMap.put(itemId, item);
            if (item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP
                    || item.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
                if (!sBgDataModel.workspaceItems.contains(item)) {
                    sBgDataModel.workspaceItems.add(item);
                }
            } else {
                sBgDataModel.workspaceItems.remove(item);
            }
        }
    }
}
