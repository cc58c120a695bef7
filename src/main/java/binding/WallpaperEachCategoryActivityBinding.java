/*
 * Holds one wallpaper category screen's views for its mapper. The table gives three view ids slots
 * 1 to 3 for mapBindings, and the constructor keeps a list, a linear layout and a frame layout as
 * fields.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

/** One wallpaper category's screen: toolbar and list (layout wallpaper_each_category_activity). */
public class WallpaperEachCategoryActivityBinding extends ThemeBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // A mapBindings call for this table needs 4 slots, with slot 0 for the root.
        viewsWithIds.put(R.id.wp_category_frame, 1);
        viewsWithIds.put(R.id.wp_category_toolbar, 2);
        viewsWithIds.put(R.id.wp_category_list, 3);
    }

    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;
    public final FrameLayout frameLayout;

    public WallpaperEachCategoryActivityBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView, LinearLayout rootLayout, FrameLayout frameLayout) {
        // Only stores the views; marking dirty and tagging the root happen outside this class.
        super(bindingComponent, root);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
    }
}
