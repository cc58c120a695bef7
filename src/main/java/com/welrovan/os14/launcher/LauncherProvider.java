package com.welrovan.os14.launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/** Stores the home screen: the favorites table (items) and the workspaceScreens table (page order). */
public class LauncherProvider extends ContentProvider {
    static final String DATABASE_NAME = "launcher.db";
    /** Notified when a new database was made: the app widget ids of an old one are gone and the widget host starts anew. */
    public static final Uri CONTENT_APPWIDGET_RESET_URI = Uri.parse("content://" + LauncherSettings.AUTHORITY + "/appWidgetReset");
    private DatabaseHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        mOpenHelper = new DatabaseHelper(getContext());
        LauncherAppState.setLauncherProvider(this);
        return true;
    }

    /**
     * The apps the user keeps on the home screen and dock (application rows of the favorites table), in table order,
     * each once; rows whose activity is gone are left out.
     */
    public static java.util.ArrayList<AppInfo> getFavoritedApps(Context context, IconCache iconCache) {
        java.util.ArrayList<AppInfo> apps = new java.util.ArrayList<>();
        java.util.HashSet<android.content.ComponentName> seen = new java.util.HashSet<>();
        try (Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[]{LauncherSettings.Favorites.INTENT}, LauncherSettings.Favorites.ITEM_TYPE + "=?",
                new String[]{String.valueOf(LauncherSettings.Favorites.ITEM_TYPE_APPLICATION)}, null)) {
            while (c != null && c.moveToNext()) {
                String uri = c.getString(0);
                if (uri == null) {
                    continue;
                }
                android.content.pm.ResolveInfo info;
                try {
                    info = context.getPackageManager().resolveActivity(android.content.Intent.parseUri(uri, 0), 0);
                } catch (java.net.URISyntaxException e) {
                    continue;
                }
                if (info != null && info.activityInfo != null && seen.add(new android.content.ComponentName(
                        info.activityInfo.packageName, info.activityInfo.name))) {
                    apps.add(new AppInfo(info, iconCache));
                }
            }
        }
        return apps;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mOpenHelper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long rowId = mOpenHelper.getWritableDatabase().insert(table(uri), null, values);
        return rowId < 0 ? null : ContentUris.withAppendedId(uri, rowId);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (uri.getPathSegments().size() > 1) { // table/<id>: that one row
            selection = DatabaseUtils.concatenateWhere(selection, "_id=?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
        }
        return mOpenHelper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (uri.getPathSegments().size() > 1) { // table/<id>: that one row
            selection = DatabaseUtils.concatenateWhere(selection, "_id=?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
        }
        return mOpenHelper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    public long generateNewScreenId() {
        return mOpenHelper.maxId(LauncherSettings.WorkspaceScreens.TABLE_NAME, ++mOpenHelper.mMaxScreenId);
    }

    public long generateNewItemId() {
        return mOpenHelper.maxId(LauncherSettings.Favorites.TABLE_NAME, ++mOpenHelper.mMaxItemId);
    }

    static class DatabaseHelper extends SQLiteOpenHelper {
        long mMaxItemId = -1;
        long mMaxScreenId = -1;

        private final Context mContext;

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, 1);
            mContext = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, title TEXT, intent TEXT, container INTEGER,"
                    + " screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER, spanY INTEGER, itemType INTEGER, appWidgetId INTEGER NOT NULL DEFAULT -1)");
            db.execSQL("CREATE TABLE workspaceScreens (_id INTEGER PRIMARY KEY, screenRank INTEGER)");
            mContext.getContentResolver().notifyChange(CONTENT_APPWIDGET_RESET_URI, null);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /** The next free id of a table: one past the largest stored, never one handed out before. */
        long maxId(String table, long candidate) {
            long stored = DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT IFNULL(MAX(_id), -1) FROM " + table, null);
            long id = Math.max(candidate, stored + 1);
            if (table.equals(LauncherSettings.Favorites.TABLE_NAME)) mMaxItemId = id; else mMaxScreenId = id;
            return id;
        }
    }

    /** The ids of the compose widgets that the default home screen made (-1: none was made). */
    public static int COMPOSE_WIDGET_ID = -1;
    public static int XDROID_COMPOSE_MD_WIDGET_ID_4x2 = -1;
    public static int XDROID_COMPOSE_MD_WIDGET_ID_2x2 = -1;
    /** The apps used most: the apps on the home screen and the dock (getCommonComponentName fills it). */
    public static final java.util.ArrayList<android.content.ComponentName> mCommonFavorite = new java.util.ArrayList<>();

    /** Fills mCommonFavorite with the apps on the home screen and the dock, in table order. */
    public void getCommonComponentName(IconCache iconCache) {
        java.util.ArrayList<android.content.ComponentName> common = new java.util.ArrayList<>();
        for (AppInfo app : getFavoritedApps(getContext(), iconCache)) {
            common.add(app.componentName);
        }
        synchronized (mCommonFavorite) {
            mCommonFavorite.clear();
            mCommonFavorite.addAll(common);
        }
    }
    /** The id of the system folder (the folder of the system's own apps); -1 while there is none. */
    public static long S_SYSTEM_FOLDER_ID = -1;
}
