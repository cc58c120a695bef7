/*
 * Binds the widget's events list to rows of the event RecyclerView. Each row shows a title in the
 * widget's bold face, an optional detail line and a coloured dot. Row height is read from the
 * widget's eventRowHeight on every bind, so the widget's notify after a new measure resizes every
 * row. Clicks on a row go to the widget's onClick.
 */
package app.calendar;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import java.util.List;

public final class EventAdapter extends RecyclerView.Adapter {

   public final CalendarWidget widget;
   // Left margin of the content container as inflated from the layout.
   private int contentLeftMargin;
   public EventAdapter(CalendarWidget widget) {
      super();

      this.widget = widget;
   }

   @Override
   public int getItemCount() {
      int count;
         // The count is taken while holding the events list's own lock.
         synchronized (widget.events) {
         List items = widget.events;
         count = items.size();
              }

         return count;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
         EventViewHolder item = (EventViewHolder) holder;
         ViewGroup.LayoutParams params = item.itemView.getLayoutParams();
      CalendarWidget owner = this.widget;
         params.height = owner.eventRowHeight;

         View itemView = item.itemView;
         itemView.setLayoutParams(params);
         itemView = item.itemView;
         itemView.setOnClickListener(this.widget);

         EventItem event = (EventItem) this.widget.events.get(pos);
         String title = event.title;
         TextView titleView = item.title;
         titleView.setText(title);
         titleView.setTypeface(widget.typeface);

         String subtitle = event.description;

         TextView subtitleView;
         // TextUtils.isEmpty is true for null as well as an empty string, so a missing description
         // also hides the line.
         boolean isEmpty = TextUtils.isEmpty(subtitle);

         if (isEmpty) {
            subtitleView = item.subtitle;
            subtitleView.setVisibility(View.GONE);
         } else {
            subtitleView = item.subtitle;
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
         }

         ImageView icon = item.icon;
         int color = event.color;
                  ViewGroup.MarginLayoutParams margins;
         // Colour 0 means no dot: the icon is hidden and the content moves flush left. Any other
         // value tints the icon. Both branches set the margin because holders are recycled between
         // the two kinds.
         if (color == 0) {
            icon.setVisibility(View.GONE);
            View container = item.container;

            if (container != null) {
               margins = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
               margins.leftMargin = 0;
            }

         } else {
            icon.setColorFilter(color);
            icon.setVisibility(View.VISIBLE);
            View container = item.container;

            if (container != null) {
               margins = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
               margins.leftMargin = contentLeftMargin;
            }
         }

      }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
      View v = LayoutInflater.from(this.widget.getContext()).inflate(2131559332, parent, false);
      EventViewHolder view = new EventViewHolder(v);
      view.container = (LinearLayout)v.findViewById(R.id.calendar_event_content_container);
      if (view.container != null) {
         // Each new holder saves the margin from the freshly inflated layout, before any bind can
         // zero it.
         contentLeftMargin = ((ViewGroup.MarginLayoutParams) view.container.getLayoutParams()).leftMargin;
      }
      view.title = (TextView)v.findViewById(R.id.calendar_event_title);
      view.subtitle = (TextView)v.findViewById(R.id.calendar_event_detail);
      view.icon = (ImageView)v.findViewById(R.id.calendar_event_color);
      return view;
   }
}
