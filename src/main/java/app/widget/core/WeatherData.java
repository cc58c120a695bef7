package app.widget.core;

import java.util.ArrayList;

import weathericons.WeatherIcons;

/**
 * 天气数据. Condition codes are Yahoo's (0 tornado ... 47 isolated thundershowers), with 3200 "not
 * available" at 48; callers cap a code at 48 before they index the tables below.
 */
public final class WeatherData {

    /** A current reading: value is the temperature as sent, index its condition code, both as text. */
    public static final class Reading {
        public String value;
        public String index;
    }

    /** The condition now, in words (e.g. "Sunny"). */
    public static final class Current {
        public String text;
    }

    public String locationId;
    public String locationName;
    public String highTemp;
    public String lowTemp;
    public ArrayList hourlyList;
    public ArrayList dailyList;
    private final Reading temperature = new Reading();

    /** The key the place's weather reply is cached under: its id, else its name. */
    public static String toKey(WeatherData data) {
        return data.locationId != null ? data.locationId : data.locationName;
    }

    public Reading getTemperature() {
        return temperature;
    }

    private final Current current = new Current();

    public Current getCurrent() {
        return current;
    }

    // Condition kinds: indexes into WeatherIcons.getConditionIcons().
    private static final int CLEAR = 0, PARTLY_CLOUDY = 1, CLOUDY = 2, FOG = 3, WIND = 4, RAIN = 5,
            THUNDERSTORM = 6, SNOW = 7, UNKNOWN = 8;

    private static final int[] ICONS = {
            WIND, THUNDERSTORM, WIND, THUNDERSTORM, THUNDERSTORM, // 0 tornado .. 4 thunderstorms
            SNOW, RAIN, SNOW, RAIN, RAIN,                         // 5 rain and snow .. 9 drizzle
            RAIN, RAIN, RAIN, SNOW, SNOW,                         // 10 freezing rain .. 14 light snow showers
            SNOW, SNOW, RAIN, RAIN, FOG,                          // 15 blowing snow .. 19 dust
            FOG, FOG, FOG, WIND, WIND,                            // 20 foggy .. 24 windy
            CLEAR, CLOUDY, CLOUDY, CLOUDY, PARTLY_CLOUDY,         // 25 cold .. 29 partly cloudy (night)
            PARTLY_CLOUDY, CLEAR, CLEAR, CLEAR, CLEAR,            // 30 partly cloudy (day) .. 34 fair (day)
            RAIN, CLEAR, THUNDERSTORM, THUNDERSTORM, THUNDERSTORM, // 35 rain and hail .. 39 scattered thunderstorms
            RAIN, SNOW, SNOW, SNOW, PARTLY_CLOUDY,                // 40 scattered showers .. 44 partly cloudy
            THUNDERSTORM, SNOW, THUNDERSTORM, UNKNOWN};           // 45 thundershowers .. 47, 48 not available

    // Background colour of each condition kind.
    private static final int[] KIND_COLORS = {
            0xFF2196F3, 0xFF42A5F5, 0xFF78909C, 0xFF90A4AE, 0xFF4DB6AC, 0xFF5C6BC0, 0xFF3949AB,
            0xFF81D4FA, 0xFF9E9E9E};

    /** Condition kind of each condition code. */
    public static int[] getIcons() {
        return ICONS;
    }

    /** Icon drawable of each condition code. */
    public static int[] getIconRes() {
        int[] kindIcons = WeatherIcons.getConditionIcons();
        int[] res = new int[ICONS.length];
        for (int i = 0; i < ICONS.length; i++) {
            res[i] = kindIcons[ICONS[i]];
        }
        return res;
    }

    /** Background colour of each condition code. */
    public static int[] getColors() {
        int[] colors = new int[ICONS.length];
        for (int i = 0; i < ICONS.length; i++) {
            colors[i] = KIND_COLORS[ICONS[i]];
        }
        return colors;
    }
}
