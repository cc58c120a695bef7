/*
 * Section whose height follows the wallpaper aspect ratio. From the width it is given, it works
 * out the width of one of four tiles, scales that by the ratio, and forces its own height to one
 * tile plus fixed extras.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.Holder;

public class WallpaperRecommendSectionView extends SectionView {
    public WallpaperRecommendSectionView(Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView recyclerView = (RecyclerView) findViewById(2131363027);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        float aspectRatio = Holder.getInstance().getAspectRatio(getContext());
        // Tile width is the given width minus one dimension and three times another, split four
        // ways; e.g. 1080 − 48 − 3×16 = 984, and 984 / 4 = 246.
        int size = ((int) (View.MeasureSpec.getSize(i) - getResources().getDimension(2131167241) - getResources().getDimension(2131167235) * 3.0f)) / 4;
        float f = (float) ((int) (size * aspectRatio));
        // The height is passed as an exact spec, so the parent cannot resize it; with ratio 2.0
        // the tile is 492 px before the fixed dimensions and 12 px are added.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec((int) (getResources().getDimension(2131167237) + (getResources().getDimension(2131167011) + (getResources().getDimension(2131167008) + f) + 12.0f)), 1073741824));
    }
}
