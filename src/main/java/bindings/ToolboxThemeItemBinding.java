package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

/** One theme of the toolbox: preview, name and label (layout toolbox_theme_item). */
public class ToolboxThemeItemBinding extends ToolboxBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbox_theme_image, 1);
        sViewsWithIds.put(R.id.toolbox_theme_title, 2);
        sViewsWithIds.put(R.id.toolbox_theme_label, 4);
    }

    public final ImageView image;
    public final TextView title;
    public final TextView label;

    public ToolboxThemeItemBinding(DataBindingComponent bindingComponent, View root,
            ImageView image, TextView title, TextView label) {
        super(bindingComponent, root);
        this.image = image;
        this.title = title;
        this.label = label;
    }
}
