/*
 * Concrete binding for a layout with four image views: it passes the views up to its base class
 * and tracks one pending-rebind flag. invalidateAll sets the flag and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. No variables or observed fields
 * take part.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public final class FourImagesBinding extends FourImagesBindingBase {
  /**
   * Maps each raw view resource id to its 1-based index; SparseIntArray.put replaces the index if
   * a key repeats.
   */
  public static final SparseIntArray viewIds;

  // resource ids of the layout's views and their indexes
  static {
    viewIds = new SparseIntArray();
    viewIds.put(2131363065,1);
    viewIds.put(2131363990,2);
    viewIds.put(2131362513,3);
    viewIds.put(2131361913,4);
  }
  public long dirtyFlags;

  public FourImagesBinding(Object binding, View root, ImageView firstImageView,
      ImageView secondImageView, ImageView thirdImageView, ImageView fourthImageView) {
    super(binding, root, firstImageView, secondImageView, thirdImageView, fourthImageView);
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
