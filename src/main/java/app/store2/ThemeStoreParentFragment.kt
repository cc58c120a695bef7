/*
 * Hosts ThemeFragment as a child inside a FrameLayout whose id is generated once and kept in the
 * saved instance state. After recreation, the container therefore keeps the same id. selectTab
 * forwards the page index straight to the child.
 */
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

    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply {
            if (containerId == View.NO_ID) {
                // Reads the saved id only when none is held yet; on a first creation
                // savedInstanceState is null and the id stays NO_ID.
                containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID) ?: View.NO_ID
            }
            if (containerId == View.NO_ID) containerId = View.generateViewId()
            id = containerId
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation. replace removes any fragment already in the container
        // before adding themeFragment, so copies never stack.
        childFragmentManager.beginTransaction().replace(view.id, themeFragment).commit()
    }

    fun selectTab(index: Int) {
        themeFragment.selectPage(index)
    }

    private companion object {
        const val KEY_CONTAINER_ID = "theme_store_container_id"
    }
}
