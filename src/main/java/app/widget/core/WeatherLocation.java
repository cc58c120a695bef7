package app.widget.core;

/** A place whose weather is shown, with what was last shown for it. */
public final class WeatherLocation {
}
