package com.welrovan.theme.store;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.welrovan.theme.R;

import java.util.ArrayList;

import app.handlers.WallpaperPagerPageListener;
import app.handlers.WallpaperPagerScrollListener;
import binding.EditorFragment;
import themeinfo.ThemeWallpaperInfo;
import wallpaperadapter.WallpaperHeaderAdapter;

/**
 * Wallpaper detail: a pager of full wallpapers (and one of their previews, kept on the same page)
 * above a header strip of thumbnails. WallpaperPagerScrollListener scales the thumbnails by their
 * distance from the strip's middle and selects the one that reaches it;
 * WallpaperPagerPageListener keeps the pager's absolute offset (pagerScrollX). Started with the
 * wallpapers in extra {@link #EXTRA_WALLPAPERS} and the first one to show in {@link #EXTRA_POSITION}.
 */
public class WallpaperDetailPagerActivity extends AppCompatActivity {
    public static final String EXTRA_WALLPAPERS = "wallpaper_list";
    public static final String EXTRA_POSITION = "position";

    /** The wallpaper shown now. */
    public static int currentPosition;

    private EditorFragment binding;
    private HeaderAdapter headerAdapter;
    public ArrayList<ThemeWallpaperInfo> wallpaperList = new ArrayList<>();
    public DisplayMetrics dm;
    public LinearLayoutManager wpHeaderLayoutManager;
    public OrientationHelper orientationHelper;
    /** The header strip has padding at both ends, so its first and last items can reach the middle. */
    public boolean isVirtualized;
    /** The wallpaper pager's absolute offset in px (page times screen width plus the page offset). */
    public int pagerScrollX;

    public EditorFragment getBinding() {
        return binding;
    }

    public HeaderAdapter getHeaderAdapter() {
        return headerAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_wallpaper_new_detail_activity);
        dm = getResources().getDisplayMetrics();
        Object list = getIntent().getSerializableExtra(EXTRA_WALLPAPERS);
        if (list instanceof ArrayList) {
            wallpaperList = (ArrayList<ThemeWallpaperInfo>) list;
        }
        currentPosition = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), wallpaperList.size() - 1));

        headerAdapter = new HeaderAdapter(this);
        wpHeaderLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        orientationHelper = OrientationHelper.createHorizontalHelper(wpHeaderLayoutManager);
        binding.headerList.setLayoutManager(wpHeaderLayoutManager);
        binding.headerList.setPadding(headerAdapter.edgePadding, 0, headerAdapter.edgePadding, 0);
        binding.headerList.setAdapter(headerAdapter);
        binding.headerList.addOnScrollListener(new WallpaperPagerScrollListener(this));

        binding.wallpaperPager.setAdapter(new WallpaperHeaderAdapter(this, wallpaperList));
        binding.previewPager.setAdapter(new PageAdapter(ImageView.ScaleType.FIT_CENTER));
        binding.wallpaperPager.registerOnPageChangeCallback(new WallpaperPagerPageListener(this));
        binding.wallpaperPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (!binding.previewPager.isFakeDragging()) {
                    binding.previewPager.setCurrentItem(position, false);
                }
                updateSelectedPosition(position);
                binding.headerList.smoothScrollToPosition(position);
            }
        });
        binding.wallpaperPager.setCurrentItem(currentPosition, false);
        binding.previewPager.setCurrentItem(currentPosition, false);
        wpHeaderLayoutManager.scrollToPosition(currentPosition);
    }

    /** Marks the wallpaper at position as the current one (header highlight included). */
    public void updateSelectedPosition(int position) {
        if (position < 0 || position >= wallpaperList.size() || position == headerAdapter.selectedPosition) {
            return;
        }
        int old = headerAdapter.selectedPosition;
        currentPosition = position;
        headerAdapter.selectedPosition = position;
        headerAdapter.notifyItemChanged(old);
        headerAdapter.notifyItemChanged(position);
    }

    /** The thumbnail strip; its geometry is what the scroll listener measures against. */
    public static final class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final WallpaperDetailPagerActivity activity;
        public final int itemWidth;
        public final int itemHeight;
        public final int itemGap;
        /** Padding at each end of the strip, so an end item can sit in the middle. */
        public final int edgePadding;
        /** Where the second item starts while the first one is centred. */
        public final int firstItemOffset;
        public int selectedPosition;

        HeaderAdapter(WallpaperDetailPagerActivity activity) {
            this.activity = activity;
            DisplayMetrics dm = activity.dm;
            itemWidth = dm.widthPixels / 5;
            itemHeight = itemWidth * 2;
            itemGap = (int) (8 * dm.density);
            edgePadding = (dm.widthPixels - itemWidth) / 2 - itemGap;
            firstItemOffset = edgePadding + itemGap + itemWidth + itemGap;
            selectedPosition = currentPosition;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(itemWidth, itemHeight);
            lp.leftMargin = itemGap;
            lp.rightMargin = itemGap;
            view.setLayoutParams(lp);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView view = (ImageView) holder.itemView;
            view.setAlpha(position == selectedPosition ? 1f : 0.6f);
            view.setOnClickListener(v -> activity.binding.wallpaperPager.setCurrentItem(holder.getBindingAdapterPosition()));
            String url = activity.wallpaperList.get(position).url;
            if (url != null) {
                Glide.with(view).load(url).into(view);
            } else {
                Glide.with(view).clear(view);
                view.setImageDrawable(null);
            }
        }

        @Override
        public int getItemCount() {
            return activity.wallpaperList.size();
        }
    }

    /** One page per wallpaper, the image filling the page. */
    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ImageView.ScaleType scaleType;

        PageAdapter(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(scaleType);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String url = wallpaperList.get(position).url;
            if (url != null) {
                Glide.with(holder.itemView).load(url).into((ImageView) holder.itemView);
            } else {
                Glide.with(holder.itemView).clear(holder.itemView);
                ((ImageView) holder.itemView).setImageDrawable(null);
            }
        }

        @Override
        public int getItemCount() {
            return wallpaperList.size();
        }
    }
}
