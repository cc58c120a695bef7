package app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the forecast list; WeatherListAdapter looks the views up and fills them. */
public final class WeatherViewHolder extends RecyclerView.ViewHolder {
    public TextView dayView;
    public ImageView iconView;
    public TextView lowView;
    public TextView highView;

    public WeatherViewHolder(View itemView) {
        super(itemView);
    }
}
