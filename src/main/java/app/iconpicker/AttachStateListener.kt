/*
 * Cancels a cell's icon-loading job once its view leaves the window, then unregisters itself so it
 * fires only once.
 */
package app.iconpicker

import android.view.View
import kotlinx.coroutines.Job

class AttachStateListener(
    private val job: Job,
    private val holder: IconViewHolder
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) { }

    override fun onViewDetachedFromWindow(v: View) {
        job.cancel()
        holder.binding.root.removeOnAttachStateChangeListener(this)
    }
}
