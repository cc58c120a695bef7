/*
 * Holder for one grid page; IconPackGridAdapter sets recyclerView to the holder's own root view
 * right after construction.
 */
package app.color.tile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridViewHolder extends RecyclerView.ViewHolder {
    
    public RecyclerView recyclerView;
    
    public GridViewHolder(View view) {
        super(view);
    }
}
