/*
 * Provides one View.OnClickListener whose switchingField, fixed at construction, picks one of many
 * unrelated click actions; each action casts target to the type it expects and works on it. The
 * casts are unchecked, so a target whose runtime type does not match the chosen branch throws
 * ClassCastException only when the view is clicked. Values 0 through 16 have their own branches,
 * and any other value, including negatives, falls to the else branch, which treats target as
 * NotificationToolbarMoreActivity. Each branch returns right after its work, so only one action
 * runs per click. The actions close screens, open dialogs, flip toggles, save settings or send
 * broadcasts.
 */
package com.welrovan.os14.launcher.hide

import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View

import androidx.appcompat.R
import androidx.lifecycle.m_2
import androidx.preference.PreferenceManager

import com.android.customization.picker.mode.DarkModeSectionView
import com.android.customization.picker.themedicon.ThemedIconSectionView
import com.android.wallpaper.model.LiveWallpaperInfo
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.welrovan.os14.launcher.Utilities
import com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.launcher.setting.pref.AppCompatPreferenceActivity
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity
import com.welrovan.os14.widget.clock.ClockSettingActivity
import com.welrovan.theme.store.ThemePreviewActivity
import com.videoclip.MainActivity

import wallpaper.picker.OptionsPresenter

import app.settings.ui.DefaultOptions
import app.settings.ui.LiveWallpaperFragment
import app.settings.ui.SelectionDialog
import app.settings.ui.SettingsFragment
import app.settings.ui.ThemeIconFragment

import util.ColorUtils2

import callbacks.ColorPickListener

import app.studio.ui.ColorEditBottomSheet
import app.studio.ui.ColorPickerDialog
import app.studio.ui.TextureFragment

// Shared click listener; switchingField selects which action runs on target.
class SwitchingClickListener(
    val target: Any,
    val switchingField: Int
) : View.OnClickListener {
    /**
     * Only branch 5 reads the clicked view; every other branch acts on target alone.
     */
    override fun onClick(view: View) {
        when (switchingField) {
            0 -> {
                val hiddenAppsShowActivity = target as HideAppsShowActivity
                // The activity is handed to the companion-level updateHiddenApps rather than to an
                // instance method.
                HideAppsShowActivity.updateHiddenApps(hiddenAppsShowActivity)
                return
            }
            1 -> {
                val themePreviewActivity = target as ThemePreviewActivity
                themePreviewActivity.finish()
                return
            }
            // The picker is opened with request code 1002, so the code that handles its result
            // must check for that same value.
            2 -> {
                (target as MainActivity).openPicker(1002)
                return
            }
            3 -> {
                val optionsPresenter = target as OptionsPresenter
                val defaultOptions = DefaultOptions()
                // The presenter's fragment must be a ThemeIconFragment or the cast throws, and
                // each click replaces the section with a new DefaultOptions.
                val themeIconFragment = optionsPresenter.fragment as ThemeIconFragment
                themeIconFragment.replaceSectionFragment(defaultOptions)
                return
            }
            4 -> {
                val settingsFragment = target as SettingsFragment
                // The last argument is true only when wallpaperInfo is a LiveWallpaperInfo; a null
                // wallpaperInfo gives false because `is` is false for null.
                settingsFragment.wallpaperSetter.requestDestination(settingsFragment.activity, settingsFragment.fragmentManager, settingsFragment, settingsFragment.wallpaperInfo is LiveWallpaperInfo)
                return
            }
            5 -> {
                val liveWallpaperFragment = target as LiveWallpaperFragment
                val toggleState = liveWallpaperFragment.toggleState
                toggleState.setChecked(!toggleState.checked)
                // The !! throws NullPointerException when the clicked view has no view with this
                // id, and the casts below need its background to be a RippleDrawable whose first
                // layer is a LayerDrawable.
                val contentBackground = view.findViewById<View>(2131362895)!!.background
                val rippleDrawable = contentBackground as RippleDrawable
                val drawable = rippleDrawable.getDrawable(0)
                val layerDrawable = drawable as LayerDrawable
                val childDrawable = layerDrawable.getDrawable(0)

                // The tint comes from the theme's colorAccent as resolved through the fragment's
                // activity, and it is applied on every click whether the toggle turned on or off.
                val colorAccent =
                    ColorUtils2.getAttrColor(liveWallpaperFragment.activity, R.attr.colorAccent)
                childDrawable.setTint(colorAccent)
                return
            }
            6 -> {
                val selectionDialog = target as SelectionDialog
                // The listener always receives option 1, and the flag is already true by the time
                // dismiss() runs.
                selectionDialog.optionChosen = true
                selectionDialog.listener.onOptionSelected(1)
                selectionDialog.dismiss()
                return
            }
            7 -> {
                val homeActivity = target as HomeActivity
                val config = IconConfig("")

                // The fully qualified name is needed because the simple name MainActivity in this
                // file refers to com.videoclip.MainActivity.
                val intent = Intent(homeActivity, com.galnerel.edit.studio.MainActivity::class.java)
                val config1 = config.title

                intent.putExtra("config", config1)
                homeActivity.startActivity(intent)
                return
            }
            8 -> {
                val mainActivity = target as com.galnerel.edit.studio.MainActivity
                mainActivity.loadIcons(true)
                return
            }
            9 -> {
                val clockSettingActivity = target as ClockSettingActivity
                val wallColor = clockSettingActivity.wallpaperColorAdapter
                // commit() writes synchronously, so the preference is stored before the broadcast
                // below goes out and before the activity finishes.
                PreferenceManager.getDefaultSharedPreferences(clockSettingActivity).edit()
                    .putBoolean("clock_color_adapter_wallpaper", wallColor).commit()

                var intent: Intent
                // With request code 101 the theme key is saved and the update is broadcast only
                // when widgetId is not -1; with -1 nothing is saved or sent, yet the activity
                // still finishes.
                if (clockSettingActivity.requestCode == 101) {
                    if (clockSettingActivity.widgetId != -1) {
                        SettingData.setWidgetClockThemeKey(clockSettingActivity, clockSettingActivity.clockThemeKey)
                        clockSettingActivity.shouldUpdate = true
                        intent = Intent("action_clock_view_update")
                        intent.putExtra("extra_is_drop_widget", clockSettingActivity.isDropWidget)
                        // setPackage limits delivery of the broadcast to receivers in that
                        // package.
                        intent.setPackage("com.welrovan.os14.launcher")
                        clockSettingActivity.sendBroadcast(intent)
                    }
                } else {
                    // Any request code other than 101 always saves the theme key and broadcasts,
                    // but without the extra_is_drop_widget flag.
                    SettingData.setWidgetClockThemeKey(clockSettingActivity, clockSettingActivity.clockThemeKey)
                    clockSettingActivity.shouldUpdate = true
                    intent = Intent("action_clock_view_update").setPackage("com.welrovan.os14.launcher")
                    clockSettingActivity.sendBroadcast(intent)
                }
                clockSettingActivity.finish()
                return
            }
            10 -> {
                val colorEditBottomSheet = target as ColorEditBottomSheet
                val fragmentManager = colorEditBottomSheet.parentFragmentManager
                val info = colorEditBottomSheet.colorInfo
                // The dialog opens at position 0 with the sheet's colorInfo, is shown under the
                // tag ColorSelectFragment in the sheet's parent fragment manager, and reports
                // changes through this listener.
                val colorPickListener = ColorPickListener(colorEditBottomSheet, 1)
                val colorPickerDialog =
                    ColorPickerDialog()
                colorPickerDialog.position = 0
                colorPickerDialog.colorInfo = info

                colorPickerDialog.onColorChangeListener = colorPickListener
                colorPickerDialog.show(fragmentManager, "ColorSelectFragment")
                return
            }
            11 -> {
                val textureFragment = target as TextureFragment
                val parentFragmentManager = textureFragment.parentFragmentManager
                val texture = textureFragment.texture
                // The setup matches branch 10, but the colorInfo edited here is the texture's
                // fill.
                val fill = texture.fill
                val colorPickListener = m_2(textureFragment, 4)
                val colorPickerDialog = ColorPickerDialog()
                colorPickerDialog.position = 0
                colorPickerDialog.colorInfo = fill

                colorPickerDialog.onColorChangeListener = colorPickListener
                colorPickerDialog.show(parentFragmentManager, "ColorSelectFragment")
                return
            }
            12 -> {
                (target as SetDefaultLauncherActivity).finish()
                return
            }
            13 -> {
                // target must be a Context for this branch.
                Utilities.startBatterySys(target as Context)
                return
            }
            14 -> {
                val darkModeSectionView = target as DarkModeSectionView
                darkModeSectionView.b = !darkModeSectionView.b
                val checked = darkModeSectionView.b
                val listDialogAdapter = darkModeSectionView.a
                if (listDialogAdapter != null) listDialogAdapter.e(darkModeSectionView.getContext(), checked)
                return
            }
            15 -> {
                (target as ThemedIconSectionView).b.toggle()
                return
            }
            16 -> {
                (target as AppCompatPreferenceActivity).finish()
                return
            }
            else -> {
                // The joined string ends every name with a semicolon, including the last one. For
                // example, tab names A, B, C, D, E give "A;B;C;D;E;", and a missing key appends
                // the text "null".
                val stringBuffer = StringBuffer()
                val notificationToolbarMoreActivity =
                    target as NotificationToolbarMoreActivity
                stringBuffer.append(notificationToolbarMoreActivity.tabNames.get("TAB_ALL_APPS") as String?)
                    .append(";")
                    .append(notificationToolbarMoreActivity.tabNames.get("TAB_WIFI") as String?)
                    .append(";")
                    .append(notificationToolbarMoreActivity.tabNames.get("TAB_DATA") as String?)
                    .append(";")
                    .append(notificationToolbarMoreActivity.tabNames.get("TAB_BATTERY") as String?)
                    .append(";")
                    .append(notificationToolbarMoreActivity.tabNames.get("TAB_BOOST") as String?)
                    .append(";")
                // The setting is saved through host, and finish() is also called on host rather
                // than on the activity object itself.
                SettingData.setNotificationToolbarMore(notificationToolbarMoreActivity.host, stringBuffer.toString())
                SettingData.getCommonEnableNotificationToolbar(notificationToolbarMoreActivity.host)

                notificationToolbarMoreActivity.host.finish()
                return
            }
        }
    }
}
