/*
 * Switches the header between the preview card and the search view for each emitted HeaderState,
 * keeping exactly one of the two visible.
 */
package app.jalrovik.handlers

import android.view.View
import com.galnerel.edit.studio.MainActivity

suspend fun collectHeaderState(entity: MainActivity) {
    entity.previewFlow.collect { state ->
        when (state) {
            is HeaderState.Normal -> {
                entity.binding.previewCard.visibility = View.VISIBLE
                entity.binding.searchView.visibility = View.GONE
            }

            is HeaderState.Search -> {
                entity.binding.previewCard.visibility = View.GONE
                entity.binding.searchView.visibility = View.VISIBLE
            }
        }
    }
}
