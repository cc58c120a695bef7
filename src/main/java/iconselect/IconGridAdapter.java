/*
 * Shows the icon pack's icons in a RecyclerView, with one horizontal LinearLayout for each entry
 * of rows. Each entry is a list of strings: a decimal resource id, the word "image", or a
 * "<>"-prefixed category title. Binding turns each string into a drawable from the activity's
 * iconPackResources and makes a tap send that id to activity.selectIcon. IconsLoadedRunnable fills
 * rows and then calls notifyDataSetChanged.
 */
package iconselect;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.editlib.ChangeIconSelectActivity;

import java.util.ArrayList;

/** The icon pack's icons, one row (rows, each a list of resource ids as text) per item; a tap picks one. */
public final class IconGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ChangeIconSelectActivity activity;
    public final ArrayList rows = new ArrayList();

    public IconGridAdapter(ChangeIconSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.widget.LinearLayout row = new android.widget.LinearLayout(parent.getContext());
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        android.widget.LinearLayout row = (android.widget.LinearLayout) holder.itemView;
        // Holders are recycled, so the icons of the row bound before must be removed first, or
        // they would pile up.
        row.removeAllViews();
        for (Object entry : (ArrayList) rows.get(position)) {
            String name = (String) entry;
            // Category titles from IconPackParser carry the "<>" prefix and get no icon.
            if (name.startsWith("<>")) {
                continue;
            }
            // "image": the pack's own drawable for the target app (ClockFaceTask 17 puts it first)
            int id = name.equals("image") ? activity.iconPackResources.getIdentifier((String) activity.iconPackParser
                    .componentDrawables.get(activity.targetComponent.toString()), "drawable", activity.iconPackPackage)
                    : Integer.parseInt(name);
            ImageView icon = new ImageView(row.getContext());
            icon.setImageDrawable(activity.iconPackResources.getDrawable(id, null));
            icon.setOnClickListener(v -> activity.selectIcon(id));
            // A width of 0 with weight 1 makes the icons share the row evenly: four icons each
            // take a quarter.
            row.addView(icon, new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
