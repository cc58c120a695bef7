/*
 * Draws a vector path, filled white with anti-aliasing, on top of whatever image the view shows.
 * On the first draw the source path is scaled to a square of half the view width, capped at 60dp,
 * and centered. The result is cached, and every later draw reuses that cache.
 */
package com.galnerel.edit.studio.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class PathView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {
    val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        isAntiAlias = true
    }
    var sourcePath = Path()
    val drawMatrix = Matrix()

    init {
        setWillNotDraw(false)
    }

    /**
     * Null means rebuild from sourcePath on the next draw, so changes to sourcePath or the view
     * size only show after this is cleared.
     */
    var cachedPath: Path? = null

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        var size = width.toFloat() * .5f
        // 60dp in pixels, e.g. 180 at density 3.
        val max = 60 * Resources.getSystem().displayMetrics.density
        if (size > max) size = max
        val finalPath = Path()
        if (cachedPath == null) {
            drawMatrix.apply {
                reset()
                // scale the 100-unit source path down to the target size, then center it
                val scale = size / 100
                postScale(scale, scale)
                // Both offsets use width, e.g. width 300 at density 2 gives size 120 and an offset
                // of 90 on each axis.
                postTranslate((width - size) / 2f, (width - size) / 2f)
            }
            finalPath.addPath(sourcePath, drawMatrix)
            cachedPath = finalPath
        }
        canvas.drawPath(cachedPath!!, fillPaint)
    }
}
