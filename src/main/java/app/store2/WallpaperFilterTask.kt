package app.store2

import themeinfo.ThemeWallpaperInfo
import kotlin.jvm.internal.Ref
import kotlin.math.min

// Keeps wallpapers matching any preferred keyword and adds up to ten of them in random order.
suspend fun filterWallpapers(image: Ref.ObjectRef<*>, appListAdapter: AppListAdapter): Boolean {
    val filtered = ArrayList<ThemeWallpaperInfo>().apply {
        @Suppress("unchecked_cast")
        (image.element as Iterable<ThemeWallpaperInfo>).forEach { wallpaper ->
            for (word in appListAdapter.prefs().keywords) {
                // break adds a wallpaper once even when several keywords match.
                if (wallpaper.keywords.contains(word)) {
                    add(wallpaper)
                    break
                }
            }
        }
    }
    // Shuffles a copy and appends at most ten; returns whether the list changed.
    return appListAdapter.items.addAll(filtered.toMutableList().apply { shuffle() }.subList(0, min(10, filtered.size)))
}
