/*
 * Shows each entry of the inherited apps list as a TextView row of its string form. switchPattern
 * is only stored and returned here, never used for drawing.
 */
package freestyle;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The free-style widget's app list; switchPattern is how the widget switches between its apps. */
public class FreeStyleListAdapter extends FreeStyleAdapter {
    public int switchPattern;

    public int getSwitchPattern() {
        return switchPattern;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    /**
     * String.valueOf turns a null entry into the text "null" instead of throwing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(apps.get(position)));
    }
}
