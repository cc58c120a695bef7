/*
 * Previews one theme from a ThemeInfo in the intent. It finds the theme's folder, shows its
 * wallpaper, fills an icon list through ThemePreviewAdapter, and wires the apply, like, customize,
 * back and shape buttons. Coroutines launch in scope, which onDestroy cancels. previewCache is a
 * shared list that onCreate fills in the background only while it holds fewer than 12 entries, and
 * that onDestroy clears. Back closes an open shape fragment before it leaves the screen.
 */
package com.welrovan.theme.store

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import androidx.databinding.DataBindingUtil
import model.ShareTarget
import model.ThemeInfo
import bindings.PreviewBinding
import callbacks.ThemeCallbacks
import ui.click.ClickRouter
import com.bumptech.glide.e_2
import com.welrovan.os14.launcher.hide.SwitchingClickListener
import com.midelor.ToolbarActivity
import common.OptionItem
import common.ThemeUtil
import app.store2.ShapeSelectionFragment
import java.io.File
import java.util.ArrayList
import app.customization.ClickDispatcher
import app.handlers.ClickHandler
import storeui.PreviewRefreshHandler
import app.handlers.ShareIconLoader
import app.handlers.ShareTargetLoader
import app.handlers.ThemePreviewAdapter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ThemePreviewActivity : ToolbarActivity(), CoroutineScope {

    lateinit var binding: PreviewBinding
    lateinit var adapter: ThemePreviewAdapter
    @JvmField
    var wallpaper: Bitmap? = null
    lateinit var bean: ThemeInfo
    lateinit var fileRoot: File
    lateinit var displayMetrics: DisplayMetrics
    var fragment: ShapeSelectionFragment? = null
    lateinit var themeUtil: ThemeUtil
    /** The theme's icon settings, applied with the theme (ClickRouter 1). */
    var iconConfig = ThemeIconConfig()
    @JvmField
    val scope = MainScope()

    /**
     * Delegating to scope means the bare launch calls below run in MainScope and stop when scope
     * is cancelled.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    override fun onBackPressed() {
        // With the shape fragment open, back removes it, restores the shape and apply buttons, and
        // reloads icons on IO, then runs PreviewRefreshHandler when that finishes. Otherwise the
        // default back handling runs.
        if (binding.fragmentContainer.getVisibility() == View.VISIBLE && fragment != null) {
            val manager = supportFragmentManager
            val ft = manager!!.beginTransaction()
            ft.remove(fragment!!)
            ft.commit()
            binding.fragmentContainer.setVisibility(View.GONE)
            fragment = null
            binding.shapeButton.setVisibility(View.VISIBLE)
            binding.applyButton.setVisibility(View.VISIBLE)
            launch(Dispatchers.IO) { ShareIconLoader(this@ThemePreviewActivity).load() }.invokeOnCompletion(PreviewRefreshHandler(this, 0))
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_theme_preview_layout)
        // Only the top padding changes; it is set to the inset from OptionItem.getTopInset.
        val toolbarPadding = OptionItem.getTopInset(this)
        binding.container.setPadding(
            binding.container.getPaddingLeft(),
            toolbarPadding,
            binding.container.getPaddingRight(),
            binding.container.getPaddingBottom()
        )
        bean = intent.getSerializableExtra("theme_data") as ThemeInfo
        // The folder under e_2.f_2 is used if it exists, else the .ThemePlay folder on external
        // storage. fileRoot may still not exist after this.
        fileRoot = File(e_2.f_2, bean.name)
        if (!fileRoot.exists()) {
            val dir = Environment.getExternalStorageDirectory()
            if (dir != null) {
                fileRoot = File(dir.getPath() + "/.ThemePlay/", bean.name)
            }
        }
        displayMetrics = resources.getDisplayMetrics()

        val applyClickListener = ClickRouter(this, 1)
        binding.applyButton.setOnClickListener(applyClickListener)
        binding.themeName.setText(bean!!.name)
        binding.likeCount.setText(bean.likeCount.toString())
        binding.likeButton.setImageResource(if (bean.liked) R.drawable.ic_show_zan else R.drawable.ic_hide_zan)
        binding.likeButton.setOnClickListener(ClickHandler(this, 1))

        // Customize is hidden when OptionItem.isSupported is false or in the
        // launcher.novel.launcher.app.v2 package.
        if (!OptionItem.isSupported ||
            TextUtils.equals(getPackageName(), "launcher.novel.launcher.app.v2")
        ) {
            binding.customizeButton.setVisibility(View.GONE)
        }

        val customizeClickListener = com.google.android.material.datepicker.e_2(this, 3)
        binding.customizeButton.setOnClickListener(customizeClickListener)
        val backClickListener = SwitchingClickListener(this, 1)
        binding.backButton.setOnClickListener(backClickListener)
        val shapeClickListener = ClickDispatcher(this, 4)
        binding.shapeButton.setOnClickListener(shapeClickListener)
        if (fileRoot.exists()) {
            // wallpaper.jpg is preferred, and wallpaper.png is tried only when the jpg is absent.
            var jpg = File(fileRoot, "wallpaper.jpg")
            if (!jpg.exists()) {
                jpg = File(fileRoot, "wallpaper.png")
            }
            if (jpg.exists()) {
                // decodeFile returns null for an image it cannot decode, which clears the view.
                wallpaper = BitmapFactory.decodeFile(jpg.getPath())
                binding.wallpaperView.setImageBitmap(wallpaper)
            }
        }

        // The built-in theme of these launchers shows the bundled wallpaper resource as background.
        if (("com.lover.launcher" == getPackageName()) &&
            (getPackageName() + ".androidL" == bean.packageName)
        ) {
            val resId = resources.getIdentifier("wallpaper_internal_1", "drawable", getPackageName())
            // getIdentifier returns 0 when the drawable is missing. The view then shows whatever
            // wallpaper already holds, which may be the file bitmap or null.
            if (resId > 0) {
                wallpaper = BitmapFactory.decodeResource(resources, resId)
            }
            binding.wallpaperView.setImageBitmap(wallpaper)
        } else if (("com.welrovan.os14.launcher" == getPackageName()) &&
            (getPackageName() + ".ios" == bean.packageName)
        ) {
            val resId = resources.getIdentifier("wallpaper_internal_1", "drawable", getPackageName())
            if (resId > 0) {
                wallpaper = BitmapFactory.decodeResource(resources, resId)
            }
            binding.wallpaperView.setImageBitmap(wallpaper)
        }

        adapter = ThemePreviewAdapter(this, this)
        binding.iconList.setAdapter(adapter)
        binding.iconList.setLayoutManager(adapter.layoutManager)
        binding.iconList.addItemDecoration(adapter.itemDecoration)
        themeUtil = ThemeUtil(this, true)
        // tempRect is shared through the ThemeUtil class and is emptied here.
        ThemeUtil.tempRect.setEmpty()
        // Only a theme that is not yet installed is loaded here, with scale 1, offset 0, enabled
        // set, and the first state flag off.
        if (!bean.isInstalled) {
            themeUtil.scale = 1.0f
            themeUtil.offset = 0
            themeUtil.enabled = true
            themeUtil.states[0] = false
            themeUtil.load(ThemeCallbacks.DEFAULT)
        }

        // With 12 or more cached entries the load is skipped. Since onDestroy clears the cache,
        // each new preview screen loads again.
        if (previewCache.size < 12) {
            launch(Dispatchers.IO) { ShareTargetLoader(this@ThemePreviewActivity).load() }
        }
    }

    override fun onDestroy() {
        // scope is cancelled before super, and previewCache is cleared after it, so the next
        // screen starts with an empty cache.
        scope.cancel()
        super.onDestroy()
        previewCache.clear()
    }

    override fun setupWindowInsets(view: View, applyImmersiveTop: Boolean) {
        // container joins topMarginViews before the base call handles the insets.
        topMarginViews.add(binding.container)
        super.setupWindowInsets(view, applyImmersiveTop)
    }

    companion object {
        @JvmField
        val previewCache = ArrayList<ShareTarget>()
    }
}
