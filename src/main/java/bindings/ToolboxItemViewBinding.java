package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;
import com.welrovan.toolboxlib.views.ToolboxWrapView;

/** One tool of the toolbox list: its icon in a wrap view and its name (layout toolbox_item_view). */
public class ToolboxItemViewBinding extends ToolboxBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbox_item_wrap, 1);
        sViewsWithIds.put(R.id.toolbox_item_image, 2);
        sViewsWithIds.put(R.id.toolbox_item_text, 3);
    }

    public final LinearLayout linearLayout;
    public final ImageView image;
    public final TextView text;
    public final ToolboxWrapView wrapView;

    public ToolboxItemViewBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout linearLayout, ImageView image, TextView text, ToolboxWrapView wrapView) {
        super(bindingComponent, root);
        this.linearLayout = linearLayout;
        this.image = image;
        this.text = text;
        this.wrapView = wrapView;
    }
}
