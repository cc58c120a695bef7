package app.pager

import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable

/**
 * An app's adaptive icon (background and foreground layers) as the icon studio reads it from the
 * app's icon XML with inflate(). The studio draws the foreground as the logo.
 */
class XmlDrawable(background: Drawable?, foreground: Drawable?) : AdaptiveIconDrawable(background, foreground)
