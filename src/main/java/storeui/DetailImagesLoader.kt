/*
 * Loads the store config, walks its "themes" array and turns each qualifying entry into a
 * ThemeInfo. It fills in the name, id, likes, size, prime flag, tags, previews and categories, and
 * sets a shared save path. The whole list is built locally first and then swapped into
 * activity.items in one locked step.
 */
package storeui

import com.bumptech.glide.e_2
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.config.ThemeConfigService
import kotlinx.coroutines.CoroutineScope
import model.ThemeInfo
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Fills the detail screen's recommended list (activity.items) off the main thread: the store config's other
 * themes of the shown theme's category (every other theme when it names none), each with its name, likes,
 * first preview, package address and the folder it is unpacked in.
 */
class DetailImagesLoader(val activity: ThemeDetailActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ThemeConfigService.loadConfig(activity)
        // With no config text or no "themes" array it returns early and leaves the current items
        // as they were.
        val array = JSONObject(ThemeConfigService.getThemeConfig() ?: return).optJSONArray("themes") ?: return
        val shown = activity.dataBean
        // The shown theme's own category wins, otherwise its first listed one is used. When both
        // are missing the category is null and only the name filter applies.
        val category = shown.category ?: shown.categories.firstOrNull()
        val found = ArrayList<ThemeInfo>()
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            val name = obj.optString("theme_name")
            val categories = strings(obj.optJSONArray("category_name"))
            // For example, if the shown theme "A" is in "Nature", then "B" with ["City","Nature"]
            // is kept, while "C" with ["City"] and "A" itself are skipped.
            if (name == shown.name || (category != null && category !in categories)) continue
            found.add(ThemeInfo().apply {
                this.name = name
                id = obj.optInt("theme_id")
                likeCount = obj.optInt("theme_like")
                zipSize = obj.optDouble("zip_size")
                // A missing prime_tag reads as 0, so the theme is not prime.
                isPrime = 1 == obj.optInt("prime_tag")
                newHotTag = obj.optInt("new_hot_tag")
                zipUrl = obj.optString("zip_url")
                savePath = e_2.f_2
                this.categories.addAll(categories)
                this.category = categories.firstOrNull()
                previews.addAll(strings(obj.optJSONArray("theme_preview")))
                detailPreviews.addAll(strings(obj.optJSONArray("theme_preview_9-19")))
                previewUrl = previews.firstOrNull()
            })
        }
        // Readers that lock on the same list see either the old items or the complete new set.
        synchronized(activity.items) {
            activity.items.clear()
            activity.items.addAll(found)
        }
    }

    /**
     * A null array gives an empty list.
     */
    private fun strings(array: JSONArray?): List<String> =
        if (array == null) emptyList() else (0 until array.length()).map { array.optString(it) }
}
