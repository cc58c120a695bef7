/*
 * Holds direct references to the views of the icon-shape settings screen, so callers reach them as
 * fields instead of looking them up. The constructor hands bindingComponent and root to
 * ThemeBinding first, then copies each view argument into its matching final field. The class is
 * abstract, so a subclass must call that constructor with every view.
 */
package com.welrovan.theme.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import binding.ThemeBinding;

/** The icon-shape settings of the theme preview (layout theme_preview_config_layout; ShapeSelectionFragment binds it). */
public abstract class DocumentViewHolder extends ThemeBinding {
    public final FrameLayout contentLayout;
    public final ImageView backButton;
    public final TextView doneButton;
    public final TextView resetButton;
    public final RecyclerView optionList;
    public final ViewPager2 pager;
    public final LinearLayout dotContainer;
    public final SeekBar seekBar;
    public final RadioGroup optionGroup;
    public final RadioGroup shapeGroup;
    public final RadioButton yesButton;
    public final RadioButton noButton;
    public final ImageView borderButton;
    public final ImageView addButton;
    public final ImageView removeButton;
    public final ImageView rotateButton;
    public final ImageView sizeButton;
    public final ImageView cropButton;

    /**
     * Many parameters share a type (seven ImageViews, two RadioGroups, two RadioButtons, two
     * TextViews). A caller that swaps two of the same type still compiles but wires the fields to
     * the wrong views. No argument is checked for null, so a null stays in its field for the
     * binding's life.
     */
    protected DocumentViewHolder(Object bindingComponent, View root,
            FrameLayout contentLayout, ImageView backButton, TextView doneButton, TextView resetButton,
            RecyclerView optionList, ViewPager2 pager, LinearLayout dotContainer, SeekBar seekBar,
            RadioGroup optionGroup, RadioGroup shapeGroup, RadioButton yesButton, RadioButton noButton,
            ImageView borderButton, ImageView addButton, ImageView removeButton, ImageView rotateButton,
            ImageView sizeButton, ImageView cropButton) {
        // The base is set up before any field is assigned, so code run by ThemeBinding's
        // constructor sees every field of this class still null.
        super(bindingComponent, root);
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.resetButton = resetButton;
        this.optionList = optionList;
        this.pager = pager;
        this.dotContainer = dotContainer;
        this.seekBar = seekBar;
        this.optionGroup = optionGroup;
        this.shapeGroup = shapeGroup;
        this.yesButton = yesButton;
        this.noButton = noButton;
        this.borderButton = borderButton;
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.rotateButton = rotateButton;
        this.sizeButton = sizeButton;
        this.cropButton = cropButton;
    }
}
