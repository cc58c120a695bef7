package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

/** One wallpaper of the toolbox: preview and name (layout toolbox_wallpaper_item). */
public class ToolboxWallpaperItemBinding extends ToolboxBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbox_wallpaper_image, 1);
        sViewsWithIds.put(R.id.toolbox_wallpaper_title, 2);
    }

    public final ImageView image;
    public final TextView title;

    public ToolboxWallpaperItemBinding(DataBindingComponent bindingComponent, View root,
            ImageView image, TextView title) {
        super(bindingComponent, root);
        this.image = image;
        this.title = title;
    }
}
