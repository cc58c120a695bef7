// Stand-in for the live-effect library's list of the user's live wallpapers (library not served): a plain
// RecyclerView whose refresh() redraws its items.
package com.liveeffectlib.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MineWallpaperRecyclerView extends RecyclerView {
    public MineWallpaperRecyclerView(Context context) {
        super(context);
    }

    public MineWallpaperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
