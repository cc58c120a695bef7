package com.welrovan.os14.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** A built-in widget that takes one cell and looks like an app icon (the page tidy moves it as one). */
public class ShortcutStyleWidgetView extends FrameLayout {
    public ShortcutStyleWidgetView(Context context) {
        super(context);
    }
}
