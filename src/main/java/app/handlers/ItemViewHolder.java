/*
 * RecyclerView holder for feed items. The one-argument constructor looks up the title view; the
 * other ignores its int and leaves titleView null, and item is never set here.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.R;

import com.welrovan.theme.databinding.WallpaperFeedItemViewBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public WallpaperFeedItemViewBinding item;
    public TextView titleView;

    public ItemViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.itemTitle);
    }

    public ItemViewHolder(View view, int type) {
        super(view);
    }
}
