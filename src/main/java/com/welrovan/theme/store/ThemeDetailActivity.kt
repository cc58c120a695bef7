/*
 * Shows one theme's details from a ThemeInfo passed in the intent: a horizontal snapping preview
 * strip, the theme's name, size and likes, a recommendation list filled by a background loader,
 * and a download button. onCreate wires every view first. After that, startDownload and
 * isDownloaded use dataBean's zipUrl, savePath and name.
 */
package com.welrovan.theme.store

import android.os.AsyncTask
import android.os.Bundle
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.r_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.handlers.ThemePagerSnapHelper
import model.ThemeInfo
import bindings.DetailBinding
import com.bumptech.glide.g
import com.welrovan.theme.store.view.ThemeDetailHeaderBehavior
import com.midelor.ToolbarActivity
import java.io.File
import java.util.ArrayList
import app.customization.ClickDispatcher
import app.handlers.ClickHandler
import storeui.DetailImagesLoader
import app.handlers.DownloadTask
import app.handlers.ThemeDetailAdapter
import app.handlers.ThemeImageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ThemeDetailActivity : ToolbarActivity() {

    /**
     * Set from the intent in onCreate, and both startDownload and isDownloaded read it, so neither
     * may run before onCreate.
     */
    lateinit var dataBean: ThemeInfo
    lateinit var binding: DetailBinding
    val items = ArrayList<ThemeInfo>()
    var imageSize = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageSize = resources.getDimension(R.dimen.theme_detail_preview_image_size).toInt()
        intent.getBooleanExtra("back_to_store", false)
        // The cast needs a ThemeInfo extra under "theme_data". A missing or differently typed
        // extra throws here, and the activity never shows.
        dataBean = intent.getSerializableExtra("theme_data") as ThemeInfo
        binding = DataBindingUtil.setContentView(this, R.layout.activity_theme_detail_layout)
        val imageAdapter = ThemeImageAdapter(this, this)
        binding.previewList.adapter = imageAdapter
        binding.previewList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The params are copied as CoordinatorLayout params so that ThemeDetailHeaderBehavior can
        // be attached, then set back on the list.
        val lp = CoordinatorLayout.LayoutParams(binding.previewList.layoutParams)
        lp.setBehavior(ThemeDetailHeaderBehavior(this, null))
        binding.previewList.layoutParams = lp
        val snapHelper = ThemePagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.previewList)
        binding.previewList.addItemDecoration(imageAdapter.helper)
        binding.themeName.text = dataBean.name
        binding.themeSize.text = dataBean.zipSize.toString() + "M"
        binding.likeCount.text = dataBean.likeCount.toString()
        val iconRes = if (dataBean.liked) R.drawable.ic_show_zan else R.drawable.ic_hide_zan
        binding.likeButton.setImageResource(iconRes)
        val dispatcher = ClickDispatcher(this, 3)
        binding.likeButton.setOnClickListener(dispatcher)
        val adapter = ThemeDetailAdapter(this, this)
        binding.recommendList.adapter = adapter
        val itemDecoration = adapter.itemDecoration
        binding.recommendList.addItemDecoration(itemDecoration)
        val layoutManager = adapter.layoutManager
        binding.recommendList.layoutManager = layoutManager
        // DetailImagesLoader runs on the IO dispatcher in GlobalScope, so it is not cancelled with
        // the activity. The completion handler r_2(adapter, 1) runs when it ends.
        GlobalScope.launch(Dispatchers.IO, block = DetailImagesLoader(this, null)).invokeOnCompletion(r_2(adapter, 1))

        // The preview list's top padding grows by the sum of three dimensions while the other
        // sides keep their padding. For example, 16 + 200 + 75 px adds 291 px.
        var extraPadding = 0
        extraPadding += resources.getDimensionPixelOffset(R.dimen.theme_detail_start_padding)
        extraPadding += resources.getDimensionPixelOffset(R.dimen.theme_detail_preview_header_h)
        extraPadding += resources.getDimensionPixelOffset(R.dimen.t75dp)
        val paddingLeft = binding.previewList.paddingLeft
        val paddingTop = binding.previewList.paddingTop + extraPadding
        val paddingRight = binding.previewList.paddingRight
        val paddingBottom = binding.previewList.paddingBottom
        binding.previewList.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        // When the file already exists, currentText shows the apply label. defaultText is still
        // set to the download label below in either case.
        if (isDownloaded()) {
            val applyText = resources.getString(R.string.detail_theme_apply)
            val button = binding.downloadButton
            button.currentText = applyText
            binding.downloadButton.invalidate()
        }
        val downloadText = resources.getString(R.string.detail_theme_download)
        binding.downloadButton.defaultText = downloadText
        binding.downloadButton.invalidate()
        binding.downloadButton.setOnClickListener(ClickHandler(this, 0))
    }

    fun startDownload() {
        // When g.m0() returns false, a toast is shown and no task is created.
        if (!g.m0()) {
            Toast.makeText(this, R.string.internet_not_available, 1).show()
            return
        }
        val url = dataBean.zipUrl
        val path = dataBean.savePath
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
        // behind them on the serial default.
        DownloadTask(this, url, path, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Joins savePath and name without a separator, so savePath must end with one. With savePath
     * "/x/" and name "Blue", it checks /x/Blue.
     */
    fun isDownloaded(): Boolean {
        val sdRoot = dataBean.savePath
        val fileName = dataBean.name
        val file = File(sdRoot + fileName)
        return file.exists()
    }
}
