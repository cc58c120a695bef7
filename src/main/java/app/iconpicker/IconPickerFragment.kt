/*
 * Bottom sheet showing icon-pack apps in a four-column grid sorted by component name. It owns the
 * coroutine scope and bitmap cache that the adapter and its load tasks share; destroying it
 * cancels the scope, stopping unfinished loads.
 */
package app.iconpicker

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerPanelBinding
import app.studio.ui.BaseBottomSheetFragment
import com.galnerel.edit.studio.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import apps.AppItem

class IconPickerFragment : BaseBottomSheetFragment() {
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Filled on the main thread by finished loads and kept for the fragment's lifetime, so
     * scrolling back shows icons at once.
     */
    val bitmapCache = HashMap<AppItem, Bitmap>()
    /**
     * Called on long press, while onItemSelected is called on a normal tap; both are followed by
     * dismiss.
     */
    var onItemClick: (AppItem) -> Any? = { }
    var onItemSelected: (AppItem) -> Any? = { }
    private lateinit var binding: RecyclerPanelBinding
    private lateinit var adapter: IconAdapter
    private val pendingJobs = mutableListOf<Job>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerPanelBinding.inflate(inflater, container, false)
        adapter = IconAdapter(this)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter
        val mainActivity = requireActivity() as MainActivity
        adapter.submitList(mainActivity.iconPacksFlow.value.sortedWith(compareBy { it.componentName }))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        for (job in pendingJobs) {
            job.cancel()
        }
        scope.cancel()
    }
}
