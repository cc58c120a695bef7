/*
 * Concrete binding for an item with one image and one title text. It forwards both views to its
 * base and keeps a dirty flag guarded by the instance lock, and its binding work amounts to
 * toggling that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextBinding extends ImageTextBindingBase {
  /**
   * Two raw resource ids keyed to indexes 1 and 2.
   */
  public static final SparseIntArray viewIds;

  // resource ids of the layout's views and their indexes
  static {
    viewIds = new SparseIntArray();
    viewIds.put(2131362944,1);
    viewIds.put(2131363343,2);
  }
  public long dirtyFlags;

  public ImageTextBinding(Object binding, View root, ImageView imageView, TextView textView) {
    super(binding, root, imageView, textView);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Keeps neither the id nor the value and answers true for any id.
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
