/*
 * Grid adapter for locally saved wallpapers. Position 0 is a gallery entry, and position p from 1
 * up shows wallpaperPaths entry p - 1, so the count is one more than the paths. Item height is
 * worked out once from the screen width and column count. getView reuses a recycled view only when
 * its root id matches the needed layout. It then loads the thumbnail with Glide and tags the view
 * with the file name.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welrovan.theme.R;
import com.welrovan.theme.store.WallpaperLocalView;

import java.io.File;

import common.FileCopier;

public final class WallpaperLocalAdapter extends BaseAdapter
{
    public final WallpaperLocalView view;
    public final int itemHeight;

    public WallpaperLocalAdapter(WallpaperLocalView view)
    {
        this.view = view;
        Context context = view.getContext();

        Resources res = context.getResources();
        int columnCount;
        columnCount = res.getInteger(R.integer.wallpaper_local_column_count);
        // E.g. 3 columns at density 3 on a 1080px screen: margin 10 * 4 * 3 = 120, item width
        // (1080 - 120) / 3 = 320, height 320 * 0.8 = 256.
        float margin = 10 * (columnCount + 1) * FileCopier.density;
        float width = FileCopier.screenWidth;
        float itemWidth = (width - margin) / columnCount;

        itemHeight = (int)((int)itemWidth * 0.8f);
    }

    public final boolean loadThumbnail(int index, View itemView) {
        boolean loaded = false;
        // position 0 is the gallery entry, which has no thumbnail
        if (index != 0) {
            View thumbnail = itemView.findViewById(R.id.theme_item_app_image);
            boolean hasThumbnail = thumbnail != null;
            if (hasThumbnail) {
                WallpaperLocalView wallpaperLocalView = this.view;
                Uri wallpaperUri = Uri.fromFile(new File((String) wallpaperLocalView.wallpaperPaths.get(index - 1)));
                com.bumptech.glide.Glide.with(wallpaperLocalView.activity).load(wallpaperUri).placeholder(wallpaperLocalView.placeholder).into((ImageView) thumbnail);
                // The tag is the file name with every ".png" removed, e.g. "/x/sunset.png" gives
                // "sunset".
                itemView.setTag(new File((String) wallpaperLocalView.wallpaperPaths.get(index - 1)).getName().replace(".png", ""));
                loaded = true;
            }
        }

        return loaded;
    }

    @Override
    public final int getCount() {
        // One extra slot for the gallery entry at position 0.
        return this.view.wallpaperPaths.size() + 1;
    }

    @Override
    public final Object getItem(int index) {
        return index;
    }

    @Override
    public final long getItemId(int index) {
        // The id equals the position, so WallpaperDeleteListener's id 0 check matches the gallery
        // entry.
        return index;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int itemHeight = this.itemHeight;
        WallpaperLocalView view = this.view;
        int layoutId;
        Activity context;
        // A recycled view is kept only when its root id fits: ly_wallpaper_local for wallpapers,
        // ly_wallpaper_local_gallery for the gallery; otherwise a fresh layout is inflated.
        if (convertView == null) {
            context = view.activity;
            if (position != 0) {
                layoutId = R.layout.wallpaper_local_item;
            } else {
                layoutId = R.layout.wallpaper_local_item_gallery;
            }
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // Inflating with the parent but without attaching gives the root layout params, whose
            // height is set here to the shared item height.
            convertView.getLayoutParams().height = itemHeight;
        } else if (position != 0) {
            if (convertView.getId() != R.id.ly_wallpaper_local) {
                context = view.activity;
                convertView = LayoutInflater.from(context).inflate(R.layout.wallpaper_local_item, parent, false);
                convertView.getLayoutParams().height = itemHeight;
            }
        } else if (convertView.getId() != R.id.ly_wallpaper_local_gallery) {
            context = view.activity;
            convertView = LayoutInflater.from(context).inflate(R.layout.wallpaper_local_item_gallery, parent, false);
            convertView.getLayoutParams().height = itemHeight;
        }

        // When a wallpaper view has no image view, a fresh wallpaper layout is inflated and the
        // load is tried again; the second result is not checked.
        if (!loadThumbnail(position, convertView) && position != 0) {
            convertView = LayoutInflater.from(view.activity).inflate(R.layout.wallpaper_local_item, parent, false);
            convertView.getLayoutParams().height = itemHeight;
            loadThumbnail(position, convertView);
        }

        return convertView;
    }
}
