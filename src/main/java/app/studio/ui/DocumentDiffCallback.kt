/*
 * Diff rules for document lists: two items are the same when the DocumentFile objects are equal,
 * and their contents are unchanged when the names match.
 */
package app.studio.ui

import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.DiffUtil

class DocumentDiffCallback : DiffUtil.ItemCallback<DocumentFile>() {
    override fun areContentsTheSame(oldItem: DocumentFile, newItem: DocumentFile): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areItemsTheSame(oldItem: DocumentFile, newItem: DocumentFile): Boolean {
        return oldItem == newItem
    }
}
