package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** A folder of the OS14 app library as the library shows it; a re-sorted open folder (Folder$5 1) hands it its apps' new order. */
public class OSAppLibraryOuterFolder extends FrameLayout {
    private final ArrayList<View> mItems = new ArrayList<>();

    public OSAppLibraryOuterFolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateAppLibraryFolder(ArrayList<View> items) {
        mItems.clear();
        mItems.addAll(items);
    }
}
