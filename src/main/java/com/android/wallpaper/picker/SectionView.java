/*
 * Base layout for picker sections. After inflation it gives itself a rounded background with a
 * solid fill, but only when a boolean resource is true. Subclasses call this onFinishInflate
 * before looking up their own children, so they inherit the background.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.m_2;

import com.google.android.material.shape.MaterialShapeDrawable;

public abstract class SectionView extends LinearLayout {
    public m_2 sectionInsetsHelper;

    public SectionView(Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // When the flag is false, no background is set here, so whatever the layout supplied
        // stays.
        if (getContext().getResources().getBoolean(2131034204)) {
            MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
            materialShapeDrawable.setCornerSize(getResources().getDimension(2131167166));
            materialShapeDrawable.setFillColor(ColorStateList.valueOf(-1));
            setBackground(materialShapeDrawable);
        }
    }
}
