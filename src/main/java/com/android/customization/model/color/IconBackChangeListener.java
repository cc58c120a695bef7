package com.android.customization.model.color;

/** Hears the icon-back editor's three sliders: mask size, vertical position and the third (alpha) slider. */
public interface IconBackChangeListener {
    void onSizeChanged(float maskScale);

    void onPositionChanged(float offsetY);

    void onAlphaChanged(float offsetX);
}
