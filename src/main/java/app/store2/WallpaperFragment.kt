package app.store2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welrovan.theme.store.TabView
import com.welrovan.theme.store.view.WallpaperFeedView

/**
 * The store's wallpaper tab: its latest, category and feed pages; testMode (ui.toggle's
 * TestModeToggleListener 2) is kept for the running process. The simple store shows the feed
 * (WallpaperFeedView).
 */
class WallpaperFragment : BaseStoreFragment() {
    @JvmField
    var mLatestView: TabView? = null
    @JvmField
    var mCategoryView: TabView? = null
    @JvmField
    var mFeedView: TabView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (isSimpleStore) {
            mFeedView = WallpaperFeedView(requireContext(), null).apply { onCreateView(savedInstanceState) }
        }
        return mFeedView
    }

    companion object {
        @JvmField
        var testMode = false
    }
}
