/*
 * Row holder for one card. The adapter fills title and icon right after creating it, so both are
 * null until then.
 */
package app.search.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
   public TextView title;
   public ImageView icon;

   public CardViewHolder(View itemView) {
      super(itemView);
   }
}
