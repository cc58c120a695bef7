/*
 * A base fragment that shows a list of OptionEvent items in a four-column vertical grid;
 * subclasses fill it through replaceItems and supply the listener and iconConfig that the options
 * act on.
 */
package app.studio.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding
import com.galnerel.edit.studio.R
import com.galnerel.edit.studio.bean.IconConfig

open class IconListFragment : Fragment() {
    val items: ArrayList<OptionEvent> = ArrayList<OptionEvent>()
    val adapter: OptionAdapter = OptionAdapter(this)
    lateinit var binding: RecyclerBinding
    var iconConfig: IconConfig? = null
    var listener: EditorListener? = null
    /** The option sheet open over this tab, if any (the editor hides its tabs while one is). */
    val mainFragment: Fragment?
        get() = if (isAdded) childFragmentManager.fragments.lastOrNull() else null
    /**
     * Swaps the contents of the same items instance rather than replacing it, then redraws the
     * whole grid.
     */
    fun replaceItems(list: ArrayList<OptionEvent>) {
        items.clear()
        items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_editor_option_list, container, false)
        // binding is lateinit and is only available from here on.
        binding = RecyclerBinding.bind(view)
        binding.recyclerView.setLayoutManager(
            GridLayoutManager(
                this.context,
                4,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        binding.recyclerView.setAdapter(this.adapter)
        return view
    }
}
