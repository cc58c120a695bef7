package com.welrovan.theme.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ThemeBinding;

/** A preview of the theme preview screen (layout theme_preview_item; ThemePreviewAdapter binds it). */
public abstract class ThemePreviewItemBinding extends ThemeBinding {
    public final ImageView image;
    public final TextView title;

    protected ThemePreviewItemBinding(Object bindingComponent, View root,
            ImageView image, TextView title) {
        super(bindingComponent, root);
        this.image = image;
        this.title = title;
    }
}
