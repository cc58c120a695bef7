/*
 * Pinch-zoom handler for the preview image. onScaleBegin records the starting scale and span, and
 * onScale sets a new scale from the span change since then, clamps it to 0.5..2 and shows it as a
 * percentage.
 */
package app.jalrovik.handlers

import android.view.ScaleGestureDetector
import com.galnerel.edit.studio.MainActivity

class ZoomScaleListener(private val activity: MainActivity) : ScaleGestureDetector.OnScaleGestureListener {

    private var currentScale: Float = 1f
    private var previousSpan: Float = 0f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val span = detector.currentSpan
        // previousSpan is set only at gesture start, so the delta covers the whole gesture. For
        // example, a span that grows from 400 to 600 gives (200 / 2) * 0.01 = 1.0.
        val delta = (span - previousSpan) / 2 * 0.01f

        // Scale is measured from the value at gesture start and kept within 0.5..2
        var scale = com.bumptech.glide.d_2.E(delta * 100) * 0.01f + currentScale
        scale = scale.coerceAtLeast(0.5f)
        scale = if (scale > 2) 2f else scale


        activity.binding.previewImage.scaleX = scale
        activity.binding.previewImage.scaleY = scale
        activity.binding.zoomText.text = com.bumptech.glide.d_2.E(scale * 100).toString() + "%"


        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        currentScale = activity.binding.previewImage.scaleX
        previousSpan = detector.currentSpan
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // 手势结束操作（可选）
    }
}
