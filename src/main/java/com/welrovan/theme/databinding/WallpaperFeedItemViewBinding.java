/*
 * Keeps final references to a wallpaper feed item's views. The protected constructor passes
 * bindingComponent and root to ThemeBinding, then stores each view once.
 */
package com.welrovan.theme.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ThemeBinding;

/** A wallpaper of the store feed (layout wallpaper_feed_item_view; WallpaperFeedAdapter binds it). */
public abstract class WallpaperFeedItemViewBinding extends ThemeBinding {
    public final ImageView likeIcon;
    public final TextView likeCountView;
    public final ImageView newBadge;
    public final ImageView thumbnail;
    public final LinearLayout likeLayout;

    /**
     * likeIcon and likeCountView come first and likeLayout comes last, unlike the list item
     * binding. Swapping any of the three ImageViews still compiles but binds the wrong views.
     */
    protected WallpaperFeedItemViewBinding(Object bindingComponent, View root,
            ImageView likeIcon, TextView likeCountView, ImageView newBadge, ImageView thumbnail,
            LinearLayout likeLayout) {
        super(bindingComponent, root);
        this.likeIcon = likeIcon;
        this.likeCountView = likeCountView;
        this.newBadge = newBadge;
        this.thumbnail = thumbnail;
        this.likeLayout = likeLayout;
    }
}
