/*
 * Shows app rows as bare text views: the owner fills items and the count follows its size. Each
 * holder wraps a new TextView, and each bind writes the row's app title and attaches a fresh click
 * listener made from this adapter and the row's position.
 */
package app.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list of apps (DecorationBottomSheetFragment rows): a tap starts the row's app (OptionClickListener 0). */
public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Elements are typed Object, but onBindViewHolder casts each one to
     * DecorationBottomSheetFragment.
     */
    public final List<Object> items = new ArrayList<>();

    public AppListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DecorationBottomSheetFragment row = (DecorationBottomSheetFragment) items.get(position);
        ((TextView) holder.itemView).setText(row.info.title);
        // Rebuilt on every bind, so the listener carries the position from the latest bind.
        holder.itemView.setOnClickListener(new OptionClickListener(this, position, 0));
    }
}
