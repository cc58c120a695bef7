package com.welrovan.os14.launcher.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The user's own order of the apps drawer (sort 3): one row per app, with its place (sIndex),
 * stored in the database drawer_sort.db.
 */
public final class DrawerResortManager {
    /** One app's row: its id, its place in the order, its label and its flattened component name. */
    public static final class SortApps {
        public int sId;
        public int sIndex;
        public String sAppName;
        public String sComponentName;
    }

    private static final String TABLE = "sort_apps";
    private static DrawerResortManager instance;
    private final SQLiteOpenHelper helper;

    private DrawerResortManager(Context context) {
        helper = new SQLiteOpenHelper(context, "drawer_sort.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, s_index INTEGER,"
                        + " app_name TEXT, component_name TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized DrawerResortManager getInstance(Context context) {
        if (instance == null) {
            instance = new DrawerResortManager(context.getApplicationContext());
        }
        return instance;
    }

    private static ContentValues values(SortApps app) {
        ContentValues values = new ContentValues();
        values.put("s_index", app.sIndex);
        values.put("app_name", app.sAppName);
        values.put("component_name", app.sComponentName);
        return values;
    }

    /** Stores a new row under a new id; the id, or -1 when it was not stored. */
    public long insert(SortApps app) {
        return helper.getWritableDatabase().insert(TABLE, null, values(app));
    }

    /** Stores a new row under the given id; the id, or -1 when it was not stored. */
    public long insert(SortApps app, int id) {
        ContentValues values = values(app);
        values.put("_id", id);
        return helper.getWritableDatabase().insert(TABLE, null, values);
    }

    /** Writes the row's place, label and component under its id. */
    public int update(SortApps app) {
        return helper.getWritableDatabase().update(TABLE, values(app), "_id = ?",
                new String[]{String.valueOf(app.sId)});
    }

    /** Every stored row, in the order of their places. */
    public ArrayList<SortApps> getSortApps() {
        ArrayList<SortApps> apps = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                new String[]{"_id", "s_index", "app_name", "component_name"}, null, null, null, null, "s_index")) {
            while (cursor.moveToNext()) {
                SortApps app = new SortApps();
                app.sId = cursor.getInt(0);
                app.sIndex = cursor.getInt(1);
                app.sAppName = cursor.getString(2);
                app.sComponentName = cursor.getString(3);
                apps.add(app);
            }
        }
        return apps;
    }
}
