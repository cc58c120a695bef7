package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.liveeffectlib.wallpaper.WallpaperItem
import com.welrovan.theme.store.TabView

/** The store feed's live-wallpaper row; its "more" tap (ClickRouter 11) opens the store's live-wallpaper tab. */
class LiveWallpaperFeedView : TabView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** The live wallpapers shown (ActionDispatcher's feed listener fills it), the loading view and the row's adapter. */
    @JvmField val wallpapers = ArrayList<WallpaperItem>()
    @JvmField val binding = Binding(ProgressBar(context).also { addView(it) })
    lateinit var adapter: RecyclerView.Adapter<*>

    class Binding(@JvmField val loadingView: View)
}
