/*
 * Adapter over the activity's selectedImages list. Each row is a square ImageView built in code,
 * bound to the picked image's Uri and given a click listener that carries its position and image.
 * The count is read live from the list, so whoever changes the list must notify the adapter.
 */
package app.ui2;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;

/**
 * The strip of picked images of the image selector (its selectedAdapter): a tap on one starts its
 * crop (ItemClickListener type 0).
 */
public final class OptionsFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ImageSelectorActivity activity;

    public OptionsFragment(ImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return activity.selectedImages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // Converts 64 dp to pixels: at density 2.0 a tile is 128 px square.
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Image image = (Image) activity.selectedImages.get(position);
        ((ImageView) holder.itemView).setImageURI(image.uri);
        // A new listener on each bind keeps the position and image current when a view is
        // recycled.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, image));
    }
}
