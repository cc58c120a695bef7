package com.android.customization.model.color

import android.graphics.drawable.Drawable

/**
 * The shades a colour bundle's tile shows (ColorBundleLoader; AdListener2.shades): its four preview colours and the
 * system icons drawn in them.
 */
class ColorShadeGroup(
    @JvmField val tertiary1: Int,
    @JvmField val secondary: Int,
    @JvmField val tertiary2: Int,
    @JvmField val primary: Int,
    @JvmField val icons: List<Drawable?>
)
