/*
 * Gives typed access to the colour tab's views: hue and saturation pickers from
 * com.android.colorpicker, a LinearLayout field for each, a RadioGroup and a HorizontalScrollView
 * for the colour styles, and eight RadioButton fields for the styles themselves. All references
 * are final and set once by the constructor.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.android.colorpicker.ColorPickHueView;
import com.android.colorpicker.ColorPickSatView;

/** The colour tab of the colour-icon editor: its colour styles and the hue and saturation pickers (layout tab_color_content). */
public abstract class TabColorContentBinding extends ViewDataBinding {
    public final ColorPickSatView colorSatView;
    public final LinearLayout satLayout;
    public final RadioGroup colorStyleGroup;
    public final LinearLayout hueLayout;
    /**
     * The style buttons are separate fields rather than a list, so code choosing a style must name
     * each one.
     */
    public final RadioButton style21e;
    public final RadioButton style2a5;
    public final RadioButton styleDefault;
    public final RadioButton style3f6;
    public final HorizontalScrollView colorStyleScroll;
    public final ColorPickHueView colorHueView;
    public final RadioButton style583;
    public final RadioButton style5d1;
    public final RadioButton style7a7;
    public final RadioButton styleAfb;

    /**
     * The parameter order interleaves pickers, layouts, the group and the style buttons; since
     * many arguments share a type, such as the eight RadioButtons, a swapped pair still compiles
     * but binds the wrong view to a field, so callers must match each argument to its position.
     */
    protected TabColorContentBinding(Object bindingComponent, View root,
            ColorPickSatView colorSatView, LinearLayout satLayout, RadioGroup colorStyleGroup, LinearLayout hueLayout,
            RadioButton style21e, RadioButton style2a5, RadioButton styleDefault, RadioButton style3f6,
            HorizontalScrollView colorStyleScroll, ColorPickHueView colorHueView, RadioButton style583,
            RadioButton style5d1, RadioButton style7a7, RadioButton styleAfb) {
        super(bindingComponent, root, 0);
        this.colorSatView = colorSatView;
        this.satLayout = satLayout;
        this.colorStyleGroup = colorStyleGroup;
        this.hueLayout = hueLayout;
        this.style21e = style21e;
        this.style2a5 = style2a5;
        this.styleDefault = styleDefault;
        this.style3f6 = style3f6;
        this.colorStyleScroll = colorStyleScroll;
        this.colorHueView = colorHueView;
        this.style583 = style583;
        this.style5d1 = style5d1;
        this.style7a7 = style7a7;
        this.styleAfb = styleAfb;
    }
}
