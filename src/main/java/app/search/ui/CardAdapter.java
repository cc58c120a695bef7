/*
 * Binds the CardManager's list of CardItem entries to RecyclerView rows. onCreateViewHolder builds
 * a row and caches its title and icon views in the holder. onBindViewHolder reads the item at the
 * row's position and sets the text, the icon and the text color from the item's highlighted flag,
 * then attaches a click listener to the icon. The item count and the bound items both come from
 * manager.items, so any change to that list must be followed by an adapter notification.
 */
package app.search.ui;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.slice.compat.a_2;

import app.click.ItemClickListener;

import com.example.search.CardManager;

public final class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {
   public final CardManager manager;

   public CardAdapter(CardManager preferenceManager) {
      this.manager = preferenceManager;
   }

   @Override
   public final int getItemCount() {
      return this.manager.items.size();
   }

   @Override
   public final void onBindViewHolder(CardViewHolder holder, int position) {
      CardViewHolder cardHolder = (CardViewHolder)holder;
      CardItem item = (CardItem)this.manager.items.get(position);
      cardHolder.title.setText(item.text);
      boolean highlighted = item.highlighted;
      TextView textView = cardHolder.title;
      ImageView imageView = cardHolder.icon;
      String string;
      // A highlighted item gets one icon and the darker gray #ff666666; any other item gets the
      // second icon and the lighter #ffcccccc.
      if (highlighted) {
         imageView.setImageResource(2131233031);
         string = "#ff666666";
      } else {
         imageView.setImageResource(2131233032);
         string = "#ffcccccc";
      }
      textView.setTextColor(Color.parseColor(string));
      // A new listener is made on every bind and carries this adapter, the item, the holder and
      // the constant 2.
      imageView.setOnClickListener(new ItemClickListener(
         this, item, cardHolder, 2
      ));
   }

   @Override
   public final CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      CardViewHolder viewHolder = new CardViewHolder(a_2.j(parent, 2131558551, parent, false));
      viewHolder.title = viewHolder.itemView.findViewById(2131364563);
      viewHolder.icon = viewHolder.itemView.findViewById(2131363932);
      ImageView handle = viewHolder.itemView.findViewById(2131363915);
      return viewHolder;
   }
}
