package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnerel.edit.studio.views.SeekbarContainerView;

/** The logo sheet's binding (layout lib_logo_edit_bottom_container); it binds no variables. */
public final class SeekbarsBinding extends SeekbarsBindingBase {
  public long dirtyFlags;

  public SeekbarsBinding(Object binding, View root, SeekbarContainerView firstSeekbar, Button button,
      TextView textView, SeekbarContainerView secondSeekbar, SeekbarContainerView thirdSeekbar,
      SeekbarContainerView fourthSeekbar, SeekbarContainerView fifthSeekbar, SeekbarContainerView sixthSeekbar) {
    super(binding, root, firstSeekbar, button, textView, secondSeekbar, thirdSeekbar, fourthSeekbar, fifthSeekbar,
        sixthSeekbar);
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
