/*
 * Fills the month widget's day grid from widget.dayCells, one inflated TextView per entry. Each
 * bind sizes the cell to cellWidth by cellHeight, applies the widget's typeface or bold, sends
 * clicks to the widget and marks today's cell in white on the today background.
 */
package app.widget;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import app.calendar.DayViewHolder;

/** The month widget's day grid: seven weekday letters, then one cell per day ("" for blanks); today is marked. */
public final class DayGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CalendarWidget widget;

    public DayGridAdapter(CalendarWidget widget) {
        this.widget = widget;
    }

    @Override
    public int getItemCount() {
        return widget.dayCells.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(widget.getContext()).inflate(R.layout.calendar_day_item, parent, false);
        DayViewHolder holder = new DayViewHolder(view);
        // The inflated root is itself the TextView, so it doubles as the holder's label.
        holder.label = (TextView) view;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView label = ((DayViewHolder) holder).label;
        ViewGroup.LayoutParams params = label.getLayoutParams();
        params.width = widget.cellWidth;
        params.height = widget.cellHeight;
        label.setLayoutParams(params);
        String day = (String) widget.dayCells.get(position);
        label.setText(day);
        label.setTypeface(widget.typeface != null ? widget.typeface : Typeface.DEFAULT_BOLD);
        holder.itemView.setOnClickListener(widget);
        // today is a number turned into text for the match: with today 7, only the cell "7" is
        // marked.
        if (TextUtils.equals(widget.today + "", day)) {
            label.setTextColor(-1);
            label.setBackgroundResource(R.drawable.calendar_today_background);
        } else {
            // Holders are recycled, so a cell that once showed today must get black text and no
            // background back.
            label.setTextColor(-16777216);
            label.setBackground(null);
        }
    }
}
