/*
 * Builds the binding for a wallpaper preview item inflated as several root views. The public
 * constructor maps the layout's views into a slot array. The private one casts slots 1 to 4 for
 * the parent class, clears the layout tag, tags the roots and requests the first bind.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import c7.PreviewItemBinding;

import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.progress.MyProgressBar;

/** A wallpaper preview with its download progress (layout layout_wp_preview_item). */
public class OptionItem extends PreviewItemBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.progress_bar, 1);
        viewsWithIds.put(R.id.progress_label, 2);
        viewsWithIds.put(R.id.wp_preview_image, 3);
        viewsWithIds.put(R.id.wp_preview_loading, 4);
    }

    /**
     * Asks for 5 slots, slot 0 for the root plus the four ids of the table, with null for included
     * layouts.
     */
    public OptionItem(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, null, viewsWithIds));
    }

    private OptionItem(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The casts follow the table's slot order; a view that mapBindings could not find leaves
        // its slot null, and the parent receives null.
        super(bindingComponent, roots[0],
                (MyProgressBar) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (View) bindings[4]);
        dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // mapBindings needed the layout tag only to find slot 0. Once it is cleared, setRootTag
        // stores this binding on the roots so it can be looked up from the views. invalidateAll
        // then schedules the first executeBindings.
        setRootTag(roots);
        invalidateAll();
    }
}
