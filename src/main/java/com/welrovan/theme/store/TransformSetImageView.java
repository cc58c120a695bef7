package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The wallpaper preview that the set-wallpaper screen moves and scales (layout set_wallpaper_activity). */
public class TransformSetImageView extends ImageView {
    public TransformSetImageView(Context context) {
        super(context);
    }

    public TransformSetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
