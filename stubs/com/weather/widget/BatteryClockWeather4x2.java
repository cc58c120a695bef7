// Stand-in for com.weather.widget.BatteryClockWeather4x2 (the maker's unserved weather-widget library):
// only the member the app calls.
package com.weather.widget;

public class BatteryClockWeather4x2 {
    public void updateBattery(int level, boolean charging) {
    }
}
