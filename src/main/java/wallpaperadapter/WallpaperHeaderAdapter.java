/*
 * Feeds the detail pager one full-page view per ThemeWallpaperInfo in wallpapers, in list order.
 * onCreateViewHolder builds each page in code: a FrameLayout with the preview item filling it and
 * the inflated bottom bar pinned to its foot, wrapped in a PreviewViewHolder. onBindViewHolder
 * then fills a held page for one position, resets its state and starts the image load.
 */
package wallpaperadapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;

import java.util.List;

import app.customization.TaggedClickListener;
import binding.WallpaperPreviewBottomBarLayoutBinding;
import themeinfo.ThemeWallpaperInfo;

/**
 * The detail pager's wallpaper pages: the wallpaper over the whole page and, at its foot, the download button,
 * whose tap downloads the wallpaper, or sets it once loaded (TaggedClickListener 1, told to listener).
 */
public final class WallpaperHeaderAdapter extends RecyclerView.Adapter<PreviewViewHolder> {
    /** Who handles the download button (the detail activity); without one the button does nothing. */
    public Object listener;
    /**
     * Kept as passed in and read directly by position and by size, so any change to it must be
     * followed by the adapter's notify calls.
     */
    public final List<ThemeWallpaperInfo> wallpapers;

    public WallpaperHeaderAdapter(Object listener, List<ThemeWallpaperInfo> wallpapers) {
        this.listener = listener;
        this.wallpapers = wallpapers;
    }

    @NonNull
    @Override
    public PreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WallpaperPreviewItemView previewItem = new WallpaperPreviewItemView(parent.getContext(), null);
        page.addView(previewItem, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated with attachToRoot false so the bar can then be added with bottom-gravity
        // FrameLayout params rather than the page's defaults.
        WallpaperPreviewBottomBarLayoutBinding bar = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.wallpaper_preview_bottom_bar_layout, page, false);
        page.addView(bar.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return new PreviewViewHolder(page, previewItem, new HeaderItemHolder(bar));
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewViewHolder holder, int position) {
        ThemeWallpaperInfo wallpaper = wallpapers.get(position);
        holder.previewItem.setWallpaper(wallpaper);
        // Holders are recycled, so the loaded flag and the button state are reset on every bind;
        // otherwise a page could show the previous wallpaper's progress.
        holder.previewItem.setLoaded(false);
        holder.header.binding.downloadButton.setState(0);
        // A fresh listener per bind carries this position and this bar, so a recycled button
        // reports only its current wallpaper.
        holder.header.binding.downloadButton.setOnClickListener(new TaggedClickListener(this, position, holder.header, 1));
        // A wallpaper with no url gets no Glide request.
        if (wallpaper.url != null) {
            Glide.with(holder.previewItem).load(wallpaper.url).into(holder.previewItem.getBinding().previewImage);
        }
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }
}
