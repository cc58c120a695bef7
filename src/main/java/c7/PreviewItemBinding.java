package c7;

import android.view.View;
import android.widget.TextView;

import binding.ThemeBinding;

import com.welrovan.theme.store.progress.MyProgressBar;

/** A wallpaper preview's download progress (layout layout_wp_preview_item; WallpaperPreviewItemView inflates it). */
public abstract class PreviewItemBinding extends ThemeBinding {
    public final MyProgressBar progressBar;
    public final TextView progressLabel;

    protected PreviewItemBinding(Object bindingComponent, View root,
            MyProgressBar progressBar, TextView progressLabel) {
        super(bindingComponent, root);
        this.progressBar = progressBar;
        this.progressLabel = progressLabel;
    }
}
