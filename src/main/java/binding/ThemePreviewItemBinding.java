package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

/** One preview of the theme preview screen: picture and title (layout theme_preview_item). */
public class ThemePreviewItemBinding extends com.welrovan.theme.databinding.ThemePreviewItemBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.theme_preview_item_image, 1);
        viewsWithIds.put(R.id.theme_preview_item_title, 2);
    }

    public final LinearLayout rootLayout;

    public ThemePreviewItemBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout rootLayout, ImageView image, TextView title) {
        super(bindingComponent, root, image, title);
        this.rootLayout = rootLayout;
    }
}
