/*
 * Fills the store's "Latest" tab from a JSON config. loadThemes parses each entry into a ThemeInfo
 * and keeps those whose first category is "Latest", then sortThemes reorders them by a saved
 * preference. onResume rebuilds a two-column staggered adapter whenever needsRefresh is set;
 * needsRefresh starts true and onPause sets it again. onRefresh may show a spinner and post a
 * delayed ActionRunnable, and loadThemes dismisses the spinner once a response arrives. The
 * adapter holds the same themes list, so each reload clears and refills that one list.
 */
package com.welrovan.theme.store

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import model.ThemeInfo
import com.bumptech.glide.e_2
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.config.ThemeConfigService
import common.LoadingDialog
import editor.EditorFragment
import java.io.File
import java.util.ArrayList
import java.util.Collections
import util.ListUtils
import org.json.JSONObject
import sorting.AdListener2
import app.handlers.ThemeActivityHolder
import app.ads.ActionRunnable

class ThemeLatestView : TabView {

    /**
     * Null until the first loadThemes. onRefresh dereferences it with !!, so onRefresh must not
     * run before a load.
     */
    var themes: ArrayList<ThemeInfo>? = null
    var adapter: ThemeActivityHolder? = null
    var recyclerView: RecyclerView? = null
    val activity: Activity
    var needsRefresh = true
    /**
     * Never reset, so positions keep counting across reloads. A second load of 10 items numbers
     * them 10 to 19.
     */
    var themeIndex = 0
    var progressDialog: LoadingDialog? = null
    @JvmField
    val handler = Handler()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The cast requires an Activity context, and any other Context throws here.
        activity = context as Activity
        val inflater = LayoutInflater.from(activity)
        inflater.inflate(R.layout.theme_store_latest_layout, this, true)
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        // onResume uses recyclerView with !!, so this must run first.
        recyclerView = findViewById(R.id.recycler_view)
    }

    override fun onDestroyView() {
    }

    /**
     * After a pause, needsRefresh is set, so onResume reloads the emptied list and rebuilds the
     * adapter.
     */
    override fun onPause() {
        needsRefresh = true
        themes?.clear()
        adapter?.release()
    }

    override fun onResume() {
        if (needsRefresh) {
            loadThemes()
            // The old decoration is removed before the new adapter's is added; otherwise spacing
            // would stack with each rebuild.
            adapter?.let { recyclerView!!.removeItemDecoration(it.itemDecoration) }
            adapter?.release()
            // The new adapter gets the same themes list that loadThemes has just refilled.
            val newAdapter = ThemeActivityHolder(activity, themes)
            newAdapter.isStaggered = true
            adapter = newAdapter
            val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            // GAP_HANDLING_NONE keeps the layout manager from moving items between spans to close
            // gaps.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
            recyclerView!!.layoutManager = layoutManager
            recyclerView!!.addItemDecoration(adapter!!.itemDecoration)
            recyclerView!!.adapter = adapter
            needsRefresh = false
        }
    }

    /** The host is going away: the pending timeout and the spinner go with it. */
    fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        progressDialog?.dismiss()
        progressDialog = null
        adapter?.release()
    }

    override fun onRefresh() {
        // The spinner is shown only when none is open and the list is empty. The list is loaded
        // again in every case.
        if (progressDialog == null && themes!!.size == 0) {
            if (!ThemeUtils.isNetworkAvailable(activity)) {
                Toast.makeText(activity, "Network is not available, please check", Toast.LENGTH_SHORT).show()
            } else {
                progressDialog = LoadingDialog(activity)
                progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progressDialog!!.setCancelable(true)
                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog!!.show()
                // ActionRunnable(this, 9) runs after 5000 ms unless onDestroy removes it first.
                handler.postDelayed(ActionRunnable(this, 9), 5000L)
            }
        }
        loadThemes()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Runs on the calling thread. The list is cleared first, so a failed fetch or parse leaves it
     * empty.
     */
    private fun loadThemes() {
        if (themes != null) {
            themes!!.clear()
        } else {
            themes = ArrayList()
        }
        var respone: String? = null
        try {
            // Any exception leaves the response null, which skips both parsing and the spinner
            // dismiss below.
            respone = ThemeConfigService.loadConfig()
        } catch (ignored: Exception) {
        }
        if (respone != null) {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            val tmp = ArrayList<ThemeInfo>()
            try {
                val inner = JSONObject(respone)
                val body = inner.getJSONArray("themes")
                for (i in 0 until body.length()) {
                    val item = body.getJSONObject(i)
                    val bean = ThemeInfo()
                    // tags, categories, previews and detailPreviews are the bean's own lists,
                    // filled in place below.
                    val tags: ArrayList<String> = bean.tags
                    val category: ArrayList<String> = bean.categories
                    val previewUrls = bean.previews
                    val previewUrls919 = bean.detailPreviews
                    bean.name = item.optString("theme_name")
                    bean.savePath = e_2.f_2
                    bean.id = item.optInt("theme_id")
                    bean.likeCount = item.optInt("theme_like")
                    bean.zipSize = item.optDouble("zip_size")
                    // Only a prime_tag of exactly 1 marks a theme prime, but in the
                    // com.welrovan.os.launcher package every theme is prime.
                    bean.isPrime = item.optInt("prime_tag") == 1
                    if (("com.welrovan.os.launcher" == getContext().getPackageName())) {
                        bean.isPrime = true
                    }
                    previewUrls.clear()
                    val preview = item.optJSONArray("theme_preview")
                    if (preview != null) {
                        for (j in 0 until preview.length()) {
                            // Uri.encode escapes characters outside its unreserved set and the
                            // listed ones. So "a b.png" becomes "a%20b.png", while ":" and "/"
                            // stay as they are.
                            previewUrls.add(Uri.encode(preview.getString(j), "-![.:/,%?&=]"))
                        }
                        val flags = PreferenceManager.getDefaultSharedPreferences(activity)
                        val test = flags.getBoolean("theme_test_mode", false)
                        // In test mode the regular previews are also copied into detailPreviews. A
                        // theme_preview_9-19 array below clears and replaces them.
                        if (test) {
                            for (j in 0 until preview.length()) {
                                previewUrls919.add(Uri.encode(preview.getString(j), "-![.:/,%?&=]"))
                            }
                        }
                    }
                    val preview91 = item.optJSONArray("theme_preview_9-19")
                    if (preview91 != null) {
                        previewUrls919.clear()
                        for (j in 0 until preview91.length()) {
                            previewUrls919.add(Uri.encode(preview91.getString(j), "-![.:/,%?&=]"))
                        }
                    }
                    // previewUrl prefers the first detail preview and falls back to the first
                    // regular preview. With neither, it is left unset.
                    if (ListUtils.isNotEmpty(previewUrls919)) {
                        bean.previewUrl = previewUrls919[0]
                    } else if (ListUtils.isNotEmpty(previewUrls)) {
                        bean.previewUrl = previewUrls[0]
                    }
                    category.clear()
                    // A missing "category_name" or "tag_category" throws. Since themes is filled
                    // only after the loop, one bad item leaves the whole tab empty.
                    val categoryArr = item.getJSONArray("category_name")
                    for (j in 0 until categoryArr.length()) {
                        category.add(categoryArr.getString(j))
                    }
                    if (category.isNotEmpty()) {
                        // The first category_name entry becomes the category that the "Latest"
                        // filter below compares.
                        bean.category = category[0]
                    }
                    tags.clear()
                    val tagArr = item.getJSONArray("tag_category")
                    for (j in 0 until tagArr.length()) {
                        tags.add(tagArr.getString(j))
                    }
                    bean.zipUrl = Uri.encode(item.optString("zip_url"), "-![.:/,%?&=]")
                    bean.fromNetwork = true
                    bean.packageName = "com.welrovan.theme." + bean.name
                    // Drop the 19-character "com.welrovan.theme." prefix to get the file name
                    val targetFile = bean.packageName.substring(19)
                    // The file checked is savePath + name, the same path that
                    // ThemeDetailActivity.isDownloaded uses.
                    val target = File(bean.savePath + targetFile)
                    if (target.exists()) {
                        bean.isDownloaded = true
                    }
                    bean.position = themeIndex++
                    tmp.add(bean)
                }
                // Only entries whose category equals "Latest", ignoring case, reach themes. For
                // example, "latest" passes and "New" does not.
                for (info in tmp) {
                    if (info.category.equals("Latest", ignoreCase = true)) {
                        themes!!.add(info)
                    }
                }
                sortThemes()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun sortThemes() {
        // Order 0 moves keyword-matching themes to the front in random order and sorts the rest
        // with EditorFragment(3). Order 1 shuffles everything, and order 2 sorts with
        // AdListener2(1). Any other value leaves the order unchanged.
        val themes = themes!!
        if (ListUtils.isNotEmpty(themes)) {
            val sp = activity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE)
            val order = sp.getInt("theme_latest_sort", 0)
            if (order == 0) {
                val tmp = ArrayList<ThemeInfo>()
                // Walking backwards keeps a removal from skipping the next element. With A, B, C
                // where only B matches, tmp gets B and themes becomes A, C before the sort.
                for (i in themes.size - 1 downTo 0) {
                    val bean = themes[i]
                    // tagKeywords must be non-null here. The contains check stops a theme that
                    // matches two keywords from being added twice.
                    for (keyword in KKStoreTabHostActivity.tagKeywords!!) {
                        if (!tmp.contains(bean)) {
                            if (bean.tags.contains(keyword) || bean.categories.contains(keyword)) {
                                tmp.add(bean)
                                themes.remove(bean)
                            }
                        }
                    }
                }
                Collections.shuffle(tmp)
                Collections.sort(themes, EditorFragment(3))
                tmp.addAll(themes)
                themes.clear()
                themes.addAll(tmp)
            } else if (order == 1) {
                Collections.shuffle(themes)
            } else if (order == 2) {
                Collections.sort(themes, AdListener2(1))
            }
        }
        // The adapter is notified even when the list was empty and nothing was sorted.
        adapter?.notifyDataSetChanged()
    }

    companion object {
        @JvmField
        val ZERO = 0

        /** Read by the sort dialog. */
        @JvmField
        var sortMode = 0
    }
}
