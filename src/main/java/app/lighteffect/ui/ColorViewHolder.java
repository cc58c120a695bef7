/*
 * Holds the views of one color row; the constructor leaves them null, and LightColorAdapter fills
 * them in after it inflates the row.
 */
package app.lighteffect.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public View container;
    public ImageView selectedMark;
    public ImageView image;

    public ColorViewHolder(View itemView) {
        super(itemView);
    }
}
