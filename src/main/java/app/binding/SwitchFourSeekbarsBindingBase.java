package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SwitchFourSeekbarsBindingBase extends ViewDataBinding {
  /**
   * Static, so subclasses can only hide it, not override it.
   */
  public static final int layoutId = 0;


  public final SeekbarContainerView firstSeekbar;

  public final SwitchMaterial switchView;

  public final SeekbarContainerView secondSeekbar;

  public final SeekbarContainerView thirdSeekbar;

  public final SeekbarContainerView fourthSeekbar;

  public SwitchFourSeekbarsBindingBase(Object binding, View root, SeekbarContainerView firstSeekbar, SwitchMaterial switchView, SeekbarContainerView secondSeekbar, SeekbarContainerView thirdSeekbar, SeekbarContainerView fourthSeekbar) {
    // Zero local fields are tracked. That is why subclasses return false from onFieldChange.
    super(binding, root, 0);
    this.firstSeekbar = firstSeekbar;
    this.switchView = switchView;
    this.secondSeekbar = secondSeekbar;
    this.thirdSeekbar = thirdSeekbar;
    this.fourthSeekbar = fourthSeekbar;
  }
}
