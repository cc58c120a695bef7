/*
 * Binds each effect in items to a plain TextView row showing its name, with the row whose name
 * equals selectedName in bold. Callers fill items and set selectedName, then notify the adapter so
 * the rows redraw.
 */
package effectlist;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.LiveEffectItem;

import java.util.ArrayList;

/** A list of live effects by name; the one named selectedName is shown in bold. */
public class LiveEffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<LiveEffectItem> items = new ArrayList<>();
    public String selectedName;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes every row a TextView.
        TextView view = (TextView) holder.itemView;
        String name = items.get(position).getEffectName();
        view.setText(name);
        // A null name is never bold, even when selectedName is null too; equals is case-sensitive,
        // so "Snow" and "snow" do not match.
        view.setTypeface(null, name != null && name.equals(selectedName) ? Typeface.BOLD : Typeface.NORMAL);
    }
}
