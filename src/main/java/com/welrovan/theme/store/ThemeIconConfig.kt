package com.welrovan.theme.store

import app.shapes.ShapeItem

/**
 * A theme's icon settings, copied into the launcher's preferences when the theme is applied
 * (ClickRouter 1): content scale, theme matching, the shape's stroke and whether the shape fits all
 * icons. The defaults are the launcher's own.
 */
class ThemeIconConfig {
    @JvmField var contentSizeScale = 1.0f
    @JvmField var iconThemeMatch = 0
    @JvmField var shapeStrokeAutoFit = false
    @JvmField var shapeStrokeColor = 0
    @JvmField var adaptAllShapes = arrayOf<Boolean?>(false)
    @JvmField var iconShape: ShapeItem? = com.bumptech.glide.f.G("circle")
}
