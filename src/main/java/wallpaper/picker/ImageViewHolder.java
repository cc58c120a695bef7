/*
 * Holds the views of one recommendation card for RecyclerView.
 */
package wallpaper.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both views stay null until RecommendAdapter.onCreateViewHolder looks them up and assigns
     * them.
     */
    public TextView badge;
    public ImageView image;

    public ImageViewHolder(View view) {
        super(view);
    }
}
