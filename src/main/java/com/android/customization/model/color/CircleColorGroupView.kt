package com.android.customization.model.color

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * An icon-colour tile's colours drawn as one circle: the background colours share the outer ring, the
 * foreground colours the inner disc, each colour an equal slice.
 */
class CircleColorGroupView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var bgColors: List<Int> = emptyList()
    var fgColors: List<Int> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        val radius = minOf(width, height) / 2f
        drawSlices(canvas, bgColors, radius)
        drawSlices(canvas, fgColors, radius * 0.6f)
    }

    private fun drawSlices(canvas: Canvas, colors: List<Int>, radius: Float) {
        if (colors.isEmpty()) return
        oval.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        val sweep = 360f / colors.size
        colors.forEachIndexed { i, color ->
            paint.color = color
            canvas.drawArc(oval, -90f + i * sweep, sweep, true, paint)
        }
    }
}
