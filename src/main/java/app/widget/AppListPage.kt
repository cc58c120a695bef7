package app.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A page of two app lists: the primary list, and a secondary list with its extra row that shows
 * only when there are more than eight apps (TaskRunnable 6 fills both once loaded).
 */
class AppListPage(context: Context) : LinearLayout(context) {
    val primaryAdapter = ItemAdapter()
    val secondaryAdapter = ItemAdapter()
    var primaryItems: List<Any> = emptyList()
    var secondaryItems: List<Any> = emptyList()
    val headerView = View(context)
    val extraView = View(context)
    val footerView = View(context)
    var isLoaded = false

    /** The rows of one list. */
    class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Any> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(View(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }
    }
}
