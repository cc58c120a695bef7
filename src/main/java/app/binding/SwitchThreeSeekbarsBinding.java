/*
 * Concrete binding for a switch and three slider containers. It forwards those views to
 * SwitchThreeSeekbarsBindingBase and keeps a long dirtyFlags. invalidateAll sets it to 1 and
 * schedules a rebind, executeBindings sets it back to 0, and hasPendingBindings compares it with
 * zero, each inside synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public final class SwitchThreeSeekbarsBinding extends SwitchThreeSeekbarsBindingBase {
  /**
   * Six raw resource ids keyed to indexes 1 through 6.
   */
  public static final SparseIntArray viewIds;

  // resource ids of the layout's views and their indexes
  static {
    viewIds = new SparseIntArray();
    viewIds.put(2131362335,1);
    viewIds.put(2131362650,2);
    viewIds.put(2131363803,3);
    viewIds.put(2131363742,4);
    viewIds.put(2131361945,5);
    viewIds.put(2131363452,6);
  }
  public long dirtyFlags;

  public SwitchThreeSeekbarsBinding(Object binding, View root,
      SeekbarContainerView firstSeekbar, SwitchMaterial switchView,
      SeekbarContainerView secondSeekbar, SeekbarContainerView thirdSeekbar) {
    // The switch is the second argument, matching the base constructor's parameter order.
    super(binding, root, firstSeekbar, switchView, secondSeekbar, thirdSeekbar);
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
