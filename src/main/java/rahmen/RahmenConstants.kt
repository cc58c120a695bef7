package rahmen

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.ViewGroup
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/**
 * Framed widget (kinds 8087 and 8089): a frame in the style styleId around the content inflated
 * into contentContainer.
 */
class RahmenConstants(context: Context, attrs: AttributeSet?) : LauncherKKWidgetHostView(context, attrs) {
    @JvmField
    var styleId: Int = 0
    @JvmField
    var handler: Handler? = null
    @JvmField
    var contentContainer: ViewGroup? = null

    constructor(context: Context, styleId: Int) : this(context, null as AttributeSet?) {
        this.styleId = styleId
    }

    /** Called once styleId, handler and contentContainer are set: shows the content. */
    fun setup() {
        contentContainer?.visibility = VISIBLE
    }
}
