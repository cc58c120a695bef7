/*
 * Holds the views of one wallpaper's detail page: the static table gives mapBindings a slot for
 * each view id, and the constructor keeps four of the found views in fields.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

/** A wallpaper's details: title, name, description, image and list (layout layout_wp_detail_fragment). */
public class LayoutWpDetailFragmentBinding extends ThemeBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 1, the title, gets no field; only the image, description, list and name are kept. A
        // mapBindings call for this table needs 6 slots.
        viewsWithIds.put(R.id.wp_detail_fragment_title, 1);
        viewsWithIds.put(R.id.wp_detail_fragment_name, 2);
        viewsWithIds.put(R.id.wp_detail_fragment_desc, 3);
        viewsWithIds.put(R.id.wp_detail_fragment_image, 4);
        viewsWithIds.put(R.id.wp_detail_fragment_list, 5);
    }

    public final ImageView image;
    public final TextView description;
    public final RecyclerView recyclerView;
    public final TextView name;

    public LayoutWpDetailFragmentBinding(DataBindingComponent bindingComponent, View root,
            ImageView image, TextView description, RecyclerView recyclerView, TextView name) {
        // Only stores the views passed in; setting dirty flags and tagging the root are left to
        // whoever builds it.
        super(bindingComponent, root);
        this.image = image;
        this.description = description;
        this.recyclerView = recyclerView;
        this.name = name;
    }
}
