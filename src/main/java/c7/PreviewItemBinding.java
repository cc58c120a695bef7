package c7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ThemeBinding;

import com.welrovan.theme.store.progress.MyProgressBar;

/** A wallpaper preview's download progress (layout layout_wp_preview_item; WallpaperPreviewItemView inflates it). */
public abstract class PreviewItemBinding extends ThemeBinding {
    public final MyProgressBar progressBar;
    public final TextView progressLabel;

    protected PreviewItemBinding(Object bindingComponent, View root,
            MyProgressBar progressBar, TextView progressLabel, ImageView previewImage, View loadingView) {
        super(bindingComponent, root);
        this.progressBar = progressBar;
        this.progressLabel = progressLabel;
        this.previewImage = previewImage;
        this.loadingView = loadingView;
    }

    /** The wallpaper itself, and the spinner shown while it downloads (TaggedClickListener 1). */
    public final ImageView previewImage;
    public final View loadingView;
}
