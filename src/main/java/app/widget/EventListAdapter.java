/*
 * Fills the month widget's event list from widget.events, inflating calendar_event_item and
 * keeping its container, title, detail and colour views in the holder. Reads of the count and of
 * each row lock on the events list itself, so they do not interleave with other code that holds
 * that lock while changing the list.
 */
package app.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import app.calendar.EventViewHolder;

/** The month widget's event rows (rowHeight each): title, time range (hidden when none) and calendar colour. */
public final class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CalendarWidget widget;

    public EventListAdapter(CalendarWidget widget) {
        this.widget = widget;
    }

    @Override
    public int getItemCount() {
        synchronized (widget.events) {
            return widget.events.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(widget.getContext()).inflate(R.layout.calendar_event_item, parent, false);
        EventViewHolder holder = new EventViewHolder(view);
        holder.container = (LinearLayout) view.findViewById(R.id.calendar_event_content_container);
        holder.title = (TextView) view.findViewById(R.id.calendar_event_title);
        holder.subtitle = (TextView) view.findViewById(R.id.calendar_event_detail);
        holder.icon = (ImageView) view.findViewById(R.id.calendar_event_color);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventViewHolder row = (EventViewHolder) holder;
        ViewGroup.LayoutParams params = row.itemView.getLayoutParams();
        // Each row gets the same fixed height. EventLayoutManager scrolls only when events.size()
        // times rowHeight exceeds its height, so both rely on this one value.
        params.height = widget.rowHeight;
        row.itemView.setLayoutParams(params);
        row.itemView.setOnClickListener(widget);
        CalendarEvent event;
        synchronized (widget.events) {
            // The row is fetched under the lock, then bound outside it.
            event = (CalendarEvent) widget.events.get(position);
        }
        row.title.setText(event.title);
        row.title.setTypeface(widget.typeface);
        row.subtitle.setVisibility(TextUtils.isEmpty(event.time) ? View.GONE : View.VISIBLE);
        row.subtitle.setText(event.time);
        // The calendar's colour comes as the number the provider stores; none (the empty-day row) hides the swatch.
        if (TextUtils.isEmpty(event.color)) {
            row.icon.setVisibility(View.GONE);
        } else {
            // The stored number is read as a long and cut to its low 32 bits as an ARGB int:
            // "4294901760" (0xFFFF0000) becomes -65536, opaque red. Text that is not a number
            // throws NumberFormatException.
            row.icon.setColorFilter((int) Long.parseLong(event.color));
            row.icon.setVisibility(View.VISIBLE);
        }
    }
}
