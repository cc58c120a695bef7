/*
 * Fills in WallpaperWallPreviewBinding for the setup layout. Its static table maps the layout's
 * fifteen view ids to slots 1 to 15, and mapBindings walks the root to put each view it finds into
 * its slot. It binds no variables: dirtyFlags alone tracks whether a rebind is pending, set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under this
 * object's lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.wallpaperwall.R;
import com.midelor.wallpaperwall.views.WallGLSurfaceView;

/** The binding that com.midelor.wallpaperwall.DataBinderMapperImpl makes for wallpaper_wall_preview_layout. */
public class WallpaperWallPreviewLayoutBinding extends WallpaperWallPreviewBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.wall_surface_view, 1);
        viewsWithIds.put(R.id.back_button, 2);
        viewsWithIds.put(R.id.apply_button, 3);
        // wall_scroll, wall_content, wall_interval_row and wall_interval_title get slots but no
        // field in this class; the mapped array still holds them.
        viewsWithIds.put(R.id.wall_scroll, 4);
        viewsWithIds.put(R.id.wall_content, 5);
        viewsWithIds.put(R.id.count_text, 6);
        viewsWithIds.put(R.id.image_list, 7);
        viewsWithIds.put(R.id.wall_interval_row, 8);
        viewsWithIds.put(R.id.wall_interval_title, 9);
        viewsWithIds.put(R.id.interval_group, 10);
        viewsWithIds.put(R.id.interval_10_min, 11);
        viewsWithIds.put(R.id.interval_30_min, 12);
        viewsWithIds.put(R.id.interval_1_hour, 13);
        viewsWithIds.put(R.id.interval_12_hours, 14);
        // Slot 15 is the highest, so numBindings must be 16 or more for every listed view to fit
        // in the mapped array.
        viewsWithIds.put(R.id.wall_interval_layout, 15);
    }

    /**
     * Nonzero while a rebind is pending; it is touched only inside synchronized (this) blocks.
     */
    public long dirtyFlags;

    public WallpaperWallPreviewLayoutBinding(DataBindingComponent bindingComponent, View root, TextView applyButton,
            RadioGroup intervalGroup, LinearLayout intervalLayout, RadioButton interval10Min,
            RadioButton interval12Hour, RadioButton interval1Hour, RadioButton interval30Min,
            RecyclerView imageList, TextView countText, TextView backButton, WallGLSurfaceView wallSurfaceView) {
        // Passes the views straight to the base, which keeps them as final fields; this
        // constructor adds nothing.
        super(bindingComponent, root, applyButton, intervalGroup, intervalLayout, interval10Min, interval12Hour,
                interval1Hour, interval30Min, imageList, countText, backButton, wallSurfaceView);
    }

    /** Finds the layout's views by id for the mapper. */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marking dirty before requestRebind means hasPendingBindings is already true when the
            // rebind is queued.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions, a rebind only clears the flag and changes no view.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id as handled, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever asks for a rebind.
        return false;
    }
}
