package com.welrovan.os14.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.customization.TaggedClickListener;

/** The super folder's content: cover, previews and app list (layout super_folder_layout). */
public class FolderSuperLayout extends FrameLayout {
    public FolderSuperLayout(Context context) {
        super(context);
    }

    public FolderSuperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app grid's size: spanX columns, spanY rows. */
    public int gridSpanX;
    public int gridSpanY;

    public void updateGridLayout(int spanX, int spanY) {
        gridSpanX = spanX;
        gridSpanY = spanY;
        requestLayout();
    }

    /** Whether the folder's app swiper is open; while closed, the list's last row opens the folder. */
    public boolean swiperOpen;

    /** The super folder's app list: one row per app, then a last row; a tap goes to the launcher (TaggedClickListener). */
    public static class SuperFolderRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final FolderSuperLayout layout;
        public final ArrayList<Object> items = new ArrayList<>();

        public SuperFolderRvAdapter(FolderSuperLayout layout) {
            this.layout = layout;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.itemView.setTag(position < items.size() ? items.get(position) : null);
            holder.itemView.setOnClickListener(new TaggedClickListener(layout, position, this, 2));
        }

        @Override
        public int getItemCount() {
            return items.size() + 1;
        }
    }
}
