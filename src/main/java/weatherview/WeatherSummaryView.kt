package weatherview

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.welrovan.os14.launcher.LauncherKKWidgetHostView
import com.welrovan.os14.launcher.R

/** Weather summary widget (kind 8099): a one-line summary of the weather. No weather is fetched here (the weather library is a stand-in), so it says there is no data. */
open class WeatherSummaryView(context: Context) : LauncherKKWidgetHostView(context) {
    val weatherText = TextView(context)

    init {
        weatherText.gravity = Gravity.CENTER
        weatherText.setText(R.string.weather_no_data)
        addView(weatherText, FrameLayout.LayoutParams(-1, -1))
    }

    /** Shows the summary text; null (no weather yet) says there is no data. */
    fun onUpdated(summary: String?) {
        if (summary == null) weatherText.setText(R.string.weather_no_data) else weatherText.text = summary
    }
}
