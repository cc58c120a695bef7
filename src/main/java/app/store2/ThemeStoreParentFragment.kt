package app.store2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The store's THEME page: it holds the online theme store (ThemeFragment) as its child, and selectTab(index)
 * shows that child's page index (its action button asks for page 2).
 */
class ThemeStoreParentFragment : BaseStoreFragment() {
    val themeFragment = ThemeFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction().replace(view.id, themeFragment).commit()
    }

    fun selectTab(index: Int) {
        themeFragment.selectPage(index)
    }
}
