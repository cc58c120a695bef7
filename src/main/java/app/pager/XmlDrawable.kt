package app.pager

import android.content.res.Resources
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

/**
 * An app's adaptive icon (background and foreground layers) as the icon studio reads it from the
 * app's icon XML with inflate(). The studio draws the foreground as the logo.
 */
class XmlDrawable(background: Drawable?, foreground: Drawable?) : AdaptiveIconDrawable(background, foreground) {

    /** Reads the layers of the <adaptive-icon> element; a parser still at the document's start is moved to it first. */
    override fun inflate(r: Resources, parser: XmlPullParser, attrs: AttributeSet, theme: Resources.Theme?) {
        var type = parser.eventType
        while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            type = parser.next()
        }
        super.inflate(r, parser, attrs, theme)
    }
}
