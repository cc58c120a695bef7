package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.ImageSelectorActivity;

public final class ImageScrollListener extends RecyclerView.OnScrollListener {
    public final ImageSelectorActivity activity;

    public ImageScrollListener(ImageSelectorActivity imageSelectorActivity) {
        this.activity = imageSelectorActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // A change of scroll state (idle, dragging or settling) and each scroll delta both call
        // the same static updater, so it runs at rest as well as while moving.
        ImageSelectorActivity.updateScrollState(this.activity);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        ImageSelectorActivity.updateScrollState(this.activity);
    }
}
