/*
 * Lists RGBLightItem presets with an icon and title, and marks the one whose key matches
 * selectedKey. A tap on a row's container looks up the preset by the position stored in the row's
 * tag. It then copies the preset's colors, option, size and speed into the setting screen, updates
 * that screen's bars and renderer, and syncs the option adapter so the whole screen shows the
 * preset.
 */
package app.lighteffect.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.CallbackRouter;

import com.liveeffectlib.rgbLight.RGBLightItem;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;

import java.util.ArrayList;

public final class RgbItemAdapter extends RecyclerView.Adapter
        implements View.OnClickListener {
    public ArrayList items;
    public String selectedKey;
    public CallbackRouter host;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RgbItemViewHolder itemViewHolder = (RgbItemViewHolder) holder;
        // The position is stored on each bind because holders are reused, and onClick reads it
        // back.
        itemViewHolder.container.setTag(position);
        itemViewHolder.icon.setImageResource(((RGBLightItem) this.items
                .get(position)).iconRes);
        itemViewHolder.label.setText(((RGBLightItem) this.items
                .get(position)).titleRes);
        // TextUtils.equals treats two nulls as equal, so a null selectedKey marks any item whose
        // key is null.
        if (TextUtils.equals(this.selectedKey, ((RGBLightItem) this.items.get(position)).key)) {
            itemViewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.selectedMark.setVisibility(View.GONE);
        }
    }

    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.item_container) {
            int index = (int) v.getTag();
            // Rows are redrawn first so the mark moves even when no host is attached.
            this.selectedKey = ((RGBLightItem) this.items.get(index)).key;
            notifyDataSetChanged();
            if (this.host != null) {
                RGBLightSettingActivity activity = (RGBLightSettingActivity) this.host.target;
                // The preset is read from activity.items at the index taken from this adapter's
                // list, so both lists must hold the same items in the same order.
                RGBLightItem item = (RGBLightItem) activity.items.get(index);
                activity.selectedKey = item.key;
                activity.colors = item.colors;
                activity.optionValue = item.optionValue;
                activity.sizeProgress = item.sizeProgress;
                activity.speedDuration = item.speedDuration;
                activity.updateViews();
                activity.effectView.getRgbLightRenderer().setColors(activity.colors);
                ProgressBar speedBar = activity.speedBar;
                int speed = activity.speedDuration;
                // Maps the speed duration onto the bar: 0 gives 0, 3000 gives 100 - 30 = 70, 9000
                // gives 10, and any value above 9000 gives 50.
                speedBar.setProgress(speed == 0 ? 0 : speed <= 9000 ? 100 - speed / 100 : 50);
                activity.sizeBar.setProgress(activity.sizeProgress);
                activity.effectView.getRgbLightRenderer().applyStyle(item.sizeProgress, activity.optionValue);
                LightColorAdapter optionAdapter = activity.optionAdapter;
                // The option adapter is kept in step with the preset's option value and redrawn.
                optionAdapter.selectedValue = activity.optionValue;
                optionAdapter.notifyDataSetChanged();
            }
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rgb_light_item, null);
        RgbItemViewHolder rgbItemViewHolder = new RgbItemViewHolder(rowView);
        rgbItemViewHolder.selectedMark = rowView.findViewById(R.id.selectedMark);
        rgbItemViewHolder.icon = rowView.findViewById(R.id.icon);
        rgbItemViewHolder.container = rowView.findViewById(R.id.item_container);
        rgbItemViewHolder.label = rowView.findViewById(R.id.label);
        rgbItemViewHolder.container.setOnClickListener(this);
        return rgbItemViewHolder;
    }

}
