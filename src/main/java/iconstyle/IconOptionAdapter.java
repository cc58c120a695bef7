/*
 * Binds a fixed eight stroke rows. Each row is marked selected when its position equals
 * model.strokeIndex and gets an OptionClickListener for that position.
 */
package iconstyle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.OptionClickListener;

/** The icon-style page's stroke rows (off, fixed colours, auto-fit, custom colour): a tap picks and applies one. */
public final class IconOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final IconOptionModel model;

    public IconOptionAdapter(Context context, IconOptionModel model) {
        this.context = context;
        this.model = model;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 8 whatever the model holds.
        return 8;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The selected state is set again on every bind. Moving strokeIndex shows only after the
        // rows are rebound.
        holder.itemView.setSelected(position == model.strokeIndex);
        holder.itemView.setOnClickListener(new OptionClickListener(this, position, 1));
    }
}
