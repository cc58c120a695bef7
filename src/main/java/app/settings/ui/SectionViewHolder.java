package app.settings.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A section row of the wallpaper picker grid (spaced like a header by GridSpacingDecoration). */
public class SectionViewHolder extends RecyclerView.ViewHolder {
    public SectionViewHolder(View view) {
        super(view);
    }
}
