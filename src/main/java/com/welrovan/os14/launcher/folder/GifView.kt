/*
 * A GifImageView that layouts can inflate through the two-argument constructor from @JvmOverloads;
 * its attach and detach overrides only call the superclass.
 */
package com.welrovan.os14.launcher.folder

import android.content.Context
import android.os.Handler
import android.util.AttributeSet

import pl.droidsonroids.gif.GifImageView

class GifView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : GifImageView(context, attrs, defStyleAttr) {

    init {
        Handler()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
