package app.handlers;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.R;
import com.welrovan.theme.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

import model.ThemeInfo;

/**
 * The two-column grid of store themes on the "latest" page: preview, name, like count and the
 * prime tag; a tap goes to WidgetClickListener 1. When isStaggered the previews keep their own height (a staggered grid), otherwise
 * each is 16:9 of the column width. itemDecoration spaces the columns.
 */
public class ThemeActivityHolder extends RecyclerView.Adapter<ThemeViewHolder> {
    public final Activity activity;
    public final List<ThemeInfo> themes;
    public boolean isStaggered;
    public final RecyclerView.ItemDecoration itemDecoration;
    private final int gap;
    private final java.util.Set<ThemeViewHolder> bound = new java.util.HashSet<>();

    public ThemeActivityHolder(Activity activity, List<ThemeInfo> themes) {
        this.activity = activity;
        this.themes = themes != null ? themes : new ArrayList<>();
        this.gap = (int) (6 * activity.getResources().getDisplayMetrics().density);
        this.itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(gap, gap, gap, gap);
            }
        };
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(activity).inflate(R.layout.theme_latest_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        ThemeInfo theme = themes.get(position);
        bound.add(holder);
        holder.nameView.setText(theme.name);
        holder.likeView.setText(String.valueOf(ThemeUtils.getLikeCount(activity, theme.likeCount, theme.name)));
        holder.primeTag.setVisibility(theme.isPrime ? View.VISIBLE : View.GONE);
        // A tap applies a downloaded theme, else opens its download screen.
        holder.itemView.setOnClickListener(new com.welrovan.os14.launcher.widget.WidgetClickListener(1, this, theme));
        ViewGroup.LayoutParams lp = holder.preview.getLayoutParams();
        if (isStaggered) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            int columnWidth = activity.getResources().getDisplayMetrics().widthPixels / 2 - 2 * gap;
            lp.height = columnWidth * 16 / 9;
        }
        holder.preview.setLayoutParams(lp);
        if (theme.previewUrl != null) {
            Glide.with(activity).load(theme.previewUrl).into(holder.preview);
        } else {
            holder.preview.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    /** Drops the previews this grid loaded (the page is paused or gets a new grid). */
    public void release() {
        if (!activity.isDestroyed()) {
            for (ThemeViewHolder holder : bound) {
                Glide.with(activity).clear(holder.preview);
            }
        }
        bound.clear();
    }
}
