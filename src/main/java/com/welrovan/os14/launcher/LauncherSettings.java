/*
 * Names the launcher's content authority, the columns of its favorites and workspaceScreens
 * tables, and the codes stored in some of those columns. Each content URI is built by joining the
 * authority and a table name, so changing AUTHORITY or a TABLE_NAME changes every URI built from
 * it.
 */
package com.welrovan.os14.launcher;

import android.net.Uri;

/** Names of the launcher provider's tables and columns. */
public class LauncherSettings {
    public static final String AUTHORITY = "com.welrovan.os14.launcher.settings";

    public static final class Favorites {
        public static final String TABLE_NAME = "favorites";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
        public static final String _ID = "_id";
        public static final String TITLE = "title";
        public static final String INTENT = "intent";
        public static final String CONTAINER = "container";
        public static final String SCREEN = "screen";
        /**
         * CELLX and CELLY place an item on a grid cell, and SPANX and SPANY count the cells it
         * covers.
         */
        public static final String CELLX = "cellX";
        public static final String CELLY = "cellY";
        public static final String SPANX = "spanX";
        public static final String SPANY = "spanY";
        public static final String ITEM_TYPE = "itemType";
        public static final String APPWIDGET_ID = "appWidgetId";
        /**
         * These negative codes are stored in CONTAINER for items placed straight on a desktop page
         * or in the hotseat.
         */
        public static final int CONTAINER_DESKTOP = -100;
        public static final int CONTAINER_HOTSEAT = -101;
        public static final int ITEM_TYPE_APPLICATION = 0;
        public static final int ITEM_TYPE_SHORTCUT = 1;
        public static final int ITEM_TYPE_FOLDER = 2;
        public static final int ITEM_TYPE_APPWIDGET = 4;
        /** A built-in widget drawn by the launcher itself (LauncherKKWidgetHost); APPWIDGET_ID holds its kind. */
        public static final int ITEM_TYPE_KK_WIDGET = 5;
        /** The same table, for changes that tell no observer. */
        public static final Uri CONTENT_URI_NO_NOTIFICATION = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME + "?notify=false");

        /** The row of one item. */
        public static Uri getContentUri(long id) {
            return Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME + "/" + id);
        }
    }

    public static final class WorkspaceScreens {
        public static final String TABLE_NAME = "workspaceScreens";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
        public static final String _ID = "_id";
        /**
         * Ordering column for the desktop pages, stored next to each page's _id.
         */
        public static final String SCREEN_RANK = "screenRank";
    }
}
