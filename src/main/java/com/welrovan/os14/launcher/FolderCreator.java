package com.welrovan.os14.launcher;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

/** The icons picked on the pages in the overview to make one folder of (LauncherFolderClickListener 0). */
public class FolderCreator {
    public final ArrayList<View> mDragViews = new ArrayList<>();

    /**
     * Whether a folder can be made of the picked icons: two at least, on the page screen (-1: any page). When not
     * and showTip is set, a toast says that more icons are to be picked.
     */
    public boolean isEnableCreateFolder(int screen, boolean showTip) {
        int count = 0;
        for (View v : mDragViews) {
            if (v.getTag() instanceof ShortcutInfo && (screen == -1 || ((ShortcutInfo) v.getTag()).screenId == screen)) {
                count++;
            }
        }
        if (count < 2 && showTip && !mDragViews.isEmpty()) {
            Toast.makeText(mDragViews.get(0).getContext(), R.string.create_folder_pick_more, Toast.LENGTH_SHORT).show();
        }
        return count >= 2;
    }
}
