/*
 * Binds each of the picker's options to a plain TextView row titled with its decTitle. Both the
 * row count and each row's content are read from picker.options on every call, so whoever changes
 * the picker's lists must notify this adapter before the rows show the change.
 */
package app.customization;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;

/** The icon-decoration section's options: a tap picks one, a tap on the picked one clears it (TaggedClickListener 0). */
public final class IconDecorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final IconDecoratorController picker;

    public IconDecorAdapter(IconDecoratorController picker) {
        this.picker = picker;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconDecOption option = (IconDecOption) picker.options.get(position);
        ((TextView) holder.itemView).setText(option.decTitle);
        // The selected mark is set on every bind, whether on or off, because a recycled row keeps
        // the state of the option it showed before.
        holder.itemView.setSelected(picker.selectedOptions.contains(option));
        holder.itemView.setOnClickListener(new TaggedClickListener(this, option, position));
    }

    @Override
    public int getItemCount() {
        return picker.options.size();
    }
}
