package com.welrovan.os14.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The picture search bar: two pictures with their icons (layout search_bar_picture_layout). */
public class SearchPictureView extends FrameLayout {
    public SearchPictureView(Context context) {
        super(context);
    }

    public SearchPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
