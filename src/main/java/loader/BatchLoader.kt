package loader

import callbacks.CallbackDispatcher

/**
 * Items waiting to be loaded, handed to worker in one batch (ThemeDispatchRunnable 5); the worker
 * reports to a CallbackDispatcher of kind 3, which clears them.
 */
class BatchLoader(@JvmField val worker: Worker) {
    @JvmField val pendingItems = ArrayList<Any?>()

    fun interface Worker {
        fun load(items: List<Any?>, callback: CallbackDispatcher)
    }
}
