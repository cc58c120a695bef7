package com.welrovan.theme.store

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import app.handler.ClickDispatcher
import app.handlers.TabCheckListener
import app.handlers.WallpaperSetTask
import com.midelor.ToolbarActivity
import com.welrovan.theme.R
import com.welrovan.theme.store.view.CropImageView
import common.FileCopier
import themeinfo.ThemeWallpaperInfo

/** Cuts a picture (the Intent's data) to a wallpaper's shape: the picture in a CropImageView, whose shape the ratio choices set. */
class WallpaperCropperActivity : ToolbarActivity() {
    lateinit var cropImageView: CropImageView

    /** The ratio choices: one screen (crop_ratio_screen) or two screens wide (crop_ratio_scroll); TabCheckListener 1. */
    lateinit var cropModeGroup: RadioGroup

    lateinit var wallpaperManager: WallpaperManager

    /** The picture being cut, when it came as a Uri (the Intent's data). */
    @JvmField
    var wallpaperUri: Uri? = null

    /** The store wallpaper being cut, when it came from the store. */
    @JvmField
    var wallpaperItem: ThemeWallpaperInfo? = null

    /** Started for a result: the cut picture goes back in cache/temp_wallpaper.png instead of becoming the wallpaper. */
    @JvmField
    var isForResult = false

    /** Which wallpaper the cut picture becomes: WallpaperManager's FLAG_SYSTEM (1), FLAG_LOCK (2) or both (3). */
    @JvmField
    var cropTarget = WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK

    /** The set button's work (app.handler.ClickDispatcher 7). */
    @JvmField
    val cropper = Cropper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wallpaperManager = WallpaperManager.getInstance(this)
        wallpaperUri = intent.data
        isForResult = callingActivity != null
        cropImageView = CropImageView(this)
        cropModeGroup = RadioGroup(this)
        cropModeGroup.orientation = LinearLayout.HORIZONTAL
        cropModeGroup.addView(RadioButton(this).apply { id = R.id.crop_ratio_screen; setText(R.string.crop_ratio_screen) })
        cropModeGroup.addView(RadioButton(this).apply { id = R.id.crop_ratio_scroll; setText(R.string.crop_ratio_scroll) })
        cropModeGroup.setOnCheckedChangeListener(TabCheckListener(this, 1))
        val setButton = Button(this)
        setButton.id = R.id.crop_confirm
        setButton.setText(R.string.wallpaper_set_apply)
        setButton.setOnClickListener(ClickDispatcher(this, 7))
        val progressBar = ProgressBar(this)
        progressBar.id = R.id.progress_bar
        progressBar.visibility = View.INVISIBLE
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(cropImageView, LinearLayout.LayoutParams(-1, 0, 1f))
        root.addView(cropModeGroup)
        root.addView(progressBar)
        root.addView(setButton)
        setContentView(root)
        intent.data?.let { cropImageView.setImageURI(it) }
        cropModeGroup.check(R.id.crop_ratio_screen)
    }

    /** Scales the cut picture down to the screen's height, keeping its shape; a smaller one stays as it is. */
    fun processBitmap(bitmap: Bitmap): Bitmap {
        val height = FileCopier.screenHeight
        if (height <= 0 || bitmap.height <= height) {
            return bitmap
        }
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width.toLong() * height / bitmap.height).toInt().coerceAtLeast(1), height, true)
    }

    inner class Cropper {
        /** Sets the cut picture as the wallpaper of which (WallpaperManager flags) off the UI thread (WallpaperSetTask). */
        fun crop(which: Int) {
            WallpaperSetTask(this@WallpaperCropperActivity, applicationContext, which).execute()
        }
    }
}
