package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/** The recommended wallpapers' section in its short form (a row without the "more" card). */
public class WallpaperRecommendSimpleSectionView extends SectionView {
    public WallpaperRecommendSimpleSectionView(Context context, @Nullable AttributeSet set) {
        super(context, set);
    }
}
