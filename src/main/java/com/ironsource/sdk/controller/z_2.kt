package com.ironsource.sdk.controller

import com.welrovan.theme.store.view.WallpaperFeedView

/** A store feed's load ended; kind 1: the wallpaper feed shows the wallpapers read, on the main thread. An error is only printed. */
class z_2(private val target: Any, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        error?.printStackTrace()
        if (kind == 1) {
            val view = target as WallpaperFeedView
            view.post { view.adapter.notifyDataSetChanged() }
        }
    }
}
