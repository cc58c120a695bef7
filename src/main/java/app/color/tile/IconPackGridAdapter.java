/*
 * Outer pager adapter where each item is one page. Each page holds a nested RecyclerView with a
 * new IconPackPreviewAdapter, which is told its page index. Both adapters read the controller's
 * shared options list, so the page count and the items per page follow its size.
 */
package app.color.tile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class IconPackGridAdapter extends RecyclerView.Adapter {
    public final IconPackSectionController owner;
    public final Context context;

    public IconPackGridAdapter(IconPackSectionController owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        IconPackSectionController controller = this.owner;
        int totalItems = controller.options.size();
        controller.getClass();
        // Ceiling of size / 8. For example, 9 options give 1 + 1 = 2 pages, 8 give exactly 1, and
        // an empty list gives 0.
        return totalItems / 8 + (controller.options.size() % 8 > 0 ? 1 : 0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridViewHolder gridHolder = (GridViewHolder) holder;
        IconPackSectionController controller = this.owner;
        IconPackPreviewAdapter adapter = new IconPackPreviewAdapter(controller, this.context);
        adapter.page = position;
        gridHolder.recyclerView.setAdapter(adapter);
        // Four columns in vertical orientation, so a full page of 8 options lays out as two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 4, 1, false);
        gridHolder.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView rv = (RecyclerView) LayoutInflater.from(this.context)
                .inflate(2131559183, parent, false);
        GridViewHolder holder = new GridViewHolder(rv);
        holder.recyclerView = rv;
        return holder;
    }
}
