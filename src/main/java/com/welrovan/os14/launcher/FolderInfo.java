package com.welrovan.os14.launcher;

import java.util.ArrayList;

/** A folder and the shortcuts in it. */
public class FolderInfo extends ItemInfo {
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();

    public FolderInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_FOLDER;
    }

    public void add(ShortcutInfo item) {
        contents.add(item);
    }

    public void remove(ShortcutInfo item, boolean animate) {
        contents.remove(item);
    }

    /** Whether this is the toolbox folder (its first open points at its first app, Folder$10 0). */
    public boolean isToolboxfolder;
}
