/*
 * Routes a click to one of many unrelated screens: the integer type fixed at construction picks a
 * branch, and that branch casts target to the class it expects, so the two must be built as a pair
 * or the cast throws ClassCastException. Branches read and change state on their target, such as
 * favorite flags and like counts, theme files, fragments or seek bar values, and some finish the
 * target activity. Types 0 to 18 have their own branches; any other value falls through to the
 * seek bar reset branch.
 */
package app.customization

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.settings.ui.SelectionDialog
import app.settings.ui.ThemeIconFragment
import app.store2.ThemeFragment
import app.store2.WallpaperItemFragment
import app.studio.ui.IconPackDialogFragment
import app.studio.ui.LogoFragment
import app.thumbnail.SnapshotTask
import com.android.customization.picker.theme.CustomThemeActivity
import com.android.wallpaper.widget.BottomActionBar
import com.bumptech.glide.f
import com.example.search.SearchActivity
import com.galnerel.edit.studio.views.SeekbarContainerView
import com.welrovan.os14.launcher.util.FileUtil
import com.welrovan.os14.widget.ParallaxWallpaperDisplayWidgetView
import com.welrovan.os14.widget.clock.ClockSettingActivity
import com.welrovan.os14.widget.flip.FlipConfigAction
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.theme.store.ThemeSearchMainActivity
import com.welrovan.theme.store.view.WallpaperFeedView
import com.lib.request.PrefUtils
import com.parallax.compat.ParallaxWallpaperActivity
import com.weather.widget.LiuDigtalClock
import com.widgetbox.lib.framewidget.AddImageView
import com.widgetbox.lib.framewidget.FrameEditActivity
import util.MainExecutor
import favorites.FavoriteStore
import frame.FrameEditHolder
import grid.GridSettingsFragment
import sections.GridSettingsEntry
import themepicker.ThemeStepHost
import util.ListUtils

/**
 * target is held as Any and cast only inside onClick, so a wrong type and target pairing fails on
 * the first click, not at construction.
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val s = target as IconDecoratorController
                // The icon edit sheet opens only when at least one option is selected, and the
                // controller's context must be a FragmentActivity to supply the fragment manager.
                if (ListUtils.hasItems(s.selectedOptions)) {
                    (s.context as androidx.fragment.app.FragmentActivity).let {
                        ThemeIconFragment.showIconEditBottomSheet(it.supportFragmentManager, 0, s.iconStyle)
                    }
                }
            }
            1 -> {
                val s = target as GridSettingsEntry
                // A new grid settings fragment is made on every click and handed to the host,
                // which must be a ThemeIconFragment.
                val fragment = GridSettingsFragment()
                (s.host as ThemeIconFragment).replaceSectionFragment(fragment)
            }
            2 -> {
                val s = target as FlipConfigAction
                val context = s.sheet
                // The style currently chosen in the sheet is applied first, then the sheet is
                // dismissed.
                FlipWidgetConfigBottomSheet.applyStyle(context, FlipWidgetConfigBottomSheet.getSelectedStyle(context))
                FlipWidgetConfigBottomSheet.dismissSheet(context)
            }
            3 -> {
                val s = target as ThemeDetailActivity
                // The old favorite flag picks the branch, and the flag is flipped only at the end,
                // after the count is saved and shown. For example, favorite true with likeCount 5
                // lowers the count to 4, removes the favorite, saves 4 under the package name and
                // leaves favorite false.
                if (s.dataBean.favorite) {
                    s.dataBean.likeCount = s.dataBean.likeCount - 1
                    s.binding.likeButton.setImageResource(2131231970)
                    ThemeUtils.removeFavorite(s, s.dataBean)
                    ThemeUtils.setFavorite(s, s.dataBean.packageName, false)
                } else {
                    s.dataBean.likeCount = s.dataBean.likeCount + 1
                    s.binding.likeButton.setImageResource(2131231971)
                    ThemeUtils.addFavorite(s, s.dataBean)
                    ThemeUtils.setFavorite(s, s.dataBean.packageName, true)
                }
                val id = s.dataBean.packageName
                val count = s.dataBean.likeCount
                // The count is saved per theme, keyed by its package name.
                ThemeUtils.saveLikeCount(s, count, id)
                s.binding.likeCount.text = s.dataBean.likeCount.toString()
                s.dataBean.favorite = !s.dataBean.favorite
            }
            4 -> {
                val s = target as ThemePreviewActivity
                val l = ThemePreviewActivity.previewCache
                // The theme directory and its sibling archive are removed only when the directory
                // exists; the activity finishes in either case.
                if (s.fileRoot.exists()) {
                    val parentFile = s.fileRoot.parentFile
                    PrefUtils.deleteFile(s.fileRoot)
                    val list = parentFile?.listFiles()
                    if (list != null) {
                        for (file in list) {
                            // Encoded spaces become spaces before matching, and only the first
                            // file whose path ends with the directory name plus .zip is deleted;
                            // for a directory named Ocean, Ocean.zip in the same parent is
                            // removed.
                            val path = file.absolutePath.replace("%20", " ")
                            if (path.endsWith(s.fileRoot.name + ".zip", false)) {
                                file.delete()
                                break
                            }
                        }
                    }
                    // For themes that adapt icon colors, the cached file stored under
                    // icon_color_adapter_pack and the pack name is deleted as well, but only when
                    // that pack name is non-empty.
                    if (s.themeUtil.isIconColorAdapterTheme && s.themeUtil.iconPack != null) {
                        val provider = s.themeUtil.iconPack
                        if (provider != null) {
                            val n2 = provider.packName
                            if (n2 != null && n2.length > 0) {
                                val file = PrefUtils.getCacheFile(s, "icon_color_adapter_pack", s.themeUtil.iconPack?.packName ?: "")
                                file.toString()
                                if (file.exists()) {
                                    FileUtil.deleteFile(file.absolutePath)
                                }
                            }
                        }
                    }
                    // setPackage limits the uninstall broadcast to this app's own package; the
                    // theme's package name goes into both extras.
                    val intent = Intent("uninstall_theme")
                    intent.setPackage(s.packageName)
                    intent.putExtra("uninstall_pkg", s.bean.packageName)
                    intent.putExtra("uninstall_name", s.bean.packageName)
                    s.sendBroadcast(intent)
                }
                s.finish()
            }
            5 -> {
                val s = target as com.videoclip.MainActivity
                val i = com.videoclip.MainActivity.pickMode
                s.openPicker(1001)
            }
            6 -> {
                LiuDigtalClock.onClockClick(target as LiuDigtalClock, v)
            }
            7 -> {
                val s = target as ThemeFragment
                val i = ThemeSearchMainActivity.searchMode
                val requireContext = s.requireContext()
                f.I(requireContext, "theme")
            }
            8 -> {
                val s = target as WallpaperItemFragment
                // Same toggle as the theme like branch, but keyed by wallpaper name, with the
                // count changed after the favorite store calls; favorite true with likeCount 3
                // ends at 2 with favorite false.
                if (s.wallpaperInfo.favorite) {
                    s.binding.likeIcon.setImageResource(2131231970)
                    FavoriteStore.removeFavorite(s.context, s.wallpaperInfo)
                    FavoriteStore.setFavorite(s.context, s.wallpaperInfo.name, false)
                    s.wallpaperInfo.likeCount = s.wallpaperInfo.likeCount - 1
                } else {
                    s.binding.likeIcon.setImageResource(2131231971)
                    FavoriteStore.addFavorite(s.context, s.wallpaperInfo)
                    FavoriteStore.setFavorite(s.context, s.wallpaperInfo.name, true)
                    s.wallpaperInfo.likeCount = s.wallpaperInfo.likeCount + 1
                }
                s.wallpaperInfo.favorite = !s.wallpaperInfo.favorite
                s.binding.likeCountText.text = s.wallpaperInfo.likeCount.toString()
            }
            9 -> {
                val s = target as SelectionDialog
                // `optionChosen` is already true by the time the callback and the dismissal run.
                s.optionChosen = true
                // Option index 0 is reported to the listener before the dialog is dismissed.
                s.listener.onOptionSelected(0)
                s.dismiss()
            }
            10 -> {
                val s = target as com.galnerel.edit.studio.MainActivity
                val defaultZero = com.galnerel.edit.studio.MainActivity.defaultZero
                s.loadIcons(false)
            }
            11 -> {
                val s = target as ParallaxWallpaperDisplayWidgetView
                s.context
                val i2 = ParallaxWallpaperActivity.requestCode
            }
            12 -> {
                val s = target as FrameEditActivity
                val path = s.editView.savePath
                // Saving runs only when the edit view has a save path; otherwise the click does
                // nothing.
                if (path != null) {
                    s.binding.progressLayout.visibility = View.VISIBLE
                    s.binding.progressText.text = "Saving"
                    val holder = s.editView
                    val callback = androidx.browser.trusted.d_2(28, s, path)
                    val list = ArrayList<AddImageView>()
                    FrameEditHolder.collectImageViews(list, holder)
                    // Highlights are cleared on every collected image view before the snapshot
                    // task is built with the frame view, the save callback and that list, and
                    // queued on MainExecutor.
                    for (index in 0 until list.size) {
                        list[index].highlighted = false
                    }
                    val frameView = holder.findViewById<View>(2131363833)
                    MainExecutor.execute(SnapshotTask(holder, frameView, callback, list, 1))
                }
            }
            13 -> {
                (target as SearchActivity).let {
                    // Clearing the query returns the screen to its idle layout: hot words and top
                    // sites shown, results hidden.
                    it.binding.searchInput.setText("")
                    it.binding.hotWordContainer.visibility = View.VISIBLE
                    it.binding.topSitesLayout.visibility = View.VISIBLE
                    it.binding.resultLayout.visibility = View.GONE
                }
            }
            14 -> {
                val s = target as ClockSettingActivity
                val i = ClockSettingActivity.instanceRef
                s.finish()
            }
            15 -> {
                val s = target as WallpaperFeedView
                // Opens the store on its WALLPAPER tab, with 0 and false as the remaining
                // arguments.
                KKStoreTabHostActivity.startStore(s.context, "WALLPAPER", 0, false)
            }
            16 -> {
                val s = target as LogoFragment
                val parentManager = s.parentFragmentManager
                val selectCallback = androidx.lifecycle.r_2(s, 6)
                // The action callback is set before the dialog is shown in the parent fragment
                // manager under the tag IconPackSelectFragment.
                IconPackDialogFragment().apply {
                    actionCallback = selectCallback
                    show(parentManager, "IconPackSelectFragment")
                }
            }
            17 -> {
                val s = target as Activity
                val i = BottomActionBar.barMode
                // The click acts as a back press on the hosting activity.
                s.onBackPressed()
            }
            18 -> {
                // The step host's activity must be a CustomThemeActivity, and it is the one
                // finished.
                val s = target as ThemeStepHost
                (s.activity as CustomThemeActivity).finish()
            }
            else -> {
                // An attribute name not in this list keeps its current progress unless a stored
                // value applies.
                val s = target as SeekbarContainerView
                // Reset to the attribute's default, then to the stored value if there is one
                when (s.attributeName) {
                    "position_1" -> s.binding.seekBar.progress = 50
                    "position_2" -> s.binding.seekBar.progress = 50
                    "width" -> s.binding.seekBar.progress = 18
                    "opacity" -> s.binding.seekBar.progress = 255
                    "radius" -> s.binding.seekBar.progress = 50
                    "move_x" -> s.binding.seekBar.progress = 50
                    "move_y" -> s.binding.seekBar.progress = 50
                    "horizon_dist" -> s.binding.seekBar.progress = 0
                    "vertical_dist" -> s.binding.seekBar.progress = 2
                    "scale" -> s.binding.seekBar.progress = 100
                    "angle" -> s.binding.seekBar.progress = 180
                }
                // -1 marks that no value is stored; for width, extraValue -1 leaves progress at
                // 18, while 30 sets it to 30.
                if (s.extraValue != -1) {
                    s.binding.seekBar.progress = s.extraValue
                }
            }
        }
    }
}
