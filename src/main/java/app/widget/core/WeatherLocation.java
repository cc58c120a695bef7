package app.widget.core;

import java.util.ArrayList;

/** A place whose weather is shown, with what was last shown for it. */
public final class WeatherLocation {
    public String id;
    public String name;
    /** The reading as shown, unit sign included (e.g. "21\u00b0C"). */
    public String temperatureText;
    /** Condition code (capped at 48) and its icon and background colour from WeatherData's tables. */
    public int iconIndex;
    public int iconRes;
    public int color;
    public String high;
    public String low;
    public ArrayList hourlyForecasts;
    public ArrayList dailyForecasts;
}
