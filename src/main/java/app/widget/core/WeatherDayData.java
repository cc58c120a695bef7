/*
 * Holds one day's forecast as strings. toString prints them pipe-separated, with date always 0 and
 * text always null.
 */
package app.widget.core;

/**
 * 多天天气包括（今天）
 */
public final class WeatherDayData {

    public String high;
    public String code;
    public String day;
    public String icon;
    public String low;

    @Override
    public String toString() {
        return "|date:" + 0 + "|code:" + code + "|text:null|high:" + high + "|low:" + low + "|day:" + day + "|icon:" + icon;
    }

}
