/*
 * Shows a feed of themes in a tab and reloads it from the stored theme config when the tab resumes
 * or is refreshed. The constructor inflates the feed layout. It wires the RecyclerView to an
 * OptionsFragment adapter, using that adapter's layout manager and decoration, and adds an action
 * icon. onResume and onRefresh launch a ThemeLoader coroutine on the view's MainScope with a
 * ThemeCompletion handler, and onPause cancels the running children. loadThemes, a companion
 * function that takes the view, parses the config JSON into ThemeInfo entries and refills the
 * view's themes list.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.net.Uri
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import c7.FeedViewBinding
import com.welrovan.theme.R
import com.welrovan.theme.store.TabView
import com.welrovan.theme.store.config.ThemeConfigService
import ui.click.ClickRouter
import model.ThemeInfo
import hc.ThemeCompletion
import util.ListUtils
import n7.OptionItem
import n7.OptionsFragment
import n7.ThemeLoader
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import java.io.File

class ThemeFeedView : TabView, CoroutineScope {

    /**
     * Delegating to scope makes the bare launch calls below run in MainScope. That scope uses the
     * main dispatcher and a SupervisorJob, so a failed load does not cancel the scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    val scope = MainScope()

    lateinit var binding: FeedViewBinding
    lateinit var actionButton: ImageView

    val themes = mutableListOf<ThemeInfo>()
    /**
     * Created during property initialisation, before the constructor body inflates binding, so
     * binding is still uninitialised while this constructor call runs.
     */
    val adapter = OptionsFragment(this)
    val spanCount = 2
    var itemSpacing = 0
    /**
     * Starts at defaultPage, which is 0.
     */
    var pageIndex = defaultPage

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131559226, this, true)
        // getDimension returns pixels as a float, and toInt truncates the fraction.
        itemSpacing = context.resources.getDimension(R.dimen.space_36).toInt()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = adapter.layoutManager
        binding.recyclerView.addItemDecoration(adapter.decoration)

        LayoutInflater.from(context).inflate(R.layout.theme_action_icon, this, true)
        // The !! throws if theme_action_icon has no view with id action_button, so the inflate on
        // the line above must come first.
        actionButton = findViewById<ImageView>(R.id.action_button)!!

        binding.recyclerView.addOnScrollListener(OptionItem(this))
        actionButton.setOnClickListener(ClickRouter(context, 12))
    }

    override fun onResume() {
        // Each resume starts a fresh ThemeLoader coroutine. ThemeCompletion(this, 2) runs when
        // that coroutine finishes, fails or is cancelled by onPause.
        launch(block = ThemeLoader(this))
            .invokeOnCompletion(ThemeCompletion(this, 2))
    }

    override fun onPause() {
        // cancelChildren stops in-flight loads but leaves the scope's job active, so the next
        // onResume can still launch.
        coroutineContext.cancelChildren()
    }

    override fun onRefresh() {
        // Same load path as onResume.
        launch(block = ThemeLoader(this))
            .invokeOnCompletion(ThemeCompletion(this, 2))
    }

    companion object {
        const val defaultPage = 0

        fun loadThemes(view: ThemeFeedView) {
            val themes = view.themes
            // Cleared before parsing, so a missing config or a missing themes array leaves the
            // feed empty rather than stale.
            themes.clear()

            val feedJson = ThemeConfigService.getThemeConfig() ?: return

            val array = JSONObject(feedJson).optJSONArray("themes") ?: return
            val len = array.length()
            val list = mutableListOf<ThemeInfo>()
            for (i in 0 until len) {
                // Each element must be a JSON object. Any other value throws ClassCastException
                // and aborts the whole load after themes was already cleared.
                val obj = array.get(i) as JSONObject
                val theme = ThemeInfo().apply {
                    val previews = previews
                    val detailPreviews = detailPreviews
                    name = obj.optString("theme_name")
                    savePath = com.bumptech.glide.e_2.f_2
                    id = obj.optInt("theme_id")
                    likeCount = obj.optInt("theme_like")
                    zipSize = obj.optDouble("zip_size")
                    // optInt yields 0 when prime_tag is missing or not a number, so only a value
                    // of 1 marks the theme prime.
                    isPrime = 1 == obj.optInt("prime_tag")
                    val previewArray = obj.optJSONArray("theme_preview")
                    if (previewArray != null) {
                        var i = 0
                        val len = previewArray.length()
                        while (i < len) {
                            previewArray.getString(i).let {
                                // Uri.encode percent-escapes everything except letters, digits,
                                // its default unreserved marks and the listed characters. URL
                                // structure survives, while a space becomes %20.
                                previews.add(Uri.encode(it, "-![.:/,%?&=]"))
                            }
                            i++
                        }
                        // Add origin previews into 9-19 set when theme_test_mode is on.
                        val context = view.context
                        // In test mode the regular previews are also copied into detailPreviews.
                        // That copy survives only when the theme has no theme_preview_9-19 array,
                        // because that array clears detailPreviews below.
                        if (PreferenceManager.getDefaultSharedPreferences(context)
                                .getBoolean("theme_test_mode", false)) {
                            i = 0
                            while (i < len) {
                                previewArray.getString(i).let {
                                    detailPreviews.add(Uri.encode(it, "-![.:/,%?&=]"))
                                }
                                i++
                            }
                        }
                    }
                    // When present, this array replaces whatever detailPreviews already held,
                    // including the test-mode copies.
                    obj.optJSONArray("theme_preview_9-19")?.let { array ->
                        detailPreviews.clear()
                        var i = 0
                        val len = array.length()
                        while (i < len) {
                            array.getString(i).let {
                                detailPreviews.add(Uri.encode(it, "-![.:/,%?&=]"))
                            }
                            i++
                        }
                    }
                    // previewUrl stays unset when no previews exist.
                    if (ListUtils.isNotEmpty(previews)) {
                        previewUrl = previews[0]
                    }
                    val tags = tags
                    // tags receives the tag_category entries first, then the category_name
                    // entries, with no de-duplication. Any non-string element throws
                    // ClassCastException.
                    var categoryArray = obj.optJSONArray("tag_category")
                    if (categoryArray != null) {
                        var i = 0
                        val len = categoryArray.length()
                        while (i < len) {
                            (categoryArray.get(i) as String).let {
                                tags.add(it)
                            }
                            i++
                        }
                    }
                    categoryArray = obj.optJSONArray("category_name")
                    if (categoryArray != null) {
                        var i = 0
                        val len = categoryArray.length()
                        while (i < len) {
                            (categoryArray.get(i) as String).let {
                                tags.add(it)
                                // category takes the first category_name entry. If that array is
                                // empty or absent, category keeps the value ThemeInfo started
                                // with.
                                if (i == 0) {
                                    category = it
                                }
                            }
                            i++
                        }
                    }
                    // zip_url is escaped with the same allowed characters as the preview URLs.
                    zipUrl = Uri.encode(obj.optString("zip_url"), "-![.:/,%?&=]")
                    fromNetwork = true
                    // The substring(19) below depends on the prefix "com.welrovan.theme." being
                    // exactly 19 characters long.
                    packageName = android.support.v4.media.a_2.k("com.welrovan.theme.", name)
                    // Strip the "com.welrovan.theme." prefix to get the local theme folder name.
                    if (File(android.support.v4.media.a_2.C(savePath, packageName.substring(19))).exists()) {
                        // The theme counts as downloaded when the path built from savePath and the
                        // stripped name exists, whether it is a file or a folder.
                        isDownloaded = true
                    }

                    detailPreviews.toString()
                }
                list.add(theme)
            }

            // themes is empty at this point, so the limit is min(20, list.size). For example, 35
            // parsed entries keep the first 20, 5 entries keep all 5, and an empty list gives
            // subList(0, 0).
            themes.addAll(list.subList(0, Math.min(Math.max(1, 20 - themes.size),
                list.size)))

            themes.size
        }
    }
}
