package com.android.customization.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A section of the customization picker's page (a picker SectionView); tells a its on/off when the user switches it. */
public class SectionView extends com.android.wallpaper.picker.SectionView {
    /** Hears a section switched on or off (e: the context and the new state). */
    public interface SectionViewListener {
        void e(Context context, boolean activated);
    }

    public SectionViewListener a;

    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
