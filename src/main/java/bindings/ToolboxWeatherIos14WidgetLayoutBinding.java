/*
 * Binds the weather widget's layout: city, temperature, condition, high and low, six hourly
 * forecasts and a background. The static table gives each view id its slot in the array that
 * ToolboxBinding.mapBindings returns. The constructor then keeps 27 views in final fields.
 * constraintLayout1 is the only field with no id entry in the table.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

/** The toolbox's iOS 14 weather widget: today and six hours ahead (layout toolbox_weather_ios14_widget_layout). */
public class ToolboxWeatherIos14WidgetLayoutBinding extends ToolboxBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slots leave gaps at 0, 1, 3 and 10, and then at every fourth number between the
        // hours. Each number is an index into the mapped array, so moving one means changing the
        // code that reads that index.
        sViewsWithIds.put(R.id.weather_city, 2);
        sViewsWithIds.put(R.id.weather_temperature, 4);
        sViewsWithIds.put(R.id.weather_condition_layout, 5);
        sViewsWithIds.put(R.id.weather_icon, 6);
        sViewsWithIds.put(R.id.weather_condition, 7);
        sViewsWithIds.put(R.id.weather_high_low, 8);
        sViewsWithIds.put(R.id.weather_hourly_layout, 9);
        // Each hour n takes three consecutive slots starting at 11 + 4 × (n − 1), in the order
        // time, icon, temperature. For example, hour 4 starts at 11 + 12 = 23, so its time is 23,
        // its icon 24 and its temperature 25. This matches the entries below.
        sViewsWithIds.put(R.id.weather_hour_time1, 11);
        sViewsWithIds.put(R.id.weather_hour_icon1, 12);
        sViewsWithIds.put(R.id.weather_hour_temp1, 13);
        sViewsWithIds.put(R.id.weather_hour_time2, 15);
        sViewsWithIds.put(R.id.weather_hour_icon2, 16);
        sViewsWithIds.put(R.id.weather_hour_temp2, 17);
        sViewsWithIds.put(R.id.weather_hour_time3, 19);
        sViewsWithIds.put(R.id.weather_hour_icon3, 20);
        sViewsWithIds.put(R.id.weather_hour_temp3, 21);
        sViewsWithIds.put(R.id.weather_hour_time4, 23);
        sViewsWithIds.put(R.id.weather_hour_icon4, 24);
        sViewsWithIds.put(R.id.weather_hour_temp4, 25);
        sViewsWithIds.put(R.id.weather_hour_time5, 27);
        sViewsWithIds.put(R.id.weather_hour_icon5, 28);
        sViewsWithIds.put(R.id.weather_hour_temp5, 29);
        sViewsWithIds.put(R.id.weather_hour_time6, 31);
        sViewsWithIds.put(R.id.weather_hour_icon6, 32);
        sViewsWithIds.put(R.id.weather_hour_temp6, 33);
        // The background takes the last slot, 34, after hour 6 ends at 33.
        sViewsWithIds.put(R.id.weather_background, 34);
    }

    /**
     * Each hour's fields are listed in the order icon, temperature, time, while the slot table
     * orders each hour time, icon, temperature. Any code that maps slots to constructor arguments
     * has to reorder them.
     */
    public final ImageView hourIcon1;
    public final TextView hourTemp1;
    public final TextView hourTime1;
    public final ImageView hourIcon2;
    public final TextView hourTemp2;
    public final TextView hourTime2;
    public final ImageView hourIcon3;
    public final TextView hourTemp3;
    public final TextView hourTime3;
    public final ImageView hourIcon4;
    public final TextView hourTemp4;
    public final TextView hourTime4;
    public final ImageView hourIcon5;
    public final TextView hourTemp5;
    public final TextView hourTime5;
    public final ImageView hourIcon6;
    public final TextView hourTemp6;
    public final TextView hourTime6;
    public final TextView temperature;
    public final TextView highLow;
    public final ConstraintLayout constraintLayout1;
    public final ConstraintLayout hourlyLayout;
    public final ImageView weatherIcon;
    public final LinearLayout conditionLayout;
    public final TextView city;
    public final TextView condition;
    public final ImageView background;

    /**
     * The constructor takes all 27 views positionally. hourTemp and hourTime are adjacent
     * TextViews, so passing them in the slot table's order still compiles but shows the time where
     * the temperature belongs.
     */
    public ToolboxWeatherIos14WidgetLayoutBinding(DataBindingComponent bindingComponent, View root,
            ImageView hourIcon1, TextView hourTemp1, TextView hourTime1, ImageView hourIcon2, TextView hourTemp2,
            TextView hourTime2, ImageView hourIcon3, TextView hourTemp3, TextView hourTime3, ImageView hourIcon4,
            TextView hourTemp4, TextView hourTime4, ImageView hourIcon5, TextView hourTemp5, TextView hourTime5,
            ImageView hourIcon6, TextView hourTemp6, TextView hourTime6, TextView temperature, TextView highLow,
            ConstraintLayout constraintLayout1, ConstraintLayout hourlyLayout, ImageView weatherIcon,
            LinearLayout conditionLayout, TextView city, TextView condition, ImageView background) {
        super(bindingComponent, root);
        this.hourIcon1 = hourIcon1;
        this.hourTemp1 = hourTemp1;
        this.hourTime1 = hourTime1;
        this.hourIcon2 = hourIcon2;
        this.hourTemp2 = hourTemp2;
        this.hourTime2 = hourTime2;
        this.hourIcon3 = hourIcon3;
        this.hourTemp3 = hourTemp3;
        this.hourTime3 = hourTime3;
        this.hourIcon4 = hourIcon4;
        this.hourTemp4 = hourTemp4;
        this.hourTime4 = hourTime4;
        this.hourIcon5 = hourIcon5;
        this.hourTemp5 = hourTemp5;
        this.hourTime5 = hourTime5;
        this.hourIcon6 = hourIcon6;
        this.hourTemp6 = hourTemp6;
        this.hourTime6 = hourTime6;
        this.temperature = temperature;
        this.highLow = highLow;
        this.constraintLayout1 = constraintLayout1;
        this.hourlyLayout = hourlyLayout;
        this.weatherIcon = weatherIcon;
        this.conditionLayout = conditionLayout;
        this.city = city;
        this.condition = condition;
        this.background = background;
    }
}
