package com.welrovan.theme.store

import android.os.Bundle
import com.midelor.ToolbarActivity
import com.welrovan.theme.store.view.CropImageView

/** Cuts a picture (the Intent's data) to a wallpaper's shape: the picture in a CropImageView, whose shape the ratio choices set. */
class WallpaperCropperActivity : ToolbarActivity() {
    lateinit var cropImageView: CropImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cropImageView = CropImageView(this)
        setContentView(cropImageView)
        intent.data?.let { cropImageView.setImageURI(it) }
    }
}
