package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** The app's name for a load request (Glide's RequestBuilder): a placeholder, then into a view. */
public class w_2<T> {
    public RequestBuilder<T> builder;

    public w_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** Shows placeholder while the picture loads. */
    public w_2<T> t(Drawable placeholder) {
        builder = builder.placeholder(placeholder);
        return this;
    }

    /** Loads the picture into view. */
    public void L(ImageView view) {
        builder.into(view);
    }
}
