/*
 * Holds the picture search bar's views as two pairs, each a ShapeableImageView picture with an
 * ImageView icon; the final fields are set once by the constructor.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/** The picture search bar: two pictures, each with its icon (layout search_bar_picture_layout). */
public abstract class SearchBarPictureLayoutBinding extends ViewDataBinding {
    public final ImageView icon1;
    public final ShapeableImageView image1;
    public final ImageView icon2;
    public final ShapeableImageView image2;

    /**
     * Arguments come icon then image for each pair; the two icons share a type, as do the two
     * images, so a swapped pair still compiles.
     */
    protected SearchBarPictureLayoutBinding(Object bindingComponent, View root,
            ImageView icon1, ShapeableImageView image1, ImageView icon2, ShapeableImageView image2) {
        super(bindingComponent, root, 0);
        this.icon1 = icon1;
        this.image1 = image1;
        this.icon2 = icon2;
        this.image2 = image2;
    }
}
