package weatherview;

import android.content.Context;
import android.util.AttributeSet;

import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/** Galaxy-style weather widget (kind 8095): the frame of the weather library's Galaxy weather view. */
public class GalaxyWeatherView extends LauncherKKWidgetHostView {
    public GalaxyWeatherWidget weatherWidget;

    public GalaxyWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
