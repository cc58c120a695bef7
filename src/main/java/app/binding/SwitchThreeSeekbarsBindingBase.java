package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SwitchThreeSeekbarsBindingBase extends ViewDataBinding {
  /**
   * Static constant; a subclass can only hide it.
   */
  public static final int layoutId = 0;


  public final SeekbarContainerView firstSeekbar;

  public final SwitchMaterial switchView;

  public final SeekbarContainerView secondSeekbar;

  public final SeekbarContainerView thirdSeekbar;

  public SwitchThreeSeekbarsBindingBase(Object binding, View root, SeekbarContainerView firstSeekbar, SwitchMaterial switchView, SeekbarContainerView secondSeekbar, SeekbarContainerView thirdSeekbar) {
    // Zero observable fields are tracked. Three parameters share the SeekbarContainerView type, so
    // callers must keep their order.
    super(binding, root, 0);
    this.firstSeekbar = firstSeekbar;
    this.switchView = switchView;
    this.secondSeekbar = secondSeekbar;
    this.thirdSeekbar = thirdSeekbar;
  }
}
