package com.welrovan.theme.store;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The live-wallpaper list: the wallpapers, then the ad items, one row each. */
public class LiveWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<LiveWallpaper> items = new ArrayList<>();

    public void setData(ArrayList<LiveWallpaper> wallpapers, ArrayList<LiveWallpaper> adItems) {
        items.clear();
        items.addAll(wallpapers);
        items.addAll(adItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveWallpaper item = items.get(position);
        ((TextView) holder.itemView).setText(item.name);
        // A tap opens the wallpaper's preview (the live-effect library's screen), not yet on the device.
        holder.itemView.setOnClickListener(v -> com.liveeffectlib.preview.PreviewActivity.start(v.getContext(), item, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
