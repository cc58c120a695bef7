/*
 * Holds one hour of weather as strings plus a timestamp in seconds, and turns the condition code
 * into an icon index.
 */
package app.widget.core;

import java.util.Date;

/**
 * 逐小时天气
 */
public final class HourlyWeatherData {

    public long dateTime;
    public String code;
    public String icon;
    public String temp;


    public int getIconIndex() {
        int iconIndex;
        try {
            // Codes above 48 are capped at 48, so "60" reads icons[48]. A non-numeric or negative
            // code throws and yields -1.
            iconIndex = WeatherData.getIcons()[Math.min(Integer.parseInt(code), 48)];
        } catch (Exception e) {
            iconIndex = -1;
        }
        return iconIndex;
    }

    @Override
    public String toString() {
        return "HourData{" +
                "code='" + code + '\'' +
                ", icon='" + icon + '\'' +
                ", temp='" + temp + '\'' +
                ", dateTimes='" + new Date(dateTime * 1000) + '\'' +
                '}';
    }

}
