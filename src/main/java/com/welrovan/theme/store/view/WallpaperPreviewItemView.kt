/*
 * Inflates a preview item whose progress bar runs from 0 to 100, starts at 0 and shows its value
 * through progressLabel.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import c7.PreviewItemBinding
import themeinfo.ThemeWallpaperInfo

class WallpaperPreviewItemView : FrameLayout {

    lateinit var binding: PreviewItemBinding

    var wallpaper: ThemeWallpaperInfo? = null
    /**
     * Null until set, and separate from the progress bar's own value.
     */
    var progress: Int? = null

    var loaded = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558851, this, true)
        binding.progressBar.max = 100
        binding.progressBar.progress = 0
        binding.progressBar.labelView = binding.progressLabel
    }

}
