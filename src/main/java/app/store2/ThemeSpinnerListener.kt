/*
 * Saves the picked store name under "theme_test_theme_name" and refreshes ThemeConfigService.
 * ThemeFragment's spinner reads this name back when its view is next created. Clearing the
 * selection does nothing.
 */
package app.store2

import android.preference.PreferenceManager
import android.view.View
import android.widget.AdapterView
import com.welrovan.theme.store.config.ThemeConfigService

class ThemeSpinnerListener(private val fragment: ThemeFragment, private val themeNames: Array<String>): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val storeName = themeNames[position]
        // apply writes in the background, so the refresh below can start before the write reaches
        // disk.
        PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit().putString("theme_test_theme_name", storeName).apply()
        ThemeConfigService.refresh(fragment.requireContext())
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
