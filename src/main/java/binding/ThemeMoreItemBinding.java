package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

/** The "more" item at the end of a store list (layout theme_more_item). */
public class ThemeMoreItemBinding extends ThemeBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.theme_more_text, 1);
    }

    public final TextView text;

    public ThemeMoreItemBinding(DataBindingComponent bindingComponent, View root,
            TextView text) {
        super(bindingComponent, root);
        this.text = text;
    }
}
