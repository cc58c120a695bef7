/*
 * Concrete binding for a settings screen with switches, a checkbox, two recycler views, slider
 * containers, a label and a button. It passes the fourteen views to SettingsBindingBase in
 * declared order and keeps only a long dirtyFlags for rebind bookkeeping. Reads and writes of that
 * flag happen inside synchronized(this), so invalidateAll on one thread and hasPendingBindings on
 * another see a consistent value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public final class SettingsBinding extends SettingsBindingBase {
  /**
   * Twenty-one raw resource ids keyed to indexes 1 through 21.
   */
  public static final SparseIntArray viewIds;

  // resource ids of the layout's views and their indexes
  static {
    viewIds = new SparseIntArray();
    viewIds.put(2131362501,1);
    viewIds.put(2131363752,2);
    viewIds.put(2131362500,3);
    viewIds.put(2131364533,4);
    viewIds.put(2131363499,5);
    viewIds.put(2131363500,6);
    viewIds.put(2131362650,7);
    viewIds.put(2131362294,8);
    viewIds.put(2131362296,9);
    viewIds.put(2131362284,10);
    viewIds.put(2131363855,11);
    viewIds.put(2131363858,12);
    viewIds.put(2131364000,13);
    viewIds.put(2131363850,14);
    viewIds.put(2131363803,15);
    viewIds.put(2131361912,16);
    viewIds.put(2131361945,17);
    viewIds.put(2131363874,18);
    viewIds.put(2131363452,19);
    viewIds.put(2131363437,20);
    viewIds.put(2131363438,21);
  }
  public long dirtyFlags;

  public SettingsBinding(Object binding, View root, SwitchCompat settingsDarkSwitch,
      SeekbarContainerView autoSaveDurationSeekBar, TextView autosaveText,
      CheckBox autosaveToggle, RecyclerView gifQualitySpinner,
      SeekbarContainerView historyDepthSeekBar, SeekbarContainerView quickActionDelaySeekBar,
      SeekbarContainerView quickActionSpeedSeekBar, SwitchMaterial skipSplash,
      SwitchMaterial undoDialog, SwitchMaterial undoSettings,
      RecyclerView videoQualitySpinner, SeekbarContainerView videoSeekbar, AppCompatButton videoToImage) {
    // gifQualitySpinner and videoQualitySpinner are typed RecyclerView; the argument order here
    // fixes which view each base field receives.
    super(binding, root, settingsDarkSwitch, autoSaveDurationSeekBar, autosaveText, autosaveToggle, gifQualitySpinner, historyDepthSeekBar, quickActionDelaySeekBar, quickActionSpeedSeekBar, skipSplash, undoDialog, undoSettings, videoQualitySpinner, videoSeekbar, videoToImage);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // No variable is stored, and the result is true whatever id arrives.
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
      // Within this class, 1 is the only non-zero value written, so hasPendingBindings tests
      // whether invalidateAll has run since the last executeBindings.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, field changes never trigger a rebind.
    return false;
  }
}
