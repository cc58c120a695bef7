/*
 * Holds the title, two switches, four slider containers and the stroke row of the shadow sheet as
 * public final fields. inflate builds that sheet, optionally appends it to root, finds each view
 * by id beneath it, and creates a SwitchSeekbarsLinearBinding whose constructor passes the views
 * back here.
 */
package app.binding;

import com.welrovan.os14.launcher.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SwitchSeekbarsLinearBindingBase extends ViewDataBinding {
  public static final int layoutId = 0;


  public final TextView textView;

  public final SwitchMaterial firstSwitchView;

  public final SeekbarContainerView firstSeekbar;

  public final SwitchMaterial secondSwitchView;

  public final SeekbarContainerView secondSeekbar;

  public final SeekbarContainerView thirdSeekbar;

  public final LinearLayout linearLayout;

  public final SeekbarContainerView fourthSeekbar;

  public SwitchSeekbarsLinearBindingBase(Object binding, View root, TextView textView, SwitchMaterial firstSwitchView, SeekbarContainerView firstSeekbar, SwitchMaterial secondSwitchView, SeekbarContainerView secondSeekbar, SeekbarContainerView thirdSeekbar, LinearLayout linearLayout, SeekbarContainerView fourthSeekbar) {
    // Zero observable local fields are registered with the data-binding base.
    super(binding, root, 0);
    this.textView = textView;
    this.firstSwitchView = firstSwitchView;
    this.firstSeekbar = firstSeekbar;
    this.secondSwitchView = secondSwitchView;
    this.secondSeekbar = secondSeekbar;
    this.thirdSeekbar = thirdSeekbar;
    this.linearLayout = linearLayout;
    this.fourthSeekbar = fourthSeekbar;
  }

  /** Inflates layout lib_shadow_bottom_container (the shadow sheet). */
  public static SwitchSeekbarsLinearBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passing false and calling addView afterwards keeps view pointing at the sheet itself, so the
    // lookups below cannot match a view with the same id elsewhere under root.
    View view = inflater.inflate(R.layout.lib_shadow_bottom_container, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // Positional mapping: shadow_offset_x is firstSeekbar, shadow_in_stroke is secondSwitchView,
    // shadow_opacity is secondSeekbar, shadow_radius is thirdSeekbar, shadow_stroke_row is
    // linearLayout, and shadow_offset_y is fourthSeekbar.
    return new SwitchSeekbarsLinearBinding(null, view,
      view.findViewById(R.id.shadow_title),
      view.findViewById(R.id.shadow_switch),
      view.findViewById(R.id.shadow_offset_x),
      view.findViewById(R.id.shadow_in_stroke),
      view.findViewById(R.id.shadow_opacity),
      view.findViewById(R.id.shadow_radius),
      view.findViewById(R.id.shadow_stroke_row),
      view.findViewById(R.id.shadow_offset_y));
  }
}
