package com.welrovan.os14.widget;

import android.app.WallpaperManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Wallpaper widget content (kind 8029, layout parallax_wallpaper_display_widget): shows the current wallpaper. */
public class ParallaxWallpaperDisplayWidgetView extends FrameLayout {
    public final ImageView wallpaperView;

    public ParallaxWallpaperDisplayWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wallpaperView = new ImageView(context);
        wallpaperView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(wallpaperView, new LayoutParams(-1, -1));
        try {
            wallpaperView.setImageDrawable(WallpaperManager.getInstance(context).getDrawable());
        } catch (RuntimeException e) {
            // No wallpaper to show (or no permission to read it): the view stays empty.
        }
    }
}
