package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What the theme store's bindings share. Their mapper (com.welrovan.theme.DataBinderMapperImpl) finds
 * the views, builds the binding, marks it dirty and tags the root, so those steps are public here.
 * The layouts hold no binding expressions: a rebind only clears the dirty flags.
 */
public abstract class ThemeBinding extends ViewDataBinding {
    public long dirtyFlags;

    protected ThemeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    /** Finds the layout's views: the root by its layout tag, the others by their ids. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root,
            int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** The same for a layout inflated as several roots. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
            int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, roots, numBindings, includes, viewsWithIds);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
