/*
 * Row views looked up by EventAdapter.onCreateViewHolder. container may be absent from the layout,
 * so the adapter checks it for null before changing its margin.
 */
package app.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EventViewHolder extends RecyclerView.ViewHolder {

   public LinearLayout container;
   public TextView title;
   public TextView subtitle;
   public ImageView icon;

   public EventViewHolder(View itemView) {
      super(itemView);
   }

}
