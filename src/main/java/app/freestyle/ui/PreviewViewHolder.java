/*
 * View holder for one style tile; StyleAdapter sets preview right after construction, so it is
 * null until then.
 */
package app.freestyle.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public ImageView preview;

    public PreviewViewHolder(View view) {
        super(view);
    }
}
