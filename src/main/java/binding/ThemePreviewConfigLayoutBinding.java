/*
 * Builds the binding for the icon-shape settings panel from an inflated root. The public
 * constructor has mapBindings fill 19 slots from the id table. The private one casts slots 1 to
 * 18, in table order, to the view types the parent constructor takes. It then clears the layout
 * tag, tags the root and requests the first bind.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.os14.launcher.R;
import com.welrovan.theme.databinding.DocumentViewHolder;

/** The icon-shape settings of the theme preview (layout theme_preview_config_layout). */
public class ThemePreviewConfigLayoutBinding extends DocumentViewHolder {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The table and the casts below must agree: slot n here is bindings[n] there. Moving or
        // inserting an id means renumbering both and raising the count passed to mapBindings.
        viewsWithIds.put(R.id.content_layout, 1);
        viewsWithIds.put(R.id.shape_config_back, 2);
        viewsWithIds.put(R.id.shape_config_done, 3);
        viewsWithIds.put(R.id.shape_config_reset, 4);
        viewsWithIds.put(R.id.shape_config_options, 5);
        viewsWithIds.put(R.id.shape_config_pager, 6);
        viewsWithIds.put(R.id.shape_config_dots, 7);
        viewsWithIds.put(R.id.shape_config_seekbar, 8);
        viewsWithIds.put(R.id.option_group, 9);
        viewsWithIds.put(R.id.shape_config_group, 10);
        viewsWithIds.put(R.id.shape_config_yes, 11);
        viewsWithIds.put(R.id.shape_config_no, 12);
        viewsWithIds.put(R.id.shape_config_border, 13);
        viewsWithIds.put(R.id.shape_config_add, 14);
        viewsWithIds.put(R.id.shape_config_remove, 15);
        viewsWithIds.put(R.id.shape_config_rotate, 16);
        viewsWithIds.put(R.id.shape_config_size, 17);
        viewsWithIds.put(R.id.shape_config_crop, 18);
    }

    public ThemePreviewConfigLayoutBinding(View root, DataBindingComponent bindingComponent) {
        // 19 is the highest slot, 18, plus one; mapBindings returns an array of that size, with
        // null in any slot whose view it did not find.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewsWithIds));
    }

    private ThemePreviewConfigLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (FrameLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (RecyclerView) bindings[5],
                (ViewPager2) bindings[6],
                (LinearLayout) bindings[7],
                (SeekBar) bindings[8],
                (RadioGroup) bindings[9],
                (RadioGroup) bindings[10],
                (RadioButton) bindings[11],
                (RadioButton) bindings[12],
                (ImageView) bindings[13],
                (ImageView) bindings[14],
                (ImageView) bindings[15],
                (ImageView) bindings[16],
                (ImageView) bindings[17],
                (ImageView) bindings[18]);
        // Marks every flag bit dirty, clears the layout tag mapBindings used to find slot 0, and
        // stores this binding as the root's tag; invalidateAll then schedules the first bind.
        dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
