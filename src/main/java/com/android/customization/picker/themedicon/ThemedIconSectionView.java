package com.android.customization.picker.themedicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

import com.android.customization.picker.SectionView;

/** The picker's themed-icon section: b is its switch; a tap (SwitchingClickListener 15) toggles it. */
public class ThemedIconSectionView extends SectionView {
    public Switch b;

    public ThemedIconSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new Switch(context);
        addView(b);
    }
}
