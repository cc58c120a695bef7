/*
 * Shows the activity's searchResults, read live on every count, type and bind, as theme cards
 * followed by a single footer row. getItemViewType marks the position just past the results as the
 * footer, onCreateViewHolder picks the card or footer layout from that type, and onBindViewHolder
 * fills only cards, loading previews with Glide and wiring each heart to ActionClickListener2.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.R;
import com.welrovan.theme.store.ThemeSearchMainActivity;

import model.ThemeInfo;
import viewholders.ThemeViewHolder;

/** The search results of ThemeSearchMainActivity in two columns, then one full-width footer; a result's heart toggles its favourite (ActionClickListener2 0). */
public class ThemeSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_THEME = 0;
    public static final int TYPE_FOOTER = 1;

    public final ThemeSearchMainActivity activity;
    public final int spanCount = 2;

    public ThemeSearchAdapter(ThemeSearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: with 3 results the count is 4 and position 3 is the
        // footer; with none, the footer is the only row.
        return activity.searchResults.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == activity.searchResults.size() ? TYPE_FOOTER : TYPE_THEME;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            // The footer has no fields to fill, so a plain anonymous holder wraps its layout.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.theme_search_footer, parent, false)) {
            };
        }
        return new ThemeViewHolder(inflater.inflate(R.layout.theme_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows have nothing to bind.
        if (!(holder instanceof ThemeViewHolder)) {
            return;
        }
        ThemeViewHolder h = (ThemeViewHolder) holder;
        ThemeInfo theme = activity.searchResults.get(position);
        h.name.setText(theme.name);
        h.likeCountView.setText(String.valueOf(theme.likeCount));
        h.favoriteView.setImageResource(theme.favorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_black);
        h.favoriteView.setOnClickListener(new ActionClickListener2(0, theme, this, h));
        // Clearing the image when there is no URL keeps a recycled card from showing an earlier
        // theme's preview.
        if (theme.previewUrl != null) {
            Glide.with(activity).load(theme.previewUrl).into(h.preview);
        } else {
            h.preview.setImageDrawable(null);
        }
    }
}
