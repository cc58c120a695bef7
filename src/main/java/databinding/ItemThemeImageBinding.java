package databinding;

import android.view.View;
import android.widget.ImageView;

import binding.ThemeBinding;

/** One preview image of the theme detail screen (layout item_theme_image; ThemeImageAdapter). */
public abstract class ItemThemeImageBinding extends ThemeBinding {
    public final ImageView image;

    protected ItemThemeImageBinding(Object bindingComponent, View root, ImageView image) {
        super(bindingComponent, root);
        this.image = image;
    }
}
