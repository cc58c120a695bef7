package com.android.customization.picker.themedicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

import com.android.customization.picker.SectionView;

/** The picker's themed-icon section: b is its switch; a tap (SwitchingClickListener 15) toggles it. */
public class ThemedIconSectionView extends SectionView {
    /** Hears the switch (app.studio.ui.CheckedChangeListener's default kind): e(context, checked). */
    public interface SwitchListener {
        void e(Context context, boolean checked);
    }

    public static int c = 0;
    public Switch b;
    /** Told when the switch changes; null while no section controller listens. */
    public SwitchListener a;

    public ThemedIconSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new Switch(context);
        addView(b);
    }
}
