package app.controls;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ComponentEntry;
import app.ui2.AdapterClickListener;
import controlcenter.ControlCenterPrefs;

import java.util.ArrayList;

/**
 * The control-centre components in the saved list; a tap on a row removes it from the list
 * (app.ui2.AdapterClickListener, default kind). setting is the screen that shows the list.
 */
public class ControlCenterItemList extends RecyclerView.Adapter<ControlCenterPrefs> {
    public final ArrayList<ComponentEntry> items = new ArrayList<>();
    public final Object setting;

    public ControlCenterItemList(Object setting) {
        this.setting = setting;
    }

    @Override
    public ControlCenterPrefs onCreateViewHolder(ViewGroup parent, int viewType) {
        ControlCenterPrefs holder = new ControlCenterPrefs(new TextView(parent.getContext()));
        // the whole row is the part a touch may start on (SwipeMenuRecyclerViewControlCenter)
        holder.contentView = holder.rowView;
        return holder;
    }

    @Override
    public void onBindViewHolder(ControlCenterPrefs holder, int position) {
        ComponentEntry entry = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(entry.label);
        row.setCompoundDrawablesWithIntrinsicBounds(entry.icon, null, null, null);
        row.setOnClickListener(new AdapterClickListener(this, position, holder, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
