/*
 * RecyclerView adapter that lists downloadable style previews as square or half-height tiles, each
 * half the screen width. Each tile loads its preview image through Request and gets a background
 * tint taken in turn from a fixed color list. Clicks go to a StyleItemClickListener, which reads
 * the selection listener, selected position and preview size held here. The recycler view is
 * captured on attach and used for contexts, so the adapter must be attached before binding.
 */
package app.freestyle.ui;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.Request;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.util.ArrayList;

public final class StyleAdapter extends RecyclerView.Adapter<PreviewViewHolder> {
    public final int gap;
    public final ArrayList<FreeStyleItemBean> items;
    /**
     * When set, clicks report the chosen style here instead of opening the setting screen.
     */
    public OnStyleSelectedListener selectionListener;
    public final int spanCount;
    public RecyclerView recyclerView;
    /**
     * -1 means nothing is selected; the value is passed on whenever the setting screen is opened.
     */
    public int selectedPosition = -1;
    public int previewSize = 58;
    public final int[] tintColors = {-9859, -3473485, -1331, -17734, -5383962, -793173, -5383962};

    public StyleAdapter(ArrayList items, int gap, int spanCount) {
        this.gap = gap;
        this.items = items;
        this.spanCount = spanCount;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(PreviewViewHolder previewViewHolder, int i) {
        int screenWidth = previewViewHolder.preview.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
        // Two tiles and three gaps span the screen: with width 1080 and gap 20, (1080 - 60) / 2 =
        // 510 pixels.
        int cellSize = (screenWidth - (this.gap * 3)) / 2;
        layoutParams.width = cellSize;
        layoutParams.height = cellSize;
        // spanCount 1 maps to 4, 2 maps to 2 and 3 stays 1; any other value throws
        // NullPointerException.
        int i10 = 1;
        if (this.spanCount != 1) {
            if (this.spanCount != 2) {
                if (this.spanCount != 3) {
                    throw null;
                }
            } else {
                i10 = 2;
            }
        } else {
            i10 = 4;
        }
        // Types 2 and 3 use half-height previews.
        if (i10 == 2 || i10 == 1) {
            layoutParams.height = cellSize / 2;
        }
        ImageView imageView = previewViewHolder.preview;
        imageView.setLayoutParams(layoutParams);
        ArrayList<FreeStyleItemBean> arrayList = this.items;
        // Positions beyond the list still get size, tint and a click listener, but no preview.
        if (i < arrayList.size()) {
            FreeStyleItemBean freeStyleItemBean = arrayList.get(i);
            Request.Companion.setPreview(this.recyclerView.getContext(), imageView, freeStyleItemBean.getPreview_name(), freeStyleItemBean.getPreview_url(), 0);
        }
        int[] iArr = this.tintColors;
        // Tints cycle through the seven colors, so position 8 uses index 1.
        ViewCompat.setBackgroundTintList(imageView, ColorStateList.valueOf(iArr[i % iArr.length]));
        // A new listener is created on each bind, capturing the position at that time.
        imageView.setOnClickListener(new StyleItemClickListener(this, i));
    }

    @Override
    public final PreviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = androidx.slice.compat.a_2.j(viewGroup, 2131558835, viewGroup, false);
        PreviewViewHolder previewViewHolder = new PreviewViewHolder(view);
        // Set here so that onBindViewHolder can size and fill the image.
        previewViewHolder.preview = (ImageView) view.findViewById(2131363064);
        return previewViewHolder;
    }
}
