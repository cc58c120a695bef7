package weather;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A weather widget style's preview; its apply tap (colorswatch.ActionClickListener 16) applies the weather it shows. */
public class WeatherPreviewView extends FrameLayout {
    public Object weatherInfo;

    public WeatherPreviewView(Context context) {
        super(context);
    }

    public WeatherPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Object getWeatherInfo(WeatherPreviewView view) {
        return view.weatherInfo;
    }
}
