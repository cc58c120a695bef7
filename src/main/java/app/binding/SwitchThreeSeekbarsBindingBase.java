/*
 * Holds the switch and three sliders of the long-shadow sheet. inflate builds the sheet, attaches
 * it on request and constructs SwitchThreeSeekbarsBinding from the views it finds.
 */
package app.binding;

import com.welrovan.os14.launcher.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SwitchThreeSeekbarsBindingBase extends ViewDataBinding {
  public static final int layoutId = 0;


  public final SeekbarContainerView firstSeekbar;

  public final SwitchMaterial switchView;

  public final SeekbarContainerView secondSeekbar;

  public final SeekbarContainerView thirdSeekbar;

  public SwitchThreeSeekbarsBindingBase(Object binding, View root, SeekbarContainerView firstSeekbar, SwitchMaterial switchView, SeekbarContainerView secondSeekbar, SeekbarContainerView thirdSeekbar) {
    // There are no observable local fields, so zero is passed to the data-binding base.
    super(binding, root, 0);
    this.firstSeekbar = firstSeekbar;
    this.switchView = switchView;
    this.secondSeekbar = secondSeekbar;
    this.thirdSeekbar = thirdSeekbar;
  }

  /** Inflates layout lib_long_shadow_bottom_container (the long shadow sheet). */
  public static SwitchThreeSeekbarsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null since addView is called on it; otherwise
    // root only supplies layout parameters to the inflater.
    View view = inflater.inflate(R.layout.lib_long_shadow_bottom_container, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // long_shadow_angle fills firstSeekbar, long_shadow_switch fills switchView,
    // long_shadow_opacity fills secondSeekbar, and long_shadow_radius fills thirdSeekbar.
    return new SwitchThreeSeekbarsBinding(null, view,
      view.findViewById(R.id.long_shadow_angle),
      view.findViewById(R.id.long_shadow_switch),
      view.findViewById(R.id.long_shadow_opacity),
      view.findViewById(R.id.long_shadow_radius));
  }
}
