// Stand-in for weathericons.WeatherIcons, the condition icon table of the maker's unserved weather
// library: one drawable per kind of weather (index = condition kind, see WeatherData.getIcons()).
package weathericons;

import com.welrovan.os14.launcher.R;

public final class WeatherIcons {
    private static final int[] CONDITION_ICONS = {
            R.drawable.wi_clear, R.drawable.wi_partly_cloudy, R.drawable.wi_cloudy,
            R.drawable.wi_fog, R.drawable.wi_wind, R.drawable.wi_rain,
            R.drawable.wi_thunderstorm, R.drawable.wi_snow, R.drawable.wi_unknown};

    public static int[] getConditionIcons() {
        return CONDITION_ICONS;
    }
}
