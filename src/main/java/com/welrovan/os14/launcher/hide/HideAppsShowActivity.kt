package com.welrovan.os14.launcher.hide

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager

/**
 * The hidden apps: every launchable app with a check box, checked when it is hidden; the save button stores the
 * checked ones (pref_hidden_apps, package names joined by ";") through SwitchingClickListener(0).
 */
class HideAppsShowActivity : AppCompatActivity() {
    /** The packages checked as hidden. */
    val hiddenApps = LinkedHashSet<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PreferenceManager.getDefaultSharedPreferences(this).getString("pref_hidden_apps", "")!!
            .split(";").filterTo(hiddenApps) { it.isNotEmpty() }
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        val launchable = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        for (info in packageManager.queryIntentActivities(launchable, 0)) {
            val pkg = info.activityInfo.packageName
            val box = CheckBox(this)
            box.text = info.loadLabel(packageManager)
            box.isChecked = pkg in hiddenApps
            box.setOnCheckedChangeListener { _, checked -> if (checked) hiddenApps.add(pkg) else hiddenApps.remove(pkg) }
            list.addView(box)
        }
        val save = Button(this)
        save.setText(android.R.string.ok)
        save.setOnClickListener(SwitchingClickListener(this, 0))
        list.addView(save)
        val scroll = ScrollView(this)
        scroll.addView(list)
        setContentView(scroll)
    }

    companion object {
        /** Stores the checked apps as the hidden ones. */
        @JvmStatic
        fun updateHiddenApps(activity: HideAppsShowActivity) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("pref_hidden_apps", activity.hiddenApps.joinToString(";")).apply()
        }
    }
}
