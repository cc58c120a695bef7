/*
 * Binds the toolbox screen's layout. The static table tells ToolboxBinding.mapBindings which slot
 * of the returned array each view id fills, and the constructor keeps the found views in final
 * fields.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

/** The toolbox screen: its two lists in a scroll view (layout toolbox_lib_activity_layout). */
public class ToolboxLibActivityLayoutBinding extends ToolboxBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are indexes into the array that mapBindings returns, and the table skips
        // slot 2. Changing a number moves that view to another index, so whoever reads the array
        // must change with it.
        sViewsWithIds.put(R.id.toolbox_content, 1);
        sViewsWithIds.put(R.id.toolbox_recycler_view, 3);
        sViewsWithIds.put(R.id.toolbox_second_recycler_view, 4);
    }

    public final RecyclerView recyclerView;
    public final RecyclerView secondRecyclerView;
    public final NestedScrollView scrollView;
    public final LinearLayout linearLayout;

    /**
     * recyclerView and secondRecyclerView are adjacent parameters of the same type, so swapping
     * them compiles but binds the two lists the wrong way round.
     */
    public ToolboxLibActivityLayoutBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView, RecyclerView secondRecyclerView, NestedScrollView scrollView,
            LinearLayout linearLayout) {
        super(bindingComponent, root);
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.scrollView = scrollView;
        this.linearLayout = linearLayout;
    }
}
