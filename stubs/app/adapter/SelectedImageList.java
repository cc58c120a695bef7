// Stand-in for the image grid adapter of the maker's unserved image-selector library
// (com.gallery.imageselector), which the app names app.adapter.SelectedImageList: the images picked
// in the grid. It shows no image views.
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

public class SelectedImageList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Image> selectedImages = new ArrayList<>();

    /** Marks an image as picked; an image already picked is not added twice. */
    public void select(Image image) {
        if (!selectedImages.contains(image)) {
            selectedImages.add(image);
        }
    }

    public void unselect(Image image) {
        selectedImages.remove(image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
