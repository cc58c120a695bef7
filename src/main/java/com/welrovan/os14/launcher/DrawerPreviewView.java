package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The drawer settings' preview of the drawer: shows the chosen background colour (-1: the custom picker's). */
public class DrawerPreviewView extends View {
    private int mPreviewColor = -1;

    public DrawerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmPreviewColor(int color) {
        mPreviewColor = color;
        setBackgroundColor(color == -1 ? 0 : color);
    }
}
