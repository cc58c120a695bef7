/*
 * Removes duplicate shortcuts of one component from the workspace and its folders, keeping a
 * single one. Each matching shortcut goes into a TreeMap ordered by the Launcher$122(0)
 * comparator. The map value is the containing folder, or null for a shortcut placed directly on
 * the workspace. All but the last key are then removed from the UI and deleted from the database.
 */
package com.welrovan.os14.launcher;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.midelor.compat.ComponentKey;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import common.ListUtils;

public final class RemoveComponentItemsRunnable implements Runnable {
    public final Launcher launcher;
    public final ComponentKey key;

    public RemoveComponentItemsRunnable(Launcher launcher, ComponentKey key) {
        this.launcher = launcher;
        this.key = key;
    }

    public final void run() {
        BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
        Launcher launcher = this.launcher;
        launcher.getClass();
        TreeMap sortedShortcuts = new TreeMap(new Launcher$122(0));
        // The loop iterates over a copy of the model's workspaceItems, so removing items later
        // cannot disturb the loop.
        for (ItemInfo itemInfo : new ArrayList<ItemInfo>(LauncherModel.sBgDataModel.workspaceItems)) {
            if ((itemInfo instanceof ShortcutInfo) && this.key.equals(itemInfo.toComponentKey())) {
                // Shortcuts that the comparator ranks as equal share one map entry, and the later
                // put replaces the earlier value.
                sortedShortcuts.put((ShortcutInfo) itemInfo, null);
            }
            if (itemInfo instanceof FolderInfo) {
                FolderInfo folder = (FolderInfo) itemInfo;
                if (folder.contents.size() != 0) {
                    for (ShortcutInfo shortcutInfo : folder.contents) {
                        if (this.key.equals(shortcutInfo.toComponentKey())) {
                            sortedShortcuts.put(shortcutInfo, folder);
                        }
                    }
                }
            }
        }
        // Keep the last shortcut in sort order, remove every other duplicate
        if (ListUtils.hasEntries(sortedShortcuts)) {
            // A single match is left alone. With three matches ordered A < B < C, C is kept, and A
            // and B are removed.
            if (sortedShortcuts.size() > 1) {
                sortedShortcuts.remove((ShortcutInfo) sortedShortcuts.lastKey());
                for (Map.Entry entry : (Set<Map.Entry>) sortedShortcuts.entrySet()) {
                    ShortcutInfo shortcutInfo2 = (ShortcutInfo) entry.getKey();
                    FolderInfo folder2 = (FolderInfo) entry.getValue();
                    if (folder2 != null) {
                        // A shortcut in a folder is removed from its FolderInfo. The false
                        // argument is passed straight to remove().
                        folder2.remove(shortcutInfo2, false);
                    } else {
                        View viewWhere = launcher.mWorkspace.getViewForTag(shortcutInfo2);
                        if (viewWhere == null) {
                            // If no view is found, continue also skips the database delete, so the
                            // database row stays.
                            continue;
                        }
                        launcher.mWorkspace.removeWorkspaceItem(viewWhere);
                    }
                    LauncherModel.deleteItemFromDatabase(launcher, shortcutInfo2);
                }
            }
        }
    }
}
