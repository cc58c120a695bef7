/*
 * Concrete binding for the colour selection screen: a container layout, a confirm button and a
 * radio group of colour sources. It keeps a dirty flag under the instance lock. invalidateAll sets
 * it and requests a rebind, and executeBindings resets it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

public final class RadioGroupBinding extends RadioGroupBindingBase {
  public static final SparseIntArray viewIds;

  // resource ids of the layout's views and their indexes
  static {
    // Four raw resource ids keyed to indexes 2 through 5; index 1 is not assigned here.
    viewIds = new SparseIntArray();
    viewIds.put(2131362835,2);
    viewIds.put(2131362740,3);
    viewIds.put(2131364212,4);
    viewIds.put(2131362344,5);
  }
  public long dirtyFlags;

  public RadioGroupBinding(Object binding, View root, LinearLayout linearLayout, Button button,
      RadioGroup radioGroup) {
    super(binding, root, linearLayout, button, radioGroup);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every variable id is accepted and ignored.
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
