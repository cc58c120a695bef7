package app.controls;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ComponentEntry;
import app.ui2.ItemClickListener;

import java.util.ArrayList;

/**
 * The control-centre components that can still be added; a tap on a row adds it to the saved list
 * (app.ui2.ItemClickListener, default kind). setting is the screen that shows the list.
 */
public class ControlCenterList extends RecyclerView.Adapter<ControlCenterEntry> {
    public final ArrayList<ComponentEntry> items = new ArrayList<>();
    public final Object setting;

    public ControlCenterList(Object setting) {
        this.setting = setting;
    }

    @Override
    public ControlCenterEntry onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ControlCenterEntry(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ControlCenterEntry holder, int position) {
        ComponentEntry entry = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(entry.label);
        row.setCompoundDrawablesWithIntrinsicBounds(entry.icon, null, null, null);
        row.setOnClickListener(new ItemClickListener(this, holder, position, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
