package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import com.welrovan.theme.store.TabView

/** The store feed's live-wallpaper row; its "more" tap (ClickRouter 11) opens the store's live-wallpaper tab. */
class LiveWallpaperFeedView : TabView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
