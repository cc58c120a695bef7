/*
 * Collects iconPacksHolder and hands each emission to an ActivityFlowCollector for this activity.
 */
package app.jalrovik.handlers

import com.galnerel.edit.studio.MainActivity

suspend fun collectActivityState(entity: MainActivity) {
    entity.iconPacksHolder.collect(ActivityFlowCollector(entity))
}
