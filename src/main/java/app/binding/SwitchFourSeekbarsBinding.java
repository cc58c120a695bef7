/*
 * Concrete binding for a switch and four slider containers. It forwards them to
 * SwitchFourSeekbarsBindingBase and tracks a single pending-rebind flag: invalidateAll sets it and
 * then schedules a rebind, and executeBindings resets it to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public final class SwitchFourSeekbarsBinding extends SwitchFourSeekbarsBindingBase {
  /**
   * Seven raw resource ids keyed to indexes 1 through 7.
   */
  public static final SparseIntArray viewIds;

  // resource ids of the layout's views and their indexes
  static {
    viewIds = new SparseIntArray();
    viewIds.put(2131362335,1);
    viewIds.put(2131362650,2);
    viewIds.put(2131363803,3);
    viewIds.put(2131363874,4);
    viewIds.put(2131361945,5);
    viewIds.put(2131363437,6);
    viewIds.put(2131363438,7);
  }
  public long dirtyFlags;

  public SwitchFourSeekbarsBinding(Object binding, View root,
      SeekbarContainerView firstSeekbar, SwitchMaterial switchView,
      SeekbarContainerView secondSeekbar, SeekbarContainerView thirdSeekbar,
      SeekbarContainerView fourthSeekbar) {
    // switchView sits second, between firstSeekbar and the other three sliders, matching the base
    // constructor's order.
    super(binding, root, firstSeekbar, switchView, secondSeekbar, thirdSeekbar, fourthSeekbar);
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
    // Scheduling happens after the lock is released.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
