/*
 * Shows a list of options as text tiles in a horizontal row. attachTo gives the container a
 * horizontal LinearLayoutManager and this adapter. Each bind labels a tile and marks it selected
 * when it is selectedOption. A tap makes its option the selected one, redraws every tile, then
 * calls each listener with it.
 */
package optionlist;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.grid.GridOption;

import java.util.ArrayList;
import java.util.List;

/** A row of option tiles; a tap selects the option and tells the listeners. */
public class OptionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Told of the option picked. */
    public interface Listener {
        void onOptionSelected(Object option);
    }

    public final Context context;
    public final List<?> options;
    public final boolean multiSelect;
    public final int columns;
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public Object selectedOption;

    public OptionItemAdapter(Context context, List<?> options, boolean multiSelect, int columns) {
        this.context = context;
        this.options = options;
        this.multiSelect = multiSelect;
        this.columns = columns;
    }

    public void attachTo(RecyclerView container) {
        container.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        container.setAdapter(this);
    }

    /**
     * Redraws every tile so the previous choice loses its selected state. Selection is by
     * identity, so only the same object counts, not an equal one.
     */
    public void setSelectedOption(Object option) {
        selectedOption = option;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object option = options.get(position);
        TextView view = (TextView) holder.itemView;
        // GridOption tiles show their title; anything else shows String.valueOf, so a null entry
        // reads "null".
        view.setText(option instanceof GridOption ? ((GridOption) option).title : String.valueOf(option));
        view.setSelected(option == selectedOption);
        view.setOnClickListener(v -> {
            setSelectedOption(option);
            // Listeners are called on a copy, so one may add or remove listeners while being told
            // without breaking the loop.
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onOptionSelected(option);
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
