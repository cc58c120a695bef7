// Stand-in for the live-effect library's editor pages (library not served): its pages, the page shown, and the
// effect chosen on each page.
package com.liveeffectlib.edit;

import android.util.SparseArray;

import com.liveeffectlib.LiveEffectItem;

import java.util.ArrayList;

public class EffectContainer {
    public final ArrayList<LiveEffectContainerView> containerViews = new ArrayList<>();
    public final SparseArray<LiveEffectItem> items = new SparseArray<>();
    public int currentIndex;

    public void applyItem(LiveEffectItem item, int index) {
        items.put(index, item);
    }
}
