/*
 * Fills a pager with one page per icon category of an IconPackSection, reading the section's
 * categories list and iconsByCategory map on every bind. Each page hosts its own inner grid.
 * Binding builds a fresh ClockFaceAdapter over that category's items, marks the section's selected
 * tile and adds a SelectionListener. It then lays the items out in pages of eight (rowCount 2
 * times spanCount 4) with snapping and sizes the page indicator to the page count.
 */
package app.color.tile;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import clockface.ClockFaceAdapter;
import app.pager.PageChangeListener;

import com.android.customization.model.color.PageGridLayoutManager;
import com.android.customization.model.color.PageSnapHelper;
import com.android.wallpaper.widget.PageIndicator;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.List;

public final class IconPackAdapter extends RecyclerView.Adapter<IconPackViewHolder> {
    public final IconPackSection section;

    public IconPackAdapter(IconPackSection section) {
        this.section = section;
    }

    @Override
    public IconPackViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The viewType is ignored, because every page uses the same layout, as getItemViewType
        // reports.
        View view = androidx.slice.compat.a_2.j(viewGroup, R.layout.tile_icon_pack_item, viewGroup, false);
        return new IconPackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IconPackViewHolder holder, int position) {
        IconPackSection section = this.section;
        String category = (String) section.categories.get(position);
        // A category with no list in the map leaves the holder as it was, with no inner adapter,
        // layout manager or indicator state set for it.
        List items = (List) section.iconsByCategory.get(category);
        if (items != null) {
            RecyclerView recyclerView = holder.recyclerView;
            ClockFaceAdapter adapter = new ClockFaceAdapter(recyclerView, items, false, 2);
            adapter.setSectionManager(section.colorSectionManager);
            IconColorTile selectedItem = section.selectedItem;
            // With no selection, nothing is marked here. Otherwise the single selected tile
            // becomes the inner adapter's selection and the inner list is redrawn.
            if (selectedItem != null) {
                ArrayList selected = new ArrayList<>();
                selected.add(selectedItem);
                adapter.selectedItems = selected;
                adapter.innerAdapter.notifyDataSetChanged();
            }

            SelectionListener listener = new SelectionListener(section, adapter);
            adapter.listeners.add(listener);
            
            int spanCount = 4;
            int rowCount = 2;
            PageGridLayoutManager layoutManager = new PageGridLayoutManager(rowCount, spanCount, 1);
            recyclerView.setLayoutManager(layoutManager);
            
            // A recycled holder's RecyclerView already has the snap helper as its fling listener,
            // and attaching a second SnapHelper would throw IllegalStateException. So it is
            // attached once per view.
            if (recyclerView.getOnFlingListener() == null) {
                new PageSnapHelper().attachToRecyclerView(recyclerView);
            }
            
            // Leftover width after margins and item columns, spread evenly around the columns
            int screenWidth = section.activity.getResources().getDisplayMetrics().widthPixels;
            int padding = (int) section.activity.getResources().getDimension(R.dimen.color_tile_item_size);
            int totalPadding = (int) (section.activity.getResources().getDimension(R.dimen.os14_margin_l) * 2.0F);
            // For example, take a 1080 px screen, a 40 px margin (80 total) and a 150 px item
            // size: (1080 - 80 - 600) / 5 = 80, so 40 px of padding goes on each side. Dividing by
            // 5 gives the four columns five equal gaps.
            int cellWidth = ((screenWidth - totalPadding) - (padding * spanCount)) / 5;

            recyclerView.setPadding(cellWidth / 2, 0, cellWidth / 2, 0);
            
            PageIndicator pageIndicator = holder.pageIndicator;
            int pages = rowCount * spanCount;
            // Eight items fit on a page, so 17 items give ceil(17 / 8.0) = 3 pages and an empty
            // list gives 0.
            int totalPages = (int) Math.ceil(items.size() / (float) pages);
            pageIndicator.setPageCount(totalPages);
            // The indicator is shown only when the category spans more than one page.
            if (totalPages > 1) {
                pageIndicator.setVisibility(View.VISIBLE);
            } else {
                pageIndicator.setVisibility(View.GONE);
            }
            // Each bind hands the new layout manager a listener built with the section, this
            // page's position and its indicator.
            layoutManager.pageChangeListener = new PageChangeListener(section, position, pageIndicator, 5);
        }
    }

    @Override
    public int getItemCount() {
        // There is one pager page per category, so the count follows whatever onOptionsLoaded last
        // grouped.
        return section.categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every page has the same type, which is the layout id itself.
        return R.layout.tile_icon_pack_item;
    }
}
