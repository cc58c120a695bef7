/*
 * Binds the calendar widget's cells list into a seven-column grid, one TextView per position. Each
 * cell's size comes from the widget's cellWidth and cellHeight. Its text is the cell string: a
 * weekday letter, a day number or a blank. The adapter keeps no data of its own and reads the
 * widget's fields on every bind, so the widget must update cells and sizes before it notifies.
 * Clicks on every cell go to the widget's onClick.
 */
package app.calendar;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CalendarDayAdapter extends RecyclerView.Adapter {
   public final CalendarWidget widget;

   public CalendarDayAdapter(CalendarWidget widget) {

      this.widget = widget;
   }

   @Override
   public int getItemCount() {
      return this.widget.cells.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
      DayViewHolder dayHolder = (DayViewHolder) holder;
      ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) dayHolder.label.getLayoutParams();
      CalendarWidget owner = this.widget;
      int cw = owner.cellWidth;
      int ch = owner.cellHeight;
      // Wider cells are centred as a square. For example, cw=60 and ch=40 give 10px side margins
      // and a label 40 wide; other cells get none, whatever an earlier bind set.
      layout.leftMargin = layout.rightMargin = cw > ch ? (cw - ch) / 2 : 0;

      layout.width = Math.min(ch, cw);
      layout.height = this.widget.cellHeight;
      dayHolder.itemView.setOnClickListener(this.widget);
      TextView label = dayHolder.label;
      label.setLayoutParams(layout);
      String dayString = (String) this.widget.cells.get(pos);

      label.setText("" + dayString);
      // The column is the position within its row. Columns 0 and 6 sit under the first and last S
      // headers and get the plain face; the rest are bold.
      int column = pos % 7;
      Typeface typeface = column != 0 && column != 6 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
      label.setTypeface(typeface);
      String day = owner.today + "";
      // today is an int turned into a string, so only the one cell holding that day number
      // matches; header letters and blank cells never do.
      boolean isToday = TextUtils.equals(day, dayString);
      // Both branches set the colour and the background, because a recycled holder may still carry
      // the highlight from an earlier bind.
      if (isToday) {
         label.setTextColor(-1);
         label.setBackgroundDrawable(this.widget.getResources().getDrawable(2131233384));
      } else {
         label.setBackgroundDrawable(null);
         label.setTextColor(-16777216);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
      // The root of the inflated layout must itself be a TextView, since it becomes the label.
      View v = LayoutInflater.from(this.widget.getContext()).inflate(2131559329, parent, false);
      DayViewHolder dayHolder = new DayViewHolder(v);
      dayHolder.label = (TextView) v;
      return dayHolder;
   }
}
