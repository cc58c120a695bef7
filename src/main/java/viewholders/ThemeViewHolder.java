/*
 * Holds the four views of one search-result theme row, each found by id once when the row is
 * created, so binding can set them directly.
 */
package viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.R;

/** One theme of the search results (layout theme_search_item): preview, name, favourite mark and likes. */
public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView preview;
    public final TextView name;
    public final ImageView favoriteView;
    public final TextView likeCountView;

    /**
     * itemView must be inflated from a layout that has these four ids, because findViewById leaves
     * a field null when its id is missing.
     */
    public ThemeViewHolder(View itemView) {
        super(itemView);
        preview = itemView.findViewById(R.id.theme_search_item_preview);
        name = itemView.findViewById(R.id.theme_search_item_name);
        favoriteView = itemView.findViewById(R.id.theme_search_item_favorite);
        likeCountView = itemView.findViewById(R.id.theme_search_item_like_count);
    }
}
