package com.welrovan.theme.store

import android.app.WallpaperManager
import android.os.Bundle
import com.midelor.ToolbarActivity
import com.welrovan.theme.store.view.CropImageView

/** Cuts a picture (the Intent's data) to a wallpaper's shape: the picture in a CropImageView, whose shape the ratio choices set. */
class WallpaperCropperActivity : ToolbarActivity() {
    lateinit var cropImageView: CropImageView

    /** Which wallpaper the cut picture becomes: WallpaperManager's FLAG_SYSTEM (1), FLAG_LOCK (2) or both (3). */
    @JvmField
    var cropTarget = WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK

    /** The set button's work (app.handler.ClickDispatcher 7). */
    @JvmField
    val cropper = Cropper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cropImageView = CropImageView(this)
        setContentView(cropImageView)
        intent.data?.let { cropImageView.setImageURI(it) }
    }

    inner class Cropper {
        /** Sets the cut picture as the wallpaper of which (WallpaperManager flags) and closes the screen. */
        fun crop(which: Int) {
            val bitmap = cropImageView.getCroppedBitmap() ?: return
            WallpaperManager.getInstance(this@WallpaperCropperActivity).setBitmap(bitmap, null, true, which)
            finish()
        }
    }
}
