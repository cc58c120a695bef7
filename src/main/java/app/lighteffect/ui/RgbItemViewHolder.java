/*
 * Holds the views of one preset row; RgbItemAdapter fills them in after it inflates the row and
 * listens for clicks on the container.
 */
package app.lighteffect.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RgbItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public ImageView selectedMark;
    public View container;
    public TextView label;

    public RgbItemViewHolder(View itemView) {
        super(itemView);
    }
}
