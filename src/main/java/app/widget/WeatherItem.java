package app.widget;

/**
 * One day of the forecast list: day label, low and high temperature as stored (Celsius) and the
 * condition kind, an index into WeatherIcons.getConditionIcons().
 */
public final class WeatherItem {
    public String day;
    public String low;
    public String high;
    public int icon;
}
