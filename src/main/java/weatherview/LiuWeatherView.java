package weatherview;

import android.content.Context;
import android.util.AttributeSet;

import com.weather.widget.LiuDigtalClock;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/** Clock and weather widget (kind 8094): the frame of the weather library's digital clock. */
public class LiuWeatherView extends LauncherKKWidgetHostView {
    public LiuDigtalClock clock;

    public LiuWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
