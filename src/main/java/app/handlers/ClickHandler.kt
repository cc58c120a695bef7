/*
 * Acts as one View.OnClickListener shared by many unrelated screens. The constructor's kind picks
 * a branch, and target is cast to the type that branch expects, so a kind paired with the wrong
 * target throws ClassCastException on click. Most branches open an activity, dialog or bottom
 * sheet, flip a piece of UI state, or write a setting and report back through a callback. The
 * longest branch checks a clip range, measures the frame rate, fits the output size to the screen
 * and hands a configured VideoExportBuilder to a background executor. Nothing is kept between
 * clicks besides target and kind, and any kind outside 0 to 22, negative values included, runs the
 * last branch.
 */
package app.handlers

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ListView
import android.widget.Toast
import bottomaction.BottomAction
import clockface.ClockFaceFragment
import colorpicker.ColorPaletteDialogFragment
import com.android.wallpaper.model.LiveWallpaperInfo
import com.example.feedback_client.FeedbackFAQActivity
import com.example.feedback_client.MainActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnerel.edit.studio.HomeActivity
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.LauncherSetting
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity
import com.welrovan.os14.launcher.folder.FolderSuperLayout
import com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.LiveWallpaperActivity
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.theme.store.view.ThemeFeedView
import com.welrovan.toolboxlib.views.ToolboxWeatherView
import com.videoclip.VideoClipActivity
import com.weather.widget.LiuDigtalClock
import com.weather.widget.WidgetWeatherActivity
import grid.GridSettingsFragment
import imageresult.ImageResultCallback
import imageselect.ImageSelectDialog
import java.util.concurrent.Executors
import listeners.CallbackRelay
import app.activity.DelegatingCallback
import app.settings.ui.LiveWallpaperFragment
import app.settings.ui.SelectionDialog
import app.settings.ui.SettingsFragment
import app.store2.ColorSelectionListener
import app.store2.LiveWallpaperSortListener
import app.store2.OptionDialogFragment
import app.store2.OptionListAdapter
import app.store2.ShapeSelectionFragment
import app.studio.ui.ColorEditBottomSheet
import app.studio.ui.DecorationFragment
import app.studio.ui.StrokeFragment
import app.studio.ui.TextureFragment
import app.studio.ui.TextureImportAction
import app.listener.TaskRunner
import videoexport.VideoExportBuilder
import geometry.SizeInfo

/**
 * Both values are fixed for the listener's lifetime, so each pairing of action and object needs
 * its own instance.
 */
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The checks run in order and the first true one wins. An already downloaded theme
            // goes to e_2.d0 with its dataBean. A prime theme for a user without prime opens the
            // prime screen. Otherwise a download starts only when the button is in state 0, and in
            // any other state the tap does nothing.
            0 -> (target as ThemeDetailActivity).let { activity ->
                when {
                    activity.isDownloaded() -> com.bumptech.glide.e_2.d0(
                        activity,
                        activity.dataBean
                    )
                    activity.dataBean.isPrime && !KKStoreTabHostActivity.isPrime(activity) -> {
                        // The prime screen is reached by an action string limited to this app's
                        // package, with FLAG_ACTIVITY_NEW_TASK set.
                        val intent = Intent("com.welrovan.PrimeActivity").apply {
                            setPackage(activity.packageName)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        try {
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            // If no activity handles the action, or starting it fails in any other
                            // way, the download starts anyway, so the theme is not blocked.
                            activity.startDownload()
                            e.printStackTrace()
                        }
                    }
                    activity.binding.downloadButton.downloadState == 0 -> activity.startDownload()
                }
            }
            1 -> (target as ThemePreviewActivity).let {
                // The like is flipped first, then the count moves by one in the same direction,
                // the icon is swapped and the theme is added to or removed from the stored likes.
                // For example, liked false with count 10 becomes liked true with 11.
                it.bean.liked = !it.bean.liked
                if (it.bean.liked) {
                    it.bean.likeCount++
                    it.binding.likeButton.setImageResource(R.drawable.ic_btn_liked)
                    ThemeUtils.addLiked(it, it.bean)
                } else {
                    it.bean.likeCount--
                    it.binding.likeButton.setImageResource(R.drawable.ic_btn_unlike)
                    ThemeUtils.removeLiked(it, it.bean)
                }
                // Count and state are saved under the theme's name only after both have changed,
                // so the stored pair matches what the screen then shows.
                ThemeUtils.saveLikeCount(it, it.bean.likeCount, it.bean.name)
                ThemeUtils.saveLikeState(it, it.bean.name, it.bean.liked)
                it.binding.likeCount.text = it.bean.likeCount.toString()
            }
            2 -> (target as VideoClipActivity).let { activity ->
                val clipStartMs = activity.startMs
                val clipEndMs = activity.endMs
                val totalDurationMs = activity.durationMs
                // Accepts only a positive duration, a non-negative start, an end inside the video
                // and a length from 3,000 to 30,000 ms inclusive. For example, start 5,000 with
                // end 40,000 is 35,000 ms and is refused, while start 5,000 with end 8,000 passes.
                // The lower bound also forces end to come after start.
                if (totalDurationMs <= 0L || clipEndMs > totalDurationMs ||
                    clipStartMs < 0L || clipEndMs > clipStartMs + 30_000L || clipEndMs < clipStartMs + 3_000) {
                    // When any check fails, no export starts.
                    com.bumptech.glide.d_2.G(activity, activity.getString(R.string.clip_duration_error))
                } else {
                    // The mask and progress bar appear before any work starts, and this branch
                    // does not hide them again.
                    activity.binding.exportMask.visibility = View.VISIBLE
                    activity.binding.exportProgress.visibility = View.VISIBLE
                    val callback = CallbackRelay(29)
                    // Average frame rate from the duration (ms) and the frame count, kept within 24..60
                    val fps = activity.let {
                        var frameRate = 0
                        val retriever = MediaMetadataRetriever()
                        try {
                            val uri = activity.videoUri
                            // A content Uri takes precedence; sourcePath is used only when
                            // videoUri is null.
                            if (uri != null) retriever.setDataSource(activity, uri)
                            else retriever.setDataSource(activity.sourcePath)
                            // Worked example: 10,000 ms and 300 frames gives 10,000 / 300 = 33 by
                            // Long division, then 1000 / 33 = 30.3, kept as 30. A missing value
                            // throws at !!, and a zero frame count throws on division; both are
                            // caught, leave frameRate at 0, and the clamp turns that into 24. More
                            // frames than milliseconds gives 0, and the Float division by 0 gives
                            // Infinity, which toInt makes Int.MAX_VALUE and the clamp makes 60.
                            frameRate = (1000.0f / (retriever.extractMetadata(9)!!.toLong() / retriever.extractMetadata(32)!!.toLong())).toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // Release errors are swallowed so they cannot escape the finally block
                            // after the rate is computed.
                            try { retriever.release() } catch (ignored: Exception) {}
                        }
                        frameRate.coerceAtLeast(24).coerceAtMost(60)
                    }
                    // Crop the video size to the screen's aspect ratio, keeping both sides even
                    val (outputW, outputH) = if (activity.fitScreen) {
                        val windowManager =
                            activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val defaultDisplay: Display = windowManager.defaultDisplay
                        val displaySize = Point()
                        defaultDisplay.getRealSize(displaySize)
                        val screenWidth: Int = displaySize.x
                        val screenHeight: Int = displaySize.y
                        val videoSize = com.bumptech.glide.f.t(activity, activity.videoUri, activity.sourcePath)
                        val targetRatio = screenWidth.toFloat() / screenHeight
                        val videoRatio = videoSize.x.toFloat() / videoSize.y.toFloat()
                        var width = videoSize.x
                        var height = videoSize.y
                        // Only one side shrinks while the other stays fixed. A 1920×1080 video on
                        // a 1080×2340 screen has videoRatio 1.78 above targetRatio 0.4615, so
                        // width becomes 0.4615 × 1080 = 498 and the output is 498×1080. Equal
                        // ratios keep the video's size.
                        if (targetRatio > videoRatio) {
                            height = (width.toFloat() / targetRatio).toInt()
                        } else if (targetRatio < videoRatio) {
                            width = (targetRatio * height.toFloat()).toInt()
                        }
                        if (width % 2 != 0) width--
                        if (height % 2 != 0) height--
                        width to height
                    } else {
                        // Without fitScreen the video's own size is used unchanged, with no
                        // evening of odd sides.
                        val videoSize = com.bumptech.glide.f.t(activity, activity.videoUri, activity.sourcePath)
                        videoSize.x to videoSize.y
                    }
                    activity.sourcePath
                    activity.outputPath
                    // The builder gets the source and output paths here, then the Uri, resolver
                    // and context, along with the rate and size worked out above and the same
                    // startMs and endMs that passed the check.
                    val exporter = VideoExportBuilder(activity.sourcePath, activity.outputPath)
                    exporter.frameRate = fps
                    val contentResolver = activity.contentResolver
                    val uri = activity.videoUri
                    exporter.contentResolver = contentResolver
                    exporter.context = activity
                    exporter.sourceUri = uri
                    exporter.listener = callback
                    exporter.fillMode = 2
                    exporter.outputSize = SizeInfo(outputW, outputH)
                    exporter.trimStartMs = activity.startMs
                    exporter.trimEndMs = activity.endMs
                    exporter.progressCallback = DelegatingCallback(activity, 13)
                    // An executor is created only when the builder has none, so an existing one is
                    // reused. The export task then runs on that executor's thread, not on the main
                    // thread.
                    if (exporter.executor == null) {
                        exporter.executor = Executors.newSingleThreadExecutor()
                    }
                    exporter.executor!!.execute(TaskRunner(exporter, 14))
                }
            }
            3 -> (target as SidebarLayoutCustom).let { view ->
                val context = view.context
                val intent = Intent(context, SidebarEditActivity::class.java)
                // The sidebar editor always opens with isDark set to false from this path.
                intent.putExtra("isDark", false)
                context.startActivity(intent)
            }
            4 -> (target as OptionDialogFragment).let { dialog ->
                val builder = MaterialAlertDialogBuilder(dialog.requireContext(), R.style.Theme_Design_Dialog_MaterialAlertDialog)
                builder.setTitle(R.string.sort)
                // The sort values 0, 1 and 2 line up by index with the wallpaper_sorts strings.
                // The current choice from getSortType is passed to the adapter with them.
                val sortTypes = intArrayOf(0, 1, 2)
                val stringArray =
                    dialog.resources.getStringArray(R.array.wallpaper_sorts)
                val n = LiveWallpaperActivity.getSortType(dialog.requireContext())
                val optionListAdapter = OptionListAdapter(builder, sortTypes, n, stringArray)
                val listView = ListView(dialog.context)
                listView.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                listView.adapter = optionListAdapter
                listView.dividerHeight = 0
                val alertDialog = builder.setView(listView)
                    .show()
                // The item listener is set after show() because it is given the AlertDialog that
                // show() returns, along with the sort values and the fragment.
                listView.onItemClickListener =
                    LiveWallpaperSortListener(
                        sortTypes,
                        dialog,
                        alertDialog
                    )
            }
            5 -> (target as ShapeSelectionFragment).let { fragment ->
                val mColorPicker = ColorPaletteDialogFragment().apply {
                    setStyle(R.style.Theme_MyAlertDialogStyle, R.style.Theme_MyAlertDialogStyle)
                    arguments = Bundle().apply {
                        putInt("title_id", R.string.title_shape_fill)
                        putInt("columns", 4)
                        putInt("size", 0)
                    }
                    val defaultColors = ColorPaletteDialogFragment.DEFAULT_COLORS
                    // Resets the picker to the default palette with no selection (0). It redraws
                    // only if the colors reference or the selection differs.
                    if (colors !== defaultColors || selectedColor != 0) {
                        colors = defaultColors
                        selectedColor = 0
                        palette?.drawPalette(0, defaultColors)
                    }
                }
                // Shown through the activity's platform fragmentManager rather than a support
                // fragment manager.
                mColorPicker.show(
                    fragment.requireActivity().fragmentManager,
                    "colorDialog"
                )
                // The listener is attached only after show() and is given the
                // ShapeSelectionFragment.
                mColorPicker.listener = ColorSelectionListener(fragment)
            }
            6 -> (target as SettingsFragment).let { fragment ->
                fragment.startActivity(fragment.targetIntent)
            }
            7 -> (target as LiveWallpaperFragment).let { fragment ->
                fragment.wallpaperSetter.requestDestination(
                    fragment.activity,
                    fragment.fragmentManager,
                    fragment,
                    fragment.wallpaperInfo is LiveWallpaperInfo
                )
            }
            8 -> (target as SelectionDialog).let { selectionDialog ->
                selectionDialog.optionChosen = true
                selectionDialog.listener.onOptionSelected(2)
                selectionDialog.dismiss()
            }
            9 -> (target as HomeActivity).let { activity ->
                Intent("apply_icon_pack").apply {
                    // setPackage limits the broadcast to receivers in this application's own
                    // package.
                    setPackage(activity.application.packageName)
                }.also { activity.sendBroadcast(it) }
            }
            10 -> (target as Context).let { context ->
                val clockIntent = LiuDigtalClock.getClockIntent(context)
                try {
                    context.startActivity(clockIntent)
                } catch (e: Exception) {
                }
            }
            11 -> (target as MainActivity).let { activity ->
                activity.startActivity(
                    Intent(
                        activity,
                        FeedbackFAQActivity::class.java
                    )
                )
            }
            12 -> (target as FolderSuperConfigActivity).let { activity ->
                activity.finish()
            }
            13 -> (target as FolderSuperLayout).let { folder ->
                if (folder.context is Launcher) {
                    (folder.context as Launcher).onClick(folder.parent as View)
                }
            }
            14 -> (target as ThemeFeedView).let { view ->
                KKStoreTabHostActivity.open(
                    view.context,
                    "THEME",
                    0,
                    false
                )
            }
            15 -> (target as ColorEditBottomSheet).let { fragment ->
                val manager = fragment.parentFragmentManager
                val info = fragment.colorInfo
                val callBack = androidx.savedstate.a_2(fragment, 2)
                val colorSelectFragment = app.studio.ui.ColorPickerDialog()
                colorSelectFragment.position = 1
                colorSelectFragment.colorInfo = info
                colorSelectFragment.onColorChangeListener = callBack
                colorSelectFragment.show(manager, "ColorSelectFragment")
            }
            16 -> (target as DecorationFragment).let { fragment ->
                val manager = fragment.parentFragmentManager
                // The image dialog is told it picks a decoration and reports to
                // ImageResultCallback. Kind 18 uses the same dialog for textures.
                val callBack = ImageResultCallback(fragment, 1)
                val newInstance = ImageSelectDialog().apply {
                    imageType = "decoration"
                    callback = callBack
                }
                newInstance.show(manager, "ImageSelectDialog")
            }
            17 -> (target as StrokeFragment).let { fragment ->
                val childFragmentManager = fragment.childFragmentManager
                val fill = fragment.stroke.fill
                val colorEditSheet = ColorEditBottomSheet()
                colorEditSheet.colorInfo = fill
                colorEditSheet.show(childFragmentManager, "ColorEditBottomSheetFragment")
            }
            18 -> (target as TextureFragment).let { fragment ->
                val manager = fragment.parentFragmentManager
                val textureImportAction =
                    TextureImportAction(fragment)
                val newInstance = ImageSelectDialog().apply {
                    imageType = "texture"
                    callback = textureImportAction
                }
                newInstance.show(manager, "ImageSelectDialog")
            }
            19 -> (target as ClockFaceFragment).let { fragment ->
                val pickerHost = fragment.pickerHost
                val option = fragment.clockOption
                // The chosen face's name goes back as RESULT_OK before the option is checked. So
                // an option missing from selector.options throws after the result is already set,
                // and the activity is not finished.
                val intent = Intent()
                intent.putExtra("clock_face_name", option.name)
                val activity = pickerHost.activity
                activity.setResult(Activity.RESULT_OK, intent)
                val selector = fragment.optionSelector
                val selected = fragment.clockOption
                if (!selector.options.contains(selected)) {
                    throw IllegalArgumentException("Invalid option")
                }
                // Tapping toggles membership: a selected option is removed and an unselected one
                // is added, then the whole list is redrawn.
                if (selector.selectedOptions.contains(selected)) {
                    selector.selectedOptions.remove(selected)
                } else {
                    selector.selectedOptions.add(selected)
                }
                selector.adapter.notifyDataSetChanged()
                Toast.makeText(
                    fragment.context,
                    R.string.wallpaper_set_successfully_message,
                    Toast.LENGTH_SHORT
                ).show()
                // The toast uses the fragment's context and is shown before the host activity
                // finishes.
                activity.finish()
            }
            20 -> (target as SetDefaultLauncherActivity).let { activity ->
                LauncherSetting.makeDefaultLauncherPre(activity).also {
                    // The guide shows over the system's choice how to pick this launcher.
                    activity.startActivity(Intent(activity, com.midelor.launcherguide.GuideSetDefaultActivity::class.java))
                    // This screen finishes right after starting the guide, so leaving the guide
                    // does not return here.
                    activity.finish()
                }
            }
            21 -> (target as ToolboxWeatherView).let { view ->
                WidgetWeatherActivity.initWeather(view.context)
                WidgetWeatherActivity.showWeather(view)
            }
            22 -> (target as GridSettingsFragment).let { fragment ->
                val newGrid = fragment.optionsAdapter.selectedOption
                val actionBar = fragment.bottomActionBar
                for (action in BottomAction.values()) {
                    (actionBar.actionMap.get(action) as View).isEnabled = false
                }
                val gridManager = fragment.gridManager
                val gridName = newGrid.name
                val provider = gridManager.provider
                val values = ContentValues()
                values.put("name", gridName)
                // Writes the selected grid's name to the provider's default_grid Uri. update
                // returns the number of rows changed, and only exactly 1 counts as success; 0 or
                // several rows go to onError with null.
                val result = provider.context.contentResolver.update(
                    provider.uriBuilder.buildUri("default_grid"),
                    values,
                    null,
                    null
                )
                val callback = fragment.applyCallback
                if (result == 1) {
                    callback.onSuccess()
                } else {
                    callback.onError(null)
                }
            }
            else -> (target as NotificationToolbarMoreActivity).let { activity ->
                activity.host.finish()
            }
        }
    }
}
