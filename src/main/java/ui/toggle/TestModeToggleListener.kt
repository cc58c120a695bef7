/*
 * Handles switch toggles for four screens, chosen by the type code given at construction. Two
 * codes save a test-mode flag, copy it into a static field on the store fragment, refresh that
 * section's config, show a toast and reload the fragment's feed views. The other codes change one
 * field on the target and, for the shadow editor, redraw the preview. Any code above 2 is treated
 * as the shadow editor.
 */
package ui.toggle

import android.os.Build
import android.preference.PreferenceManager
import android.widget.CompoundButton
import android.widget.Toast
import app.store2.ThemeFragment
import app.store2.WallpaperFragment
import app.studio.ui.ShadowEditFragment
import com.welrovan.editlib.EditInfoActivity
import com.welrovan.theme.store.config.ThemeConfigService
import com.welrovan.theme.store.config.WpaperConfigService
import common.FileCopier
import util.ListUtils

class TestModeToggleListener(val target: Any, val type: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> (target as EditInfoActivity).optionEnabled = isChecked
            1 -> {
                val fragment = target as ThemeFragment
                val context = fragment.requireContext()
                // The flag is saved in default shared preferences and also set on the static
                // ThemeFragment field, so code reading either place sees the new mode.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("theme_test_mode", isChecked).apply()
                ThemeFragment.testMode = isChecked
                ThemeConfigService.refreshConfig(fragment.requireContext())
                val text = if (isChecked) "测试模式已开启" else "测试模式已关闭"
                val toast = Toast.makeText(fragment.getContext(), text, 0)
                val i = Build.VERSION.SDK_INT
                // The toast helper is applied only on API levels 24 and 25; other levels show the
                // toast unchanged.
                if (i == 24 || i == 25) {
                    ListUtils.hookToast(toast)
                }
                toast.show()
                // The feed view may be null, and then no reload happens.
                fragment.feedView?.onRefresh()
            }
            2 -> {
                val fragment = target as WallpaperFragment
                val context = fragment.requireContext()
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("wallpaper_test_mode", isChecked).apply()
                WallpaperFragment.testMode = isChecked
                WpaperConfigService.refreshConfig(fragment.requireContext())
                val text = if (isChecked) "测试模式已开启" else "测试模式已关闭"
                // The wallpaper branch builds its toast through FileCopier instead of the SDK
                // check used in the theme branch.
                FileCopier.makeToast(fragment.getContext(), 0, text).show()
                fragment.mLatestView?.onRefresh()
                fragment.mCategoryView?.onRefresh()
                fragment.mFeedView?.onRefresh()
            }
            else -> {
                val fragment = target as ShadowEditFragment
                fragment.shadow.enabled = isChecked
                ListUtils.refreshPreview(fragment.requireContext())
            }
        }
    }

}
