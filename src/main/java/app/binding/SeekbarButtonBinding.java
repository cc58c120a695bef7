/*
 * Concrete binding for the logo editing sheet: six slider containers, a pack button and its label.
 * The constructor passes them straight to SeekbarsBindingBase in the same order, and the class
 * itself adds only a dirty flag. invalidateAll sets the flag and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnerel.edit.studio.views.SeekbarContainerView;

public final class SeekbarButtonBinding extends SeekbarsBindingBase {
  /**
   * Ten raw resource ids keyed to indexes 1 through 10.
   */
  public static final SparseIntArray viewIds;

  // resource ids of the layout's views and their indexes
  static {
    viewIds = new SparseIntArray();
    viewIds.put(2131364533,1);
    viewIds.put(2131362979,2);
    viewIds.put(2131362205,3);
    viewIds.put(2131363803,4);
    viewIds.put(2131361945,5);
    viewIds.put(2131363874,6);
    viewIds.put(2131363437,7);
    viewIds.put(2131363438,8);
    viewIds.put(2131364461,9);
    viewIds.put(2131364460,10);
  }
  public long dirtyFlags;

  public SeekbarButtonBinding(Object binding, View root,
      SeekbarContainerView firstSeekbar, Button button, TextView textView,
      SeekbarContainerView secondSeekbar, SeekbarContainerView thirdSeekbar,
      SeekbarContainerView fourthSeekbar, SeekbarContainerView fifthSeekbar,
      SeekbarContainerView sixthSeekbar) {
    // Order matters because the base assigns parameters by position: firstSeekbar must come before
    // button and textView, and the remaining five sliders follow.
    super(binding, root, firstSeekbar, button, textView, secondSeekbar, thirdSeekbar, fourthSeekbar, fifthSeekbar, sixthSeekbar);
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
