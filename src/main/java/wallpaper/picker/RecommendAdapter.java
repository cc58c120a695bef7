/*
 * Binds the recommendation row, with one card per entry in the section's imageUris, sized so that
 * four or five cards fit across the RecyclerView's measured width. Each card takes its icon from
 * the section's iconResIds by position, only the last card shows the badge, and clicks go through
 * an ItemClickListener. All lists and views are read from the given RecommendSection, so the
 * adapter relies on createSectionView having filled them.
 */
package wallpaper.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.Holder;
import app.ui2.ItemClickListener;

import java.util.ArrayList;

public final class RecommendAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    public final RecommendSection section;

    public RecommendAdapter(RecommendSection recommendSection) {
        this.section = recommendSection;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Includes the trailing null entry that createSectionView appends, so this is one more
        // than the number of URIs.
        return this.section.imageUris.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ImageViewHolder holder, int position) {
        CardView cardView = (CardView) holder.itemView;
        float aspectRatio = Holder.getInstance().getAspectRatio(this.section.context);
        RecommendSection recommendSection = this.section;
        float measuredWidth = recommendSection.recyclerView.getMeasuredWidth();
        Context context = recommendSection.context;
        // Four cards with three gaps: the width minus three of the gap dimension that
        // SpacingDecoration also uses, split four ways. For example, width 1000 and gap 20 give
        // (1000 - 60) / 4 = 235.
        int dimension = (int) ((measuredWidth - (context.getResources().getDimension(2131167235) * 3.0f)) / 4);
        ArrayList imageUris = recommendSection.imageUris;
        // Above four entries five cards and their four gaps share the width.
        if (imageUris.size() > 4) {
            dimension = (int) ((recommendSection.recyclerView.getMeasuredWidth() - (context.getResources().getDimension(2131167235) * 4.0f)) / 5);
        }
        // Height follows the holder's aspect ratio, so a width of 235 with ratio 2.0 makes the
        // card 235 by 470.
        cardView.setLayoutParams(new ViewGroup.LayoutParams(dimension, (int) (dimension * aspectRatio)));
        cardView.setRadius(context.getResources().getDimension(2131167234));
        // Only the final position, the null entry, shows the badge.
        holder.badge.setVisibility(position == imageUris.size() - 1 ? View.VISIBLE : View.GONE);
        // Cleared first because a recycled holder may still show an earlier icon. Positions past
        // the end of the icon list, such as the last one, stay empty.
        holder.image.setImageDrawable(null);
        ArrayList iconResIds = recommendSection.iconResIds;
        if (position < iconResIds.size()) {
            holder.image.setImageResource(((Integer) iconResIds.get(position)).intValue());
        }
        // Each bind creates a new listener that carries this adapter, the holder and the bound
        // position.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params but does not attach the view, as
        // RecyclerView requires.
        View inflate = LayoutInflater.from(this.section.activity).inflate(2131559289, parent, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(inflate);
        imageViewHolder.image = (ImageView) inflate.findViewById(2131364698);
        imageViewHolder.badge = (TextView) inflate.findViewById(2131362207);
        return imageViewHolder;
    }
}
