package iconpack

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Xml
import androidx.core.content.res.ResourcesCompat
import com.galnerel.edit.studio.bean.IconConfig
import com.welrovan.os14.launcher.R
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

/**
 * The icon studio's built-in icon map: which drawables stand for which app, read from the app's
 * appfilter (res/raw/appfilter.xml, `<item component="ComponentInfo{pkg/cls}" drawable="name"/>`).
 * Keys are component strings as ComponentName.toString() writes them; one component may have
 * several drawables.
 */
open class IconPackManager(val context: Context) {

    /** Icon configs of the per-app overrides already read, by sub-config key. */
    val subConfigCache = HashMap<String?, IconConfig>()

    private var iconMap: Map<String, List<String>>? = null

    fun getIconMap(): Map<String, List<String>> =
        iconMap ?: context.resources.openRawResource(R.raw.appfilter).use { readAppFilter(it) }
            .also { iconMap = it }

    /** The drawable of that name in package pkg's resources, or null when there is none. */
    fun loadDrawable(res: Resources, pkg: String, name: String, theme: Resources.Theme?): Drawable? {
        val id = res.getIdentifier(name, "drawable", pkg)
        if (id == 0) return null
        return ResourcesCompat.getDrawable(res, id, theme)
    }

    companion object {
        @JvmStatic
        fun readAppFilter(input: InputStream): Map<String, List<String>> =
            readAppFilter(Xml.newPullParser().apply { setInput(input, null) })

        /** The same from a parser already set on the filter (an installed pack's res/xml/appfilter). */
        @JvmStatic
        fun readAppFilter(parser: XmlPullParser): Map<String, List<String>> {
            val map = LinkedHashMap<String, MutableList<String>>()
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG || parser.name != "item") continue
                val component = parser.getAttributeValue(null, "component") ?: continue
                val drawable = parser.getAttributeValue(null, "drawable") ?: continue
                if (drawable.isEmpty()) continue
                map.getOrPut(component) { ArrayList() }.add(drawable)
            }
            return map
        }
    }
}
