package app.studio.ui

import android.view.View
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import com.welrovan.os14.launcher.R

/** One archive row of the icon pack picker: its name, and the list's pick callback. */
class DocumentViewHolder(adapter: DocumentListAdapter, view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    val textView: TextView = view.findViewById<TextView>(R.id.document_name)!!
    val listener: (DocumentFile) -> Unit = adapter.listener
}
