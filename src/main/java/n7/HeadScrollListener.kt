package n7

import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.view.CustomRecyclerView
import com.welrovan.theme.store.view.WallpaperDetailHeadBehavior

/**
 * The scroll listener WallpaperDetailHeadBehavior puts on the detail screen's list: it moves the
 * header (the behavior's headerView) up with the list, by at most the distance between the
 * collapsed and the expanded offsets, and hands each scroll on to the list's earlier listener.
 */
class HeadScrollListener(val behavior: WallpaperDetailHeadBehavior, target: CustomRecyclerView) :
    RecyclerView.OnScrollListener() {

    /** The list this listener is set on. */
    var recycler: CustomRecyclerView? = target

    /** The list's listener before this one, given back when the behavior moves to another list. */
    var listener: RecyclerView.OnScrollListener? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        listener?.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        listener?.onScrolled(recyclerView, dx, dy)
        val header = behavior.headerView ?: return
        val range = (behavior.collapseOffset - behavior.expandOffset).coerceAtLeast(0f)
        header.translationY = -recyclerView.computeVerticalScrollOffset().toFloat().coerceIn(0f, range)
    }
}
