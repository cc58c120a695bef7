/*
 * Concrete binding for one slider row with an icon, a reset image, a label and a value text. It
 * forwards those five views to SeekbarIconsBindingBase and tracks whether a rebind is pending in
 * dirtyFlags, a long that is only touched inside synchronized blocks on the instance.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class SeekbarIconsBinding extends SeekbarIconsBindingBase {
  /**
   * Five raw resource ids keyed to indexes 1 through 5.
   */
  public static final SparseIntArray viewIds;

  // resource ids of the layout's views and their indexes
  static {
    viewIds = new SparseIntArray();
    viewIds.put(2131363985,1);
    viewIds.put(2131363988,2);
    viewIds.put(2131363989,3);
    viewIds.put(2131363987,4);
    viewIds.put(2131363983,5);
  }
  public long dirtyFlags;

  public SeekbarIconsBinding(Object binding, View root, AppCompatSeekBar seekBar,
      ImageView firstImageView, ImageView secondImageView, TextView firstTextView,
      TextView secondTextView) {
    super(binding, root, seekBar, firstImageView, secondImageView, firstTextView, secondTextView);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole of binding here, since no variables feed the views;
      // afterwards hasPendingBindings returns false until invalidateAll runs again.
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
