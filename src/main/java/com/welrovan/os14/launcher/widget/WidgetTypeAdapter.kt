/*
 * Shows each ClockFreeStyleBean style as a row built in code: a FrameLayout holding its name and a
 * hidden ProgressBar at the end. A row is marked selected when its style name equals the edited
 * widget's type. A tap goes to a WidgetDownloadClickListener, which is handed this adapter, the
 * list and the row's progress bar.
 */
package com.welrovan.os14.launcher.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The compose widget sheet's list of styles: a row per style with its name (the widget's own style
 * marked) and a loading view; a tap applies the style, after its download where it has files
 * (WidgetDownloadClickListener).
 */
class WidgetTypeAdapter(
    val dialogFragment: ComposeWidgetBottomDialogFragment,
    val widgetType: Int,
    val styles: List<ClockFreeStyleBean>
) : RecyclerView.Adapter<WidgetTypeAdapter.StyleHolder>() {

    class StyleHolder(val root: FrameLayout, val nameView: TextView, val loadingView: ProgressBar) :
        RecyclerView.ViewHolder(root)

    /**
     * Set once the adapter is attached; still null before that, so binding falls back to the row's
     * parent.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleHolder {
        val root = FrameLayout(parent.context)
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val nameView = TextView(parent.context)
        val loadingView = ProgressBar(parent.context)
        // Starts hidden; the row's click listener is handed this view.
        loadingView.visibility = View.GONE
        root.addView(nameView)
        root.addView(loadingView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        return StyleHolder(root, nameView, loadingView)
    }

    override fun onBindViewHolder(holder: StyleHolder, position: Int) {
        val style = styles[position]
        holder.nameView.text = style.name
        // Matches by name: with widget type "a" and styles "a" and "b", only row 0 is selected.
        holder.root.isSelected = style.name == dialogFragment.composeWidgetView.widgetType
        holder.root.setOnClickListener(WidgetDownloadClickListener(style, dialogFragment, widgetType, this,
            recyclerView ?: holder.root.parent as RecyclerView, holder.loadingView))
    }

    /**
     * Reads styles on each call, so the row count follows that list after a notify.
     */
    override fun getItemCount(): Int = styles.size
}
