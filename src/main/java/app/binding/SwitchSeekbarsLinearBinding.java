/*
 * Concrete binding for a sheet with a title, two switches, four slider containers and a row
 * layout. Its constructor hands the eight views to SwitchSeekbarsLinearBindingBase unchanged. What
 * the class adds is a dirty flag guarded by the instance lock, raised by invalidateAll together
 * with a rebind request and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public final class SwitchSeekbarsLinearBinding extends SwitchSeekbarsLinearBindingBase {
  /**
   * Eleven raw resource ids keyed to indexes 1 through 11.
   */
  public static final SparseIntArray viewIds;

  // resource ids of the layout's views and their indexes
  static {
    viewIds = new SparseIntArray();
    viewIds.put(2131362335,1);
    viewIds.put(2131362284,2);
    viewIds.put(2131362650,3);
    viewIds.put(2131363803,4);
    viewIds.put(2131364068,5);
    viewIds.put(2131364069,6);
    viewIds.put(2131363009,7);
    viewIds.put(2131363742,8);
    viewIds.put(2131362920,9);
    viewIds.put(2131364617,10);
    viewIds.put(2131363452,11);
  }
  public long dirtyFlags;

  public SwitchSeekbarsLinearBinding(Object binding, View root, TextView textView,
      SwitchMaterial firstSwitchView, SeekbarContainerView firstSeekbar,
      SwitchMaterial secondSwitchView, SeekbarContainerView secondSeekbar,
      SeekbarContainerView thirdSeekbar, LinearLayout linearLayout,
      SeekbarContainerView fourthSeekbar) {
    // The two SwitchMaterial parameters alternate with sliders, so argument order decides which
    // switch becomes firstSwitchView.
    super(binding, root, textView, firstSwitchView, firstSeekbar, secondSwitchView, secondSeekbar, thirdSeekbar, linearLayout, fourthSeekbar);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No views are written, so clearing the flag is the entire rebind.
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
