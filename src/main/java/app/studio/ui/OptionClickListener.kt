/*
 * Passes the tapped OptionEvent to the host's listener, and does nothing when no listener is set.
 */
package app.studio.ui

import android.view.View

class OptionClickListener(val host: IconListFragment, val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        host.listener?.let {
            it.onSelected(host.items[position] as OptionEvent)
        }
    }
}
