/*
 * Shows each bitmap in frames as one ImageView row, in list order. Callers add bitmaps to frames
 * and then notify the adapter.
 */
package frameedit;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The photo frame editor's list of frames (ClockFaceTask 24 redraws it once they are loaded). */
public final class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<android.graphics.Bitmap> frames = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new ImageView(parent.getContext())) {
        };
    }

    /**
     * A null bitmap in frames leaves the row with no picture.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(frames.get(position));
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }
}
