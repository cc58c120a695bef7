package com.widgetbox.lib.framewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A photo slot of the frame editor; highlighted marks the slot being edited (cleared before a snapshot, ClickDispatcher 12). */
public class AddImageView extends ImageView {
    public boolean highlighted;

    public AddImageView(Context context) {
        super(context);
    }

    public AddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
