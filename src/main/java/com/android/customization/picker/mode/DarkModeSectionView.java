package com.android.customization.picker.mode;

import android.content.Context;
import android.util.AttributeSet;

import com.android.customization.picker.SectionView;

/** The picker's dark-mode section: b is whether dark mode is on; a tap (SwitchingClickListener 14) flips it. */
public class DarkModeSectionView extends SectionView {
    public boolean b;

    public DarkModeSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
