/*
 * Concrete binding for a panel with six slider containers, two texts, a row layout and a speed
 * spinner. It extends ColorEditBinding, forwarding the ten views in constructor order, and adds
 * only dirty-flag bookkeeping: invalidateAll marks a rebind as pending and schedules it,
 * executeBindings clears the mark, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.galnerel.edit.studio.views.SeekbarContainerView;

public final class SeekbarSpinnerBinding extends ColorEditBinding {
  /**
   * Eleven raw resource ids keyed to indexes 1 through 11.
   */
  public static final SparseIntArray viewIds;

  // resource ids of the layout's views and their indexes
  static {
    viewIds = new SparseIntArray();
    viewIds.put(2131362335,1);
    viewIds.put(2131362288,2);
    viewIds.put(2131362289,3);
    viewIds.put(2131364221,4);
    viewIds.put(2131363803,5);
    viewIds.put(2131361946,6);
    viewIds.put(2131363591,7);
    viewIds.put(2131363592,8);
    viewIds.put(2131363743,9);
    viewIds.put(2131363289,10);
    viewIds.put(2131363291,11);
  }
  public long dirtyFlags;

  public SeekbarSpinnerBinding(Object binding, View root,
      SeekbarContainerView firstSeekbar, TextView firstTextView, TextView textView,
      SeekbarContainerView secondSeekbar, SeekbarContainerView thirdSeekbar,
      SeekbarContainerView fourthSeekbar, SeekbarContainerView fifthSeekbar,
      SeekbarContainerView sixthSeekbar, LinearLayout linearLayout,
      AppCompatSpinner speed) {
    // Parameters pass through by position, so swapping two SeekbarContainerView or two TextView
    // arguments here would still compile but would bind the wrong widgets.
    super(binding, root, firstSeekbar, firstTextView, textView, secondSeekbar, thirdSeekbar, fourthSeekbar, fifthSeekbar, sixthSeekbar, linearLayout, speed);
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
    // requestRebind follows the flag write and runs after the lock is released, so the monitor is
    // not held while scheduling.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
