/*
 * Suspends while it passes each configHolder value to a MainFlowCollector in mode 0.
 */
package app.jalrovik.handlers

import com.galnerel.edit.studio.MainActivity

suspend fun collectFlowCoroutine(activity: MainActivity) {
            activity.configHolder.collect(MainFlowCollector(activity, 0))
}
