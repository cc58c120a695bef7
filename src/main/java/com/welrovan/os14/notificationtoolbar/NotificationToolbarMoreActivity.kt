package com.welrovan.os14.notificationtoolbar

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.welrovan.os14.launcher.hide.SwitchingClickListener

/**
 * The notification toolbar's "more" screen: its five tabs (all apps, wifi, data, battery, boost) and their names,
 * as saved (pref_notification_toolbar_more, "a;b;c;d;e;"); done saves them and closes the screen through
 * SwitchingClickListener (its last case).
 */
class NotificationToolbarMoreActivity : AppCompatActivity() {
    /** Tab key ("TAB_ALL_APPS" ...) to the tab's name. */
    val tabNames = HashMap<String, String>()

    /** The activity that the screen finishes when done (this one). */
    val host: Activity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val saved = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("pref_notification_toolbar_more", "")!!.split(";")
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        TABS.forEachIndexed { i, key ->
            val name = saved.getOrNull(i)?.takeIf { it.isNotEmpty() } ?: key
            tabNames[key] = name
            val row = TextView(this)
            row.text = name
            root.addView(row)
        }
        val done = Button(this)
        done.setText(android.R.string.ok)
        done.setOnClickListener(SwitchingClickListener(this, 17))
        root.addView(done)
        setContentView(root)
    }

    companion object {
        val TABS = listOf("TAB_ALL_APPS", "TAB_WIFI", "TAB_DATA", "TAB_BATTERY", "TAB_BOOST")
    }
}
