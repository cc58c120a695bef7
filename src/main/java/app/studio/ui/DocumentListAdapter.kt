/*
 * Lists DocumentFile entries by name, with the .zip suffix removed. Taps, together with the tapped
 * item, go to the listener passed in, and list updates are diffed by DocumentDiffCallback.
 */
package app.studio.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.handlers.ItemClickHandler
import com.galnerel.edit.studio.R

class DocumentListAdapter(val listener: (DocumentFile) -> Unit) :
    ListAdapter<DocumentFile, RecyclerView.ViewHolder>(DocumentDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DocumentViewHolder
        val item = getItem(position)
        val textView = holder.textView
        // substringBeforeLast keeps the whole name when ".zip" is absent: "neon.zip" shows "neon",
        // while "Default" stays "Default". A null name leaves the text null.
        textView.text = item.name?.let { it.substringBeforeLast(".zip") }

        // A new handler is set on every bind, so each click carries the item currently at this
        // position.
        holder.itemView.setOnClickListener(ItemClickHandler(3, holder.listener, item))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.document_item, parent, false)
        return DocumentViewHolder(this, view)
    }
}
