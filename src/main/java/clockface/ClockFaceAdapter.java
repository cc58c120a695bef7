package clockface;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import manager.ClockFaceHost;
import options.ClockFaceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of options (clock faces, icon colours, ...) in a RecyclerView, one tile each drawn by the option
 * itself. A tile is marked (activated) when it is among selectedItems, or, while none is selected, when the option
 * is the one in use for the section manager's host. A tap tells the listeners; they change the selection.
 */
public final class ClockFaceAdapter {
    public final RecyclerView recyclerView;
    public final List items;
    public final ArrayList<OnItemSelectedListener> listeners = new ArrayList<>();
    public List selectedItems = new ArrayList();
    public ClockFaceHost sectionManager;
    public final RecyclerView.Adapter innerAdapter;

    /** grid and tileStyle say how the host lays the tiles out; the host sets the RecyclerView's layout manager. */
    public ClockFaceAdapter(RecyclerView recyclerView, List items, boolean grid, int tileStyle) {
        this.recyclerView = recyclerView;
        this.items = items;
        this.innerAdapter = new TileAdapter();
        recyclerView.setAdapter(innerAdapter);
    }

    public void setSectionManager(ClockFaceHost manager) {
        this.sectionManager = manager;
    }

    boolean isMarked(ClockFaceItem item) {
        if (!selectedItems.isEmpty()) {
            return selectedItems.contains(item);
        }
        return sectionManager != null && item.isActive(sectionManager);
    }

    final class TileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return ((ClockFaceItem) items.get(position)).getLayoutResId();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutResId) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ClockFaceItem item = (ClockFaceItem) items.get(position);
            holder.itemView.setActivated(isMarked(item));
            item.bindThumbnailTile(holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                for (OnItemSelectedListener listener : new ArrayList<>(listeners)) {
                    listener.onItemSelected(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
