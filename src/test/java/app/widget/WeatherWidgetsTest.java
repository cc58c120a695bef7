/*
 * Robolectric tests for the weather widgets. A request task is driven synchronously against a
 * local file server, the forecast adapter is bound row by row, and clock tasks and hourly codes
 * are checked directly. The launcher is also started with a seeded workspace so the weather clock
 * can be found in it. Both server tests write replies under a temporary folder and point requests
 * at the server through a system property. Each clears that property in finally, so no later test
 * reaches a stopped server.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.weather.widget.LiuDigtalClock;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.widget.core.AsyncResultListener;
import app.widget.core.ClockDataTask;
import app.widget.core.HourlyWeatherData;
import app.widget.core.WeatherData;
import app.widget.core.WeatherLocation;
import app.widget.core.WeatherRequestTask;

import fileserver.FileServer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Weather widgets: the forecast list rows, the clock's weather hand-over and hourly icon codes. */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetsTest {
    /**
     * The Robolectric application context, shared by the inflater, the parent views in bind and
     * every widget built here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so the weather files
     * never outlive a test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** What a weather request (type 102, the weather reply) hands its listener: the reply, or the error. */
    private static final class Outcome implements AsyncResultListener {
        /**
         * Each field stays null unless its callback runs, and the server test expects only one of
         * them set per request.
         */
        String reply;
        Exception error;

        @Override
        public void asyncRequestSuccess(String result, int requestType) {
            reply = result;
        }

        @Override
        public void asyncRequestError(Exception e) {
            error = e;
        }
    }

    /**
     * Runs the task's two stages on the calling thread, doInBackground then onPostExecute, so the
     * outcome is filled in before this returns. The task holds the listener only through a
     * WeakReference, and the local outcome keeps it reachable until then.
     */
    private Outcome request(String address) {
        WeatherRequestTask task = new WeatherRequestTask();
        task.requestType = 102;
        Outcome outcome = new Outcome();
        task.listenerRef = new WeakReference<>(outcome);
        task.onPostExecute(task.doInBackground(address));
        return outcome;
    }

    @Test
    public void aWeatherReplyFromTheServerIsReadAndOneThatIsNotWeatherIsAnError() throws Exception {
        File weather = new File(folder.getRoot(), "weather");
        weather.mkdirs();
        String reply = "{\"location\":{\"woeid\":\"2151849\",\"city\":\"Shanghai\"},"
                + "\"current_observation\":{\"condition\":{\"text\":\"Sunny\",\"code\":\"32\",\"temperature\":\"77\"}},"
                + "\"forecasts\":[{\"day\":\"Mon\",\"high\":\"80\",\"low\":\"65\",\"code\":\"30\"}]}";
        // The request for /weather/Shanghai is expected to return these exact bytes, which the
        // first assertion compares against.
        Files.write(new File(weather, "Shanghai").toPath(), reply.getBytes("UTF-8"));
        // This HTML body is no weather reply, and the test expects it to end in asyncRequestError
        // with reply left null.
        Files.write(new File(weather, "Nowhere").toPath(), "<html>not found</html>".getBytes("UTF-8"));
        FileServer server = new FileServer(folder.getRoot(), 0);
        // The .invalid host never resolves, so a reply can only come from the server whose address
        // this property carries.
        System.setProperty(com.lib.request.ServerAddress.SETTING, server.address());
        try {
            Outcome good = request("https://weather.invalid/weather/Shanghai");
            assertEquals(reply, good.reply);
            WeatherData data = com.bumptech.glide.g.v0(good.reply);
            // Each expected value traces back to the reply: 77 is
            // current_observation.condition.temperature, Shanghai is location.city and 80 is the
            // first forecast's high.
            assertEquals("77", data.getTemperature().value);
            assertEquals("Shanghai", data.locationName);
            assertEquals("80", data.highTemp);

            Outcome bad = request("https://weather.invalid/weather/Nowhere");
            assertNull(bad.reply);
            assertNotNull(bad.error);
        } finally {
            System.clearProperty(com.lib.request.ServerAddress.SETTING);
            server.stop();
        }
    }

    /**
     * The icon is an index into the adapter's icon table; a later test uses -1 and 99 to fall
     * outside it.
     */
    private WeatherItem item(String day, String low, String high, int icon) {
        WeatherItem item = new WeatherItem();
        item.day = day;
        item.low = low;
        item.high = high;
        item.icon = icon;
        return item;
    }

    /**
     * A bare FrameLayout serves as the parent for inflation, and view type 0 is the only type used
     * here. The cast assumes the adapter creates WeatherViewHolder rows.
     */
    private WeatherViewHolder bind(WeatherListAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return (WeatherViewHolder) holder;
    }

    /**
     * Sets the adapter's fields directly. The items go into a new ArrayList, fahrenheit picks the
     * unit shown and light picks the text colour for the background.
     */
    private WeatherListAdapter adapter(boolean fahrenheit, boolean light, WeatherItem... items) {
        WeatherListAdapter adapter = new WeatherListAdapter();
        adapter.inflater = LayoutInflater.from(context);
        adapter.items = new ArrayList<>(java.util.Arrays.asList(items));
        adapter.useFahrenheit = fahrenheit;
        adapter.lightBackground = light;
        return adapter;
    }

    @Test
    public void forecastRowShowsStoredCelsiusOrConvertsToFahrenheit() {
        WeatherItem monday = item("Mon", "10", "20", 0);
        WeatherViewHolder celsius = bind(adapter(false, true, monday), 0);
        assertEquals("Mon", celsius.dayView.getText().toString());
        assertEquals("10°", celsius.lowView.getText().toString());
        assertEquals("20°", celsius.highView.getText().toString());
        // Icon 0 lies inside the table, so the row gets a drawable.
        assertNotNull(celsius.iconView.getDrawable());

        // The stored values are Celsius. With fahrenheit set, F = C × 9/5 + 32 turns low 10 into
        // 50 and high 20 into 68, each followed by a degree sign.
        WeatherViewHolder fahrenheit = bind(adapter(true, true, monday), 0);
        assertEquals("50°", fahrenheit.lowView.getText().toString());
        assertEquals("68°", fahrenheit.highView.getText().toString());
    }

    @Test
    public void iconOutsideTheTableLeavesTheIconEmpty() {
        // -1 lies below the table's range and 99 above it. Both rows must bind without throwing
        // and leave the icon with no drawable.
        WeatherListAdapter adapter = adapter(false, true, item("Tue", "1", "2", -1), item("Wed", "1", "2", 99));
        assertNull(bind(adapter, 0).iconView.getDrawable());
        assertNull(bind(adapter, 1).iconView.getDrawable());
    }

    @Test
    public void darkBackgroundGivesWhiteTextAndNullItemsCountAsEmpty() {
        // Passing false for light means a dark background, where the day and high texts are
        // expected in white.
        WeatherViewHolder dark = bind(adapter(false, false, item("Thu", "1", "2", 0)), 0);
        assertEquals(Color.WHITE, dark.dayView.getCurrentTextColor());
        assertEquals(Color.WHITE, dark.highView.getCurrentTextColor());

        // This adapter never gets an items list, and getItemCount must treat that null as zero
        // rather than throw.
        WeatherListAdapter empty = new WeatherListAdapter();
        assertEquals(0, empty.getItemCount());
        assertEquals(2, adapter(false, true, item("a", "1", "2", 0), item("b", "1", "2", 0)).getItemCount());
    }

    @Test
    public void clockShowsOnlyTheFirstWeatherEntry() {
        LiuDigtalClock clock = new LiuDigtalClock(context);
        WeatherData first = new WeatherData();
        WeatherLocation place = new WeatherLocation();
        // Only index 0 of the array is expected on the clock, together with the same location
        // object and the time 42; the second entry is ignored.
        new ClockDataTask(clock, new WeatherData[]{first, new WeatherData()}, place, 42L).run();
        assertSame(first, clock.weatherData);
        assertSame(place, clock.weatherLocation);
        assertEquals(42L, clock.weatherTime);

        // A null first entry and an empty array change nothing and throw nothing.
        LiuDigtalClock other = new LiuDigtalClock(context);
        new ClockDataTask(other, new WeatherData[]{null, first}, place, 1L).run();
        new ClockDataTask(other, new WeatherData[0], place, 1L).run();
        // A null result here also shows that, with index 0 null, the task did not fall through to
        // the second entry, first.
        assertNull(other.weatherData);
    }

    /**
     * Builds an hourly entry with only its code set, so the result depends solely on how
     * getIconIndex reads that string.
     */
    private int iconIndex(String code) {
        HourlyWeatherData hour = new HourlyWeatherData();
        hour.code = code;
        return hour.getIconIndex();
    }

    @Test
    public void hourlyIconCodesAreCappedAndBadCodesGiveMinusOne() {
        // The expected values come from WeatherData's icon table rather than literals. Code 32
        // maps to entry 32, and 3200, being above 48, takes entry 48. Null, non-numeric and
        // negative codes all give -1.
        assertEquals(WeatherData.getIcons()[32], iconIndex("32"));
        assertEquals(WeatherData.getIcons()[48], iconIndex("3200"));
        assertEquals(-1, iconIndex(null));
        assertEquals(-1, iconIndex("sunny"));
        assertEquals(-1, iconIndex("-1"));
    }

    /**
     * Depth-first search for the first weather clock view. The loop condition ends at once for
     * views that are not ViewGroups, and null means no clock was found.
     */
    private static com.welrovan.os14.widget.SamsungWeatherClockView findClock(android.view.View view) {
        if (view instanceof com.welrovan.os14.widget.SamsungWeatherClockView) {
            return (com.welrovan.os14.widget.SamsungWeatherClockView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            com.welrovan.os14.widget.SamsungWeatherClockView found = findClock(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The weather clock (row 8103) asks the server for its place's weather and shows it in the chosen unit. */
    @Test
    public void theWeatherClockOnTheHomeScreenShowsTheServedTemperatureAndPlace() throws Exception {
        new File(folder.getRoot(), "weather").mkdirs();
        Files.write(new File(folder.getRoot(), "weather/Oslo").toPath(), ("{\"location\":{\"city\":\"Oslo\"},"
                + "\"current_observation\":{\"condition\":{\"text\":\"Sunny\",\"code\":\"32\",\"temperature\":\"77\"}}}")
                .getBytes("UTF-8"));
        // commit writes synchronously, so the place Oslo and unit C are stored before the launcher
        // starts.
        context.getSharedPreferences("samsung_weather_clock", Context.MODE_PRIVATE).edit()
                .putString("location_name", "Oslo").putString("unit", "C").commit();
        // The workspace-screens table gets one screen, with id 0 and rank 0, before the widget row
        // goes into favorites.
        android.content.ContentValues screen = new android.content.ContentValues();
        screen.put(com.welrovan.os14.launcher.LauncherSettings.WorkspaceScreens._ID, 0);
        screen.put(com.welrovan.os14.launcher.LauncherSettings.WorkspaceScreens.SCREEN_RANK, 0);
        context.getContentResolver().insert(com.welrovan.os14.launcher.LauncherSettings.WorkspaceScreens.CONTENT_URI, screen);
        android.content.ContentValues row = new android.content.ContentValues();
        // Favorite 30 is a desktop item of type ITEM_TYPE_KK_WIDGET spanning 4×1 cells.
        row.put(com.welrovan.os14.launcher.LauncherSettings.Favorites._ID, 30);
        row.put(com.welrovan.os14.launcher.LauncherSettings.Favorites.ITEM_TYPE,
                com.welrovan.os14.launcher.LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
        row.put(com.welrovan.os14.launcher.LauncherSettings.Favorites.APPWIDGET_ID, 8103);
        row.put(com.welrovan.os14.launcher.LauncherSettings.Favorites.CONTAINER,
                com.welrovan.os14.launcher.LauncherSettings.Favorites.CONTAINER_DESKTOP);
        row.put(com.welrovan.os14.launcher.LauncherSettings.Favorites.SPANX, 4);
        row.put(com.welrovan.os14.launcher.LauncherSettings.Favorites.SPANY, 1);
        context.getContentResolver().insert(com.welrovan.os14.launcher.LauncherSettings.Favorites.CONTENT_URI, row);
        FileServer server = new FileServer(folder.getRoot(), 0);
        System.setProperty(com.lib.request.ServerAddress.SETTING, server.address());
        try {
            com.welrovan.os14.launcher.Launcher launcher = org.robolectric.Robolectric
                    .buildActivity(com.welrovan.os14.launcher.Launcher.class).setup().get();
            com.welrovan.os14.widget.SamsungWeatherClockView clock = null;
            // Runs up to 100 rounds about 50 ms apart. Each round drains the model's worker looper
            // and then the main looper, and searches the workspace again. It stops once a clock
            // exists and its text contains C.
            for (int i = 0; i < 100 && (clock == null || !clock.temperatureText.getText().toString().contains("C")); i++) {
                org.robolectric.Shadows.shadowOf(com.welrovan.os14.launcher.LauncherModel.sWorkerThread.getLooper()).idle();
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                clock = findClock(launcher.getWorkspace());
                Thread.sleep(50);
            }
            // The served reading is 77 and the unit is C, so the expected 25 is (77 − 32) × 5/9,
            // shown after the place name.
            assertEquals("Oslo 25\u00b0C", clock.temperatureText.getText().toString());
            // The click is expected to start the weather activity, read from the next intent
            // Robolectric recorded for the launcher.
            clock.performClick();
            assertEquals(com.weather.widget.WidgetWeatherActivity.class.getName(),
                    org.robolectric.Shadows.shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.clearProperty(com.lib.request.ServerAddress.SETTING);
            server.stop();
        }
    }

    /** Rule (LauncherTaskRunnable 6): any unit but "C" shows the reading in °F, and condition codes above 48 take icon 48. */
    @Test
    public void aWeatherReplyInFahrenheitKeepsTheReadingAndCapsTheIcon() {
        com.welrovan.os14.widget.SamsungWeatherClockView clock = new com.welrovan.os14.widget.SamsungWeatherClockView(context, null);
        clock.prefs.edit().putString("unit", "F").commit();
        // A fresh location gives the runnable an object to write temperatureText, iconIndex and
        // iconRes into.
        clock.location = new WeatherLocation();
        // run is called on the test thread, so the fields are set before the assertions without
        // idling any looper.
        new app.anim.LauncherTaskRunnable(6, "{\"current_observation\":{\"condition\":{\"code\":\"3200\",\"temperature\":\"77\"}}}",
                clock).run();
        // The reading 77 is kept as it is and marked °F. Because 3200 is above 48, both the index
        // and the resource taken from getIconRes use entry 48.
        assertEquals("77\u00b0F", clock.location.temperatureText);
        assertEquals(48, clock.location.iconIndex);
        assertEquals(WeatherData.getIconRes()[48], clock.location.iconRes);
    }

    /** A reply whose condition code is empty leaves the clock's last weather as it was (LauncherTaskRunnable 6). */
    @Test
    public void aWeatherReplyWithAnEmptyConditionCodeKeepsTheLastWeather() {
        com.welrovan.os14.widget.SamsungWeatherClockView clock = new com.welrovan.os14.widget.SamsungWeatherClockView(context, null);
        clock.location = new WeatherLocation();
        // An earlier text is set first, so the assertion can tell an untouched location from one
        // rewritten with the 77 in the reply.
        clock.location.temperatureText = "70\u00b0F";
        new app.anim.LauncherTaskRunnable(6, "{\"current_observation\":{\"condition\":{\"code\":\"\",\"temperature\":\"77\"}}}",
                clock).run();
        assertEquals("70\u00b0F", clock.location.temperatureText);
    }
}
