package hc

import com.welrovan.theme.store.view.ThemeFeedView

/** A feed load ended (type 2: the theme feed): its list shows the themes read; an error is only printed. */
class ThemeCompletion(private val target: Any, private val type: Int) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        error?.printStackTrace()
        if (type == 2) {
            val view = target as ThemeFeedView
            view.post { view.adapter.notifyDataSetChanged() }
        }
    }
}
