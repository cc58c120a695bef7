package app.customization;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;

/**
 * The decoration section's rows (its controller's options): a row is marked while its decoration is picked, and a
 * tap picks or drops it (OptionClickListener 0, up to f.n picked).
 */
public class IconDecListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final IconDecoratorController controller;

    public IconDecListAdapter(IconDecoratorController controller) {
        this.controller = controller;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconDecOption option = (IconDecOption) controller.options.get(position);
        ((TextView) holder.itemView).setText(option.decTitle);
        holder.itemView.setSelected(controller.selectedOptions.contains(option));
        holder.itemView.setOnClickListener(new OptionClickListener(this, holder.itemView, option, position));
    }

    @Override
    public int getItemCount() {
        return controller.options.size();
    }
}
