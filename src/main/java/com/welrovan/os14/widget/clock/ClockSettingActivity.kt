package com.welrovan.os14.widget.clock

import android.os.Bundle
import java.lang.ref.WeakReference
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.google.android.material.switchmaterial.SwitchMaterial
import com.welrovan.os14.launcher.hide.SwitchingClickListener
import com.welrovan.os14.launcher.setting.data.SettingData

/**
 * The clock widget's settings: whether the clock takes the wallpaper's colours, and its look (clockThemeKey).
 * Started with the extras "request_code" (101 when a placed widget is set up), "widget_id", "clock_theme_key" and
 * "extra_is_drop_widget"; OK saves them through SwitchingClickListener(9).
 */
class ClockSettingActivity : AppCompatActivity() {
    var wallpaperColorAdapter = false
    var requestCode = 0
    var widgetId = -1
    var clockThemeKey: String? = null
    var isDropWidget = false
    /** Set once the settings were saved and the clocks told to update. */
    var shouldUpdate = false
    lateinit var binding: Binding

    /** The screen's views that its listeners reach. */
    class Binding(@JvmField val wallpaperColorSwitch: SwitchMaterial)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestCode = intent.getIntExtra("request_code", 0)
        widgetId = intent.getIntExtra("widget_id", -1)
        isDropWidget = intent.getBooleanExtra("extra_is_drop_widget", false)
        clockThemeKey = intent.getStringExtra("clock_theme_key") ?: SettingData.getWidgetClockThemeKey(this)
        wallpaperColorAdapter = PreferenceManager.getDefaultSharedPreferences(this)
            .getBoolean("clock_color_adapter_wallpaper", false)
        instanceRef = WeakReference(this)
        val colorSwitch = SwitchMaterial(this)
        binding = Binding(colorSwitch)
        colorSwitch.isChecked = wallpaperColorAdapter
        colorSwitch.setOnCheckedChangeListener { _, checked -> wallpaperColorAdapter = checked }
        val ok = Button(this)
        ok.setText(android.R.string.ok)
        ok.setOnClickListener(SwitchingClickListener(this, 9))
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(colorSwitch)
        root.addView(ok)
        setContentView(root)
    }

    companion object {
        /** The screen while it is open. */
        @JvmField
        var instanceRef: WeakReference<ClockSettingActivity>? = null
    }
}
