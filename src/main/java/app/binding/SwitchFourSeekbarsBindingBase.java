/*
 * Holds the switch and four slider containers of a blur settings sheet and creates them from that
 * layout. inflate inflates detached, optionally appends the sheet to root, then looks up five ids
 * beneath the sheet and lets SwitchFourSeekbarsBinding pass them back to this constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SwitchFourSeekbarsBindingBase extends ViewDataBinding {
  public static final int layoutId = 0;


  public final SeekbarContainerView firstSeekbar;

  public final SwitchMaterial switchView;

  public final SeekbarContainerView secondSeekbar;

  public final SeekbarContainerView thirdSeekbar;

  public final SeekbarContainerView fourthSeekbar;

  public SwitchFourSeekbarsBindingBase(Object binding, View root, SeekbarContainerView firstSeekbar, SwitchMaterial switchView, SeekbarContainerView secondSeekbar, SeekbarContainerView thirdSeekbar, SeekbarContainerView fourthSeekbar) {
    // The zero tells the data-binding base there are no observable local fields.
    super(binding, root, 0);
    this.firstSeekbar = firstSeekbar;
    this.switchView = switchView;
    this.secondSeekbar = secondSeekbar;
    this.thirdSeekbar = thirdSeekbar;
    this.fourthSeekbar = fourthSeekbar;
  }

  /** Inflates layout lib_logo_blur_bottom_container (on/off switch, angle, offset x/y, size). */
  public static SwitchFourSeekbarsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.lib_logo_blur_bottom_container, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // blur_angle fills firstSeekbar and blur_switch fills switchView; blur_offset_x, blur_offset_y
    // and blur_size fill the second to fourth sliders. Any id absent from the layout leaves its
    // field null.
    return new SwitchFourSeekbarsBinding(null, view, view.findViewById(R.id.blur_angle),
        view.findViewById(R.id.blur_switch), view.findViewById(R.id.blur_offset_x),
        view.findViewById(R.id.blur_offset_y), view.findViewById(R.id.blur_size));
  }
}
