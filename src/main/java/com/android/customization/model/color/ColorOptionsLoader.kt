/*
 * Loads the color options from a repository on a coroutine and reports the result to an optional
 * listener, either as the loaded list or as an error. Two resource flags pick the path: preset
 * options only, a fresh option load that can be merged with bundle options, or a bundle load.
 * Wallpaper-derived options are added after the load when the shared changed flag is set.
 */
package com.android.customization.model.color

import android.content.Context
import manager.ClockFaceCallback
import com.android.wallpaper.util.WallpaperColorWrap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 颜色选项加载器
 */
class ColorOptionsLoader(
    private val repository: ColorOptionsLoader2,
    private val listener: ClockFaceCallback?,
    private val changedFlag: Ref.BooleanRef,
    private val firstWrap: WallpaperColorWrap?,
    private val secondWrap: WallpaperColorWrap?
) {
    private val isFirst: Boolean = true

    suspend fun load() {
        try {
            val context: Context = repository.context
            // When this flag is set, only the preset options are loaded and reported, and the
            // wallpaper step is skipped.
            if (context.resources.getBoolean(2131034117)) {
                repository.loadPresetColorOptions()
                repository.colorOptions?.size
                listener?.onOptionsLoaded(repository.colorOptions)
                return
            }

            if (context.resources.getBoolean(2131034145)) {
                repository.loadColorOptions()
                if (context.packageName == "com.super13.launcher") {
                    // Copy the current options before the bundle load so the merged list is these
                    // followed by at most six from repository.colorOptions after the load, e.g. 4
                    // and 10 give 10 entries.
                    val loadedOptions = ArrayList(repository.colorOptions!!)
                    withContext(Dispatchers.IO) { repository.loadColorBundles() }
                    loadedOptions.addAll(repository.colorOptions?.take(6) ?: ArrayList())
                    repository.colorOptions = loadedOptions
                    // Every merged option gets a true prime tag except the one at index 1.
                    loadedOptions.forEachIndexed { index, colorOption ->
                        colorOption.setPrimeTag(index != 1)
                    }
                }
            } else if (repository.colorOptions == null || isFirst) {
                withContext(Dispatchers.IO) { repository.loadColorBundles() }
            }

            // changedFlag is a shared Ref, so a caller can set it between loads to force the
            // wallpaper options to be added again.
            if (changedFlag.element || isFirst) {
                repository.addWallpaperOptions(firstWrap, secondWrap)
            }
        } catch (th: Throwable) {
            // Rethrowing cancellation lets the coroutine stop normally instead of reaching the
            // listener as an error.
            if (th is CancellationException) throw th
            listener?.onError(th)
            return
        }
        listener?.onOptionsLoaded(repository.colorOptions)
    }
}
