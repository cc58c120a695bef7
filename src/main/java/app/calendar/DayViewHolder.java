/*
 * Holds one day cell. label is the inflated root view itself, set by CalendarDayAdapter after
 * construction.
 */
package app.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DayViewHolder extends RecyclerView.ViewHolder {
   public TextView label;

   public DayViewHolder(View itemView) {
      super(itemView);
   }
}
