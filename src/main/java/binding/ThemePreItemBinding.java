package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

/** One preview picture of a theme (layout theme_pre_item). */
public class ThemePreItemBinding extends ThemeBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.theme_pre_image, 1);
    }

    public final ImageView image;

    public ThemePreItemBinding(DataBindingComponent bindingComponent, View root,
            ImageView image) {
        super(bindingComponent, root);
        this.image = image;
    }
}
