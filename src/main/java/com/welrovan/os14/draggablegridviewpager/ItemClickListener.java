package com.welrovan.os14.draggablegridviewpager;

import android.view.View;

/** The app-order editor's item listener: a tap on an app opens nothing there (items are only reordered). */
public final class ItemClickListener implements DraggableGridViewPager.OnItemClickListener {
    @Override
    public void onItemClick(DraggableGridViewPager parent, View view, int position) {
    }
}
