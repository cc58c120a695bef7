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

    /** The framed photo that the crop screen saved for this widget (CropPhotoActivity's config, item 0). */
    private var photoView: android.widget.ImageView? = null

    /** The crop screen's confirm (ClickDispatcher.kt 17) says a new framed photo is saved. */
    private val updateReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: Context, intent: android.content.Intent) {
            showPhoto()
        }
    }

    init {
        // A tap picks the widget's photo (ActionClickListener 6).
        setOnClickListener(com.welrovan.os14.draggablegridviewpager.ActionClickListener(this, 6))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        androidx.core.content.ContextCompat.registerReceiver(context, updateReceiver,
            android.content.IntentFilter("com.welrovan.os14..rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT"),
            androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED)
        showPhoto()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        context.unregisterReceiver(updateReceiver)
    }

    fun showPhoto() {
        val items = com.welrovan.os14.widget.rahmen.CropPhotoActivity.ConfigStore(context).loadConfig(styleId).items
        val name = items.firstOrNull() as? String ?: return
        val photo = photoView ?: android.widget.ImageView(context).also {
            photoView = it
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        photo.setImageBitmap(android.graphics.BitmapFactory.decodeFile(context.getFileStreamPath(name).path))
    }
}
