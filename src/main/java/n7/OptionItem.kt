package n7

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.view.ThemeFeedView

/** The feed's scrolling: its action button hides while the list moves down and shows when it moves back up. */
class OptionItem(private val view: ThemeFeedView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            view.actionButton.visibility = View.GONE
        } else if (dy < 0) {
            view.actionButton.visibility = View.VISIBLE
        }
    }
}
