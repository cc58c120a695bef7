/*
 * Binds a list of WeatherItem entries to horizontal condition rows, each showing a day, an icon
 * and high and low temperatures with a degree sign. When useFahrenheit is set, both temperatures
 * are first passed through WidgetWeatherActivity.convertTemperature. inflater must be set before
 * rows are created. lightBackground is read only while creating holders, so changing it later
 * affects only new rows.
 */
package app.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;

import weathericons.WeatherIcons;

public final class WeatherListAdapter extends RecyclerView.Adapter {

    public ArrayList items;
    public LayoutInflater inflater;
    public boolean lightBackground;
    public boolean useFahrenheit;

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int n) {
        final WeatherViewHolder viewHolder = (WeatherViewHolder) holder;
        final WeatherItem weatherItem = (WeatherItem) this.items.get(n);

        String maxTemp = weatherItem.high;
        String lowTemp = weatherItem.low;

        if (useFahrenheit) {
            maxTemp = WidgetWeatherActivity.convertTemperature(maxTemp);
            lowTemp = WidgetWeatherActivity.convertTemperature(weatherItem.low);
        }

        viewHolder.highView.setText(maxTemp + "°");
        viewHolder.lowView.setText(lowTemp + "°");
        viewHolder.dayView.setText(weatherItem.day);

        final int[] weatherIcons = WeatherIcons.getConditionIcons();
        // Out-of-range icon codes are skipped, so a recycled row keeps the image from its previous
        // binding.
        if (weatherItem.icon >= 0 && weatherItem.icon < weatherIcons.length) {
            viewHolder.iconView.setImageResource(weatherIcons[weatherItem.icon]);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int n) {

        final WeatherViewHolder holder = new WeatherViewHolder(this.inflater.inflate(R.layout.wi_condition_item_h, viewGroup, false));
        holder.dayView = (TextView) holder.itemView.findViewById(R.id.condition_day);
        holder.iconView = (ImageView) holder.itemView.findViewById(R.id.condition_icon);

        holder.lowView = (TextView) holder.itemView.findViewById(R.id.condition_low);
        holder.highView = (TextView) holder.itemView.findViewById(R.id.condition_high);

        // Text turns white on dark backgrounds; on light ones the layout's own colors remain.
        if (!lightBackground) {
            holder.dayView.setTextColor(0xFFFFFFFF);
            holder.lowView.setTextColor(0xFFFFFFFF);
            holder.highView.setTextColor(0xFFFFFFFF);
        }
        return holder;
    }

    public final int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

}
