package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ThemeBinding;

/**
 * The theme preview screen (layout activity_theme_preview_layout; ThemePreviewActivity): the theme's wallpaper
 * with its icons drawn over it, its name and likes, the apply, customize, shape and back buttons, the progress
 * shown while the theme is applied, and the container of the shape editor.
 */
public abstract class PreviewBinding extends ThemeBinding {
    public final View container;
    public final ImageView wallpaperView;
    public final RecyclerView iconList;
    public final TextView themeName;
    public final TextView likeCount;
    public final ImageView likeButton;
    public final TextView applyButton;
    public final ImageView customizeButton;
    public final ImageView shapeButton;
    public final ImageView backButton;
    public final View progressLayout;
    public final FrameLayout fragmentContainer;

    protected PreviewBinding(Object bindingComponent, View root, View container, ImageView wallpaperView,
            RecyclerView iconList, TextView themeName, TextView likeCount, ImageView likeButton, TextView applyButton,
            ImageView customizeButton, ImageView shapeButton, ImageView backButton, View progress,
            FrameLayout fragmentContainer) {
        super(bindingComponent, root);
        this.container = container;
        this.wallpaperView = wallpaperView;
        this.iconList = iconList;
        this.themeName = themeName;
        this.likeCount = likeCount;
        this.likeButton = likeButton;
        this.applyButton = applyButton;
        this.customizeButton = customizeButton;
        this.shapeButton = shapeButton;
        this.backButton = backButton;
        this.progressLayout = progress;
        this.fragmentContainer = fragmentContainer;
    }

    /** The same view under the name the Kotlin callers read (binding.progress). */
    public View getProgress() {
        return progressLayout;
    }
}
