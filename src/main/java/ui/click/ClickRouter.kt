/*
 * Routes a click to one of sixteen screen-specific actions, chosen by the fixed type code given
 * with the target at construction. Each branch casts target to the one class it expects, so
 * pairing a code with the wrong target throws ClassCastException at click time rather than when
 * the listener is built. Any code outside 0 to 15, negative ones included, falls into the else
 * branch and is treated as a back press on a CustomThemeActivity. The branches share no state;
 * each reads and writes only the views, beans and preferences of its own target.
 */
package ui.click

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.r_2
import app.handlers.ThemeActionHandler
import app.handlers.applyWallpaper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.iconpicker.IconPickerFragment
import app.listener.TaskRunner
import app.prefs.SharedPrefsManager
import app.settings.ui.BaseThemeFragment
import app.settings.ui.DialogHelper
import app.settings.ui.LiveWallpaperFragment
import app.settings.ui.WallpaperPreviewFragment
import app.store2.ShapeSelectionFragment
import app.studio.ui.ColorEditBottomSheet
import app.studio.ui.ColorPickerDialog
import app.studio.ui.DecorationFragment
import app.studio.ui.ShadowFragment
import callbacks.ColorPickListener
import com.android.customization.picker.theme.CustomThemeActivity
import com.android.wallpaper.model.LiveWallpaperInfo
import com.android.wallpaper.widget.PreviewPager
import com.example.search.CardManager
import com.example.search.SearchActivity
import com.galnerel.edit.studio.MainActivity
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.MobclickThemeReceiver
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.theme.store.ThemeSearchMainActivity
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.umeng.analytics.MobclickAgent
import com.videoclip.VideoClipActivity
import com.weather.widget.LiuDigtalClock
import util.ListUtils

/**
 * One instance serves one view, and target and type are fixed for its lifetime; onClick holds no
 * state between clicks.
 */
class ClickRouter(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val listener = target as OptionListener
                if (ListUtils.isAvailable(listener.items)) {
                    // The dialog opens only when the item list passes the availability check; host
                    // must be an AppCompatActivity for its fragment manager to be reached.
                    DialogHelper.show((listener.host as AppCompatActivity).supportFragmentManager, 3, listener.selection)
                }
            }
            1 -> {
                val activity = target as ThemePreviewActivity
                // The progress view works as a re-entry guard: the first tap shows it, and later
                // taps do nothing while it stays visible, because nothing in this branch hides it
                // again.
                if (activity.binding.progress.visibility == View.GONE) {
                    activity.binding.progress.visibility = View.VISIBLE
                    ThemeUtils.setThemePackageName(activity, activity.bean.packageName)
                    ThemeUtils.setThemeName(activity, activity.bean.name)
                    val downloadIntent = Intent("action_download_and_apply_theme")
                    downloadIntent.putExtra("extra_theme_package_name", activity.bean.packageName)
                    // setPackage limits the broadcast to receivers inside this app; the apply
                    // broadcast below is restricted the same way.
                    downloadIntent.setPackage(activity.packageName)
                    activity.sendBroadcast(downloadIntent)
                    val applyIntent = Intent(android.support.v4.media.a_2.C(activity.packageName, ".ACTION_APPLY_THEME"))
                    applyIntent.putExtra("EXTRA_THEME_FILE_NAME", activity.bean.name)
                    applyIntent.putExtra("EXTRA_THEME_PKG", activity.bean.packageName)
                    applyIntent.putExtra("EXTRA_THEME_NAME", activity.bean.name)
                    applyIntent.setPackage(activity.packageName)
                    activity.sendBroadcast(applyIntent)
                    MobclickThemeReceiver.onEvent(activity.applicationContext, "theme_click_apply")
                    // The trim predicate strips leading and trailing spaces and control
                    // characters, so the name can be used as a folder name in both wallpaper
                    // paths.
                    val themeName = activity.bean.name.trim { it <= ' ' }
                    val wallpaperPath = android.support.v4.media.a_2.D(com.bumptech.glide.e_2.f_2, themeName, "/wallpaper.jpg")
                    // The bundled path is used unless its check fails while the activity holds no
                    // wallpaper of its own; only in that case is the external-storage copy tried.
                    if (!com.bumptech.glide.e_2.E(wallpaperPath) && activity.wallpaper == null) {
                        // fall back to the wallpaper stored on external storage
                        try {
                            val storagePath = Environment.getExternalStorageDirectory().toString() + "/.ThemePlay/" + themeName + "/wallpaper.jpg"
                            if (com.bumptech.glide.e_2.E(storagePath)) {
                                // The wallpaper is applied off the main thread in lifecycleScope,
                                // so the work is cancelled if the activity is destroyed first.
                                activity.lifecycleScope.launch(Dispatchers.IO) { activity.applyWallpaper(storagePath) }
                            }
                        } catch (e: Exception) {
                            // ignored
                        }
                    } else {
                        activity.lifecycleScope.launch(Dispatchers.IO) { activity.applyWallpaper(wallpaperPath) }
                    }
                    // The steps below copy the previewed theme's settings into the shared
                    // preferences file one key at a time, each write followed by an apply or done
                    // through a mark-and-put helper.
                    val contentSizeScale = activity.themeUtil.scale
                    val prefs = SharedPrefsManager.getInstance(activity)
                    SharedPrefsManager.putValue(prefs.getEditor(SharedPrefsManager.getPreferencesName(activity)), contentSizeScale, "theme_content_size_scale")
                    prefs.applyPreferences(SharedPrefsManager.getPreferencesName(activity))
                    val iconThemeMatch = activity.iconConfig.iconThemeMatch
                    SharedPrefsManager.getInstance(activity).markAndPutInt(iconThemeMatch, SharedPrefsManager.getPreferencesName(activity), "icon_theme_match")
                    val strokeAutoFit = activity.iconConfig.shapeStrokeAutoFit
                    PreferenceManager.getDefaultSharedPreferences(activity)
                    val autoFitPrefs = SharedPrefsManager.getInstance(activity)
                    autoFitPrefs.putBoolean(SharedPrefsManager.getPreferencesName(activity), "shape_stroke_color_auto_fit", strokeAutoFit)
                    autoFitPrefs.applyPreferences(SharedPrefsManager.getPreferencesName(activity))
                    val strokeColor = activity.iconConfig.shapeStrokeColor
                    PreferenceManager.getDefaultSharedPreferences(activity)
                    val colorPrefs = SharedPrefsManager.getInstance(activity)
                    colorPrefs.putInt(strokeColor, SharedPrefsManager.getPreferencesName(activity), "shape_stroke_color")
                    colorPrefs.applyPreferences(SharedPrefsManager.getPreferencesName(activity))
                    // A null first entry is read as false, so a missing flag never turns on shape
                    // adaptation for all icons.
                    val adaptAll = activity.iconConfig.adaptAllShapes[0] ?: false
                    SharedPrefsManager.getInstance(activity).markAndPutBoolean(SharedPrefsManager.getPreferencesName(activity), "icon_shape_adapter_all_fpp", adaptAll)
                    // A shape set on the theme utility wins over the icon config's shape; only
                    // when it is null is the config value used.
                    val iconShape = com.bumptech.glide.f.H(activity.themeUtil.shape ?: activity.iconConfig.iconShape)
                    SharedPrefsManager.getInstance(activity).markAndPutString(SharedPrefsManager.getPreferencesName(activity), "theme_icon_shape", iconShape)
                    val previewBinding = activity.binding
                    // The follow-up task runs on the main thread 1200 ms after the preference
                    // writes above have been queued.
                    previewBinding.root.postDelayed(TaskRunner(activity, 7), 1200L)
                }
            }
            2 -> {
                val activity = target as ThemeSearchMainActivity
                // Resets the search screen to its idle state: empty query, no clear button,
                // history shown again.
                activity.binding.searchEdit.setText("")
                activity.binding.clearButton.visibility = View.GONE
                activity.binding.historyLayout.visibility = View.VISIBLE
            }
            3 -> (target as VideoClipActivity).onBackPressed()
            4 -> LiuDigtalClock.onClockClick(target as LiuDigtalClock, v)
            5 -> (target as ShapeSelectionFragment).requireActivity().onBackPressed()
            6 -> (target as BaseThemeFragment).actionListener.onAction()
            7 -> {
                val fragment = target as WallpaperPreviewFragment
                val wallpaperInfo = fragment.wallpaperInfo
                // The last argument tells the setter whether the chosen wallpaper is a live one,
                // so it can ask for the matching destination.
                fragment.wallpaperSetter.requestDestination(fragment.activity, fragment.fragmentManager, fragment, wallpaperInfo is LiveWallpaperInfo)
            }
            8 -> {
                val fragment = target as LiveWallpaperFragment
                // expanded is read before it is flipped, so the button text and the spoken
                // announcement below are both picked from the state before this click.
                val expanded = fragment.infoState.expanded
                (v as Button).setText(if (expanded) 2131953619 else 2131952380)
                // v is cast to Button above, so this branch needs a non-null Button as the clicked
                // view.
                fragment.infoState.setExpanded(!expanded)
                v.announceForAccessibility(fragment.getString(if (expanded) 2131952381 else 2131952382))
            }
            9 -> {
                val activity = target as MainActivity
                val supportFragmentManager = activity.supportFragmentManager
                // The picker gets two callbacks, one for selection and one for item clicks, both
                // bound to the same activity, and is shown under the tag icon_preview.
                val themeActionHandler = ThemeActionHandler(activity, 5)
                val lifecycleCallback = r_2(activity, 3)
                val iconPicker = IconPickerFragment()
                iconPicker.onItemSelected = themeActionHandler
                iconPicker.onItemClick = lifecycleCallback
                iconPicker.show(supportFragmentManager, "icon_preview")
            }
            10 -> {
                val activity = target as SearchActivity
                val intent = Intent(activity, CardManager::class.java)
                intent.putStringArrayListExtra("list", activity.cardList)
                // The current card list goes to the card manager, and request code 1 marks the
                // result it sends back.
                activity.startActivityForResult(intent, 1)
                MobclickAgent.onEvent(activity.appContext, "search_homepage_cardmanage")
            }
            // Opens the store on the live wallpaper tab; the theme branch below opens the same
            // store on the theme tab.
            11 -> KKStoreTabHostActivity.start((target as LiveWallpaperFeedView).context, "LIVE_WALLPAPER", 0, false)
            12 -> KKStoreTabHostActivity.start(target as Context, "THEME", 0, false)
            13 -> {
                val fragment = target as DecorationFragment
                val parentFragmentManager = fragment.parentFragmentManager
                val fill = fragment.decoration.fill
                val colorPickListener = ColorPickListener(fragment, 2)
                val dialog = ColorPickerDialog()
                dialog.position = 0
                // Position 0 with the decoration's fill passes the fill's current color to the
                // dialog, and ColorPickListener with code 2 receives the picked color.
                dialog.colorInfo = fill
                dialog.onColorChangeListener = colorPickListener
                dialog.show(parentFragmentManager, "ColorSelectFragment")
            }
            14 -> {
                val fragment = target as ShadowFragment
                val childFragmentManager = fragment.childFragmentManager
                val color = fragment.shadow.color
                val bottomSheet = ColorEditBottomSheet()
                // The bottom sheet gets a one-entry list holding only the shadow's current color;
                // no listener is attached in this branch.
                bottomSheet.colorInfo = com.galnerel.edit.studio.bean.ColorInfo(arrayListOf(color))
                bottomSheet.show(childFragmentManager, "ColorEditBottomSheetFragment")
            }
            15 -> {
                val viewPager = (target as PreviewPager).viewPager
                // Moves one page forward with smooth scrolling.
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            }
            else -> (target as CustomThemeActivity).onBackPressed()
        }
    }

}
