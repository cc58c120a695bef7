package weatherview

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.welrovan.os14.launcher.LauncherKKWidgetHostView
import com.welrovan.os14.launcher.R

/** Weather card widget (kind 8098). No weather is fetched here (the weather library is a stand-in), so it says there is no data. */
open class WeatherCardView(context: Context) : LauncherKKWidgetHostView(context) {
    val weatherText = TextView(context)

    init {
        weatherText.gravity = Gravity.CENTER
        weatherText.setText(R.string.weather_no_data)
        addView(weatherText, FrameLayout.LayoutParams(-1, -1))
    }
}
