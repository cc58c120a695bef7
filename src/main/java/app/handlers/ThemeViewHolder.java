/*
 * Holds the four views of one "latest" card, found by id once when the holder is made, so binding
 * a recycled row needs no lookups; ThemeActivityHolder fills the preview, prime tag, name and like
 * count.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.R;

/** One theme card of the "latest" grid (theme_latest_view_item). */
public class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView preview;
    public final ImageView primeTag;
    public final TextView nameView;
    public final TextView likeView;

    public ThemeViewHolder(View itemView) {
        super(itemView);
        preview = itemView.findViewById(R.id.theme_latest_item_preview);
        primeTag = itemView.findViewById(R.id.theme_latest_item_prime);
        nameView = itemView.findViewById(R.id.theme_latest_item_name);
        likeView = itemView.findViewById(R.id.theme_latest_item_like);
    }
}
