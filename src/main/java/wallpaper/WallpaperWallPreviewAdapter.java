/*
 * Shows the activity's image paths, loaded with Glide, followed by one trailing add card. Tapping
 * the add card launches the activity's photo picker for images only. The item count is the number
 * of paths plus one, so the add card appears even when there are no images.
 */
package wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midelor.wallpaperwall.R;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;

import java.io.File;

/**
 * The wallpaper wall's images (the activity's items, file paths) and, after them, an "add" card
 * that opens the photo picker (the activity's mediaPicker).
 */
public class WallpaperWallPreviewAdapter extends RecyclerView.Adapter<WallpaperWallPreviewAdapter.ImageHolder> {
    private final WallpaperWallPreviewActivity activity;

    public WallpaperWallPreviewAdapter(WallpaperWallPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallpaper_wall_preview_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // The views are looked up on every bind because ImageHolder keeps no references to them.
        android.widget.ImageView image = holder.itemView.findViewById(R.id.wall_image);
        View mark = holder.itemView.findViewById(R.id.wall_image_mark);
        // Positions below items.size() are images, and the single position equal to it is the add
        // card. Example: with 3 items, positions 0 to 2 show images and position 3 shows the add
        // card.
        if (position < activity.items.size()) {
            mark.setVisibility(View.GONE);
            Glide.with(image).load(new File(String.valueOf(activity.items.get(position)))).into(image);
            // Removes any click listener left from an earlier add-card bind, since holders are
            // recycled between both kinds of row.
            holder.itemView.setOnClickListener(null);
        } else {
            mark.setVisibility(View.VISIBLE);
            // Cancels any pending Glide load for this recycled view, so an old image cannot land
            // on the add card after binding.
            Glide.with(image).clear(image);
            image.setImageDrawable(null);
            holder.itemView.setOnClickListener(v -> {
                // When mediaPicker is not set, the tap does nothing.
                if (activity.mediaPicker != null) {
                    activity.mediaPicker.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return activity.items.size() + 1;
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageHolder(View view) {
            super(view);
        }
    }
}
