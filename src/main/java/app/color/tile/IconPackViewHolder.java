/*
 * Holds one icon-category page, looking up its inner grid and page indicator once at creation so
 * each bind reuses them.
 */
package app.color.tile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.widget.PageIndicator;
import com.welrovan.os14.launcher.R;

public final class IconPackViewHolder extends RecyclerView.ViewHolder {
    public final PageIndicator pageIndicator;
    public final RecyclerView recyclerView;

    public IconPackViewHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.options_container);
        pageIndicator = itemView.findViewById(R.id.page_indicator);
    }
}
