/*
 * Concrete binding for one strip image. A static id-to-slot table tells
 * ViewDataBinding.mapBindings where to put the views it finds, and the constructor keeps the image
 * and its mark. No variables are bound, so the dirty flag is the only state: invalidateAll sets it
 * and asks for a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.midelor.wallpaperwall.R;

/** One image of the wallpaper wall's strip (layout wallpaper_wall_preview_image_item). */
public class WallpaperWallPreviewImageItemBinding extends ViewDataBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots start at 1 because slot 0 is the root, so numBindings must be at least 3 for slot
        // 2 to fit in the mapped array.
        viewsWithIds.put(R.id.wall_image, 1);
        viewsWithIds.put(R.id.wall_image_mark, 2);
    }

    public final ImageView mark;
    public final ShapeableImageView image;
    /**
     * Nonzero while a rebind is pending; it is read and written only under this object's lock.
     */
    public long dirtyFlags;

    public WallpaperWallPreviewImageItemBinding(DataBindingComponent bindingComponent, View root, ImageView mark,
            ShapeableImageView image) {
        super(bindingComponent, root, 0);
        this.mark = mark;
        this.image = image;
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
            // The flag is set before requestRebind, so hasPendingBindings already reports true
            // once the rebind is queued.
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
        // Returns true for any id, so setting any variable is reported as handled even though
        // nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a field change never triggers a rebind.
        return false;
    }
}
