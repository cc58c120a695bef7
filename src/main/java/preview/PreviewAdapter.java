/*
 * Supplies one FIT_CENTER ImageView per preview URL and loads each with Glide. itemWidth and
 * itemHeight are read at every bind. After they change, only rows bound later take the new size
 * unless the adapter is notified.
 */
package preview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import model.ThemeInfo;

/**
 * The download screen's row of a theme's previews: its 9:19 previews, else its regular ones, each
 * itemWidth x itemHeight once the list is measured (match the list's height before).
 */
public final class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<String> previews;
    public int itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int itemHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public PreviewAdapter(Context context, ThemeInfo theme) {
        this.context = context;
        // The list is chosen once, at construction. Previews added to the theme later show only if
        // they land in this same list object.
        this.previews = theme.detailPreviews.isEmpty() ? theme.previews : theme.detailPreviews;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        // The params are set on every bind because a recycled view may still carry the size from
        // an earlier bind.
        image.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
        Glide.with(context).load(previews.get(position)).into(image);
    }

    @Override
    public int getItemCount() {
        // An empty list gives an empty row.
        return previews.size();
    }
}
