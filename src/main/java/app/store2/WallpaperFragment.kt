package app.store2

import com.welrovan.theme.store.TabView

/**
 * The store's wallpaper tab: its latest, category and feed pages; testMode (ui.toggle's
 * TestModeToggleListener 2) is kept for the running process.
 */
class WallpaperFragment : BaseStoreFragment() {
    @JvmField
    var mLatestView: TabView? = null
    @JvmField
    var mCategoryView: TabView? = null
    @JvmField
    var mFeedView: TabView? = null

    companion object {
        @JvmField
        var testMode = false
    }
}
