/*
 * Shows ColorOption2 entries and marks the one whose value equals selectedValue. A tapped choice
 * is pushed to the RGB light setting screen. onCreateViewHolder makes the adapter the click
 * listener of each row's container, and onBindViewHolder tags that container with its position.
 * onClick reads the tag back to find the option.
 */
package app.lighteffect.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiCallback;

import com.liveeffectlib.rgbLight.RGBLightSettingActivity;

import java.util.ArrayList;

public final class LightColorAdapter extends RecyclerView.Adapter
        implements View.OnClickListener {
    public ArrayList options;
    public int selectedValue;
    public MultiCallback listener;

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        // The tag must be refreshed on every bind because holders are reused for other positions,
        // and onClick relies on it.
        colorViewHolder.container.setTag(position);
        colorViewHolder.image.setImageResource(
                ((ColorOption2) this.options.get(position)).imageRes);
        // If several options share a value, all of them are marked.
        if (this.selectedValue == ((ColorOption2) this.options.get(position)).value) {
            colorViewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            colorViewHolder.selectedMark.setVisibility(View.GONE);
        }
    }

    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.container) {
            int index = (Integer) v.getTag();
            this.selectedValue = ((ColorOption2) this.options.get(index)).value;
            if (this.listener != null) {
                // The listener's target is cast to RGBLightSettingActivity, so any other target
                // throws ClassCastException.
                RGBLightSettingActivity activity = (RGBLightSettingActivity) this.listener.target;
                activity.optionValue = this.selectedValue;
                // The renderer's style is reapplied with the current size progress and the newly
                // chosen option.
                activity.effectView.getRgbLightRenderer().applyStyle(activity.sizeProgress, activity.optionValue);
            }
            // Rebinding every row moves the mark from the old choice to the new one.
            notifyDataSetChanged();
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = androidx.slice.compat.a_2.j(parent, R.layout.rgb_light_color_item, null, false);
        ColorViewHolder colorViewHolder = new ColorViewHolder(rowView);
        colorViewHolder.container = rowView.findViewById(R.id.container);
        colorViewHolder.image = rowView.findViewById(R.id.icon);
        colorViewHolder.selectedMark = rowView.findViewById(R.id.selectedMark);
        colorViewHolder.container.setOnClickListener(this);
        return colorViewHolder;
    }

}
