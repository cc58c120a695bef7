/*
 * Concrete binding for the one-image icon preview, with a single dirty flag and no variables.
 * invalidateAll marks it dirty and asks the base to rebind, while executeBindings only clears the
 * mark, since there is nothing to write into the view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public final class ImageContentBinding extends ImageBindingBase {
  /**
   * Raw view resource ids keyed to 1-based indexes, two entries here.
   */
  public static final SparseIntArray viewIds;

  // resource ids of the layout's views and their indexes
  static {
    viewIds = new SparseIntArray();
    viewIds.put(2131362944,1);
    viewIds.put(2131363108,2);
  }
  public long dirtyFlags;

  public ImageContentBinding(Object binding, View root, ImageView imageView) {
    super(binding, root, imageView);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) 
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
