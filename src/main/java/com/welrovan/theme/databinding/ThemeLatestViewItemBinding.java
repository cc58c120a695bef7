/*
 * Keeps final references to a store list item's views. The protected constructor takes them after
 * bindingComponent and root, passes those two to ThemeBinding, then stores the views in order.
 */
package com.welrovan.theme.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ThemeBinding;

/** A theme of the store lists (layout theme_latest_view_item; ThemeDetailAdapter binds it). */
public abstract class ThemeLatestViewItemBinding extends ThemeBinding {
    public final ImageView previewImage;
    public final ImageView badge;
    public final LinearLayout likeButton;
    public final ImageView likeIcon;
    public final TextView countText;
    public final TextView nameText;

    /**
     * Three ImageViews and two TextViews share types, so arguments in the wrong order compile yet
     * bind the wrong views; none is checked for null.
     */
    protected ThemeLatestViewItemBinding(Object bindingComponent, View root,
            ImageView previewImage, ImageView badge, LinearLayout likeButton, ImageView likeIcon, TextView countText,
            TextView nameText) {
        super(bindingComponent, root);
        this.previewImage = previewImage;
        this.badge = badge;
        this.likeButton = likeButton;
        this.likeIcon = likeIcon;
        this.countText = countText;
        this.nameText = nameText;
    }
}
