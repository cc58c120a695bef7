package callbacks

import loader.BatchLoader

/** A load's end, told to target by kind: 3, a BatchLoader's batch is loaded and no longer pending. */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) {
    fun onLoaded() {
        when (kind) {
            3 -> (target as BatchLoader).pendingItems.clear()
        }
    }
}
