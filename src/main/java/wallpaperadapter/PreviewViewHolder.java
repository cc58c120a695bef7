package wallpaperadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.view.WallpaperPreviewItemView;

/** One wallpaper page of the detail pager: the wallpaper with its download progress, and the bottom bar. */
public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public final WallpaperPreviewItemView previewItem;
    public final HeaderItemHolder header;

    public PreviewViewHolder(View itemView, WallpaperPreviewItemView previewItem, HeaderItemHolder header) {
        super(itemView);
        this.previewItem = previewItem;
        this.header = header;
    }
}
