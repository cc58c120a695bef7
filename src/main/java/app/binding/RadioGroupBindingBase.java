/*
 * Holds the picker panel, confirm button and source radio group of the colour selection layout,
 * creating them through inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public abstract class RadioGroupBindingBase extends ViewDataBinding {
  public static final int layoutId = 0;


  public final LinearLayout linearLayout;

  public final Button button;

  public final RadioGroup radioGroup;

  public RadioGroupBindingBase(Object binding, View root, LinearLayout linearLayout, Button button, RadioGroup radioGroup) {
    super(binding, root, 0);
    this.linearLayout = linearLayout;
    this.button = button;
    this.radioGroup = radioGroup;
  }

  /** Inflates layout lib_color_select_fragment_layout (colour source choice, picker panel, confirm). */
  public static RadioGroupBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Here the inflater itself attaches the layout when asked, and in that case it returns root
    // rather than the new layout.
    View view = inflater.inflate(R.layout.lib_color_select_fragment_layout, root, attachToRoot);
    if (attachToRoot) {
      // The layout just added is root's last child. For example, a root with three children before
      // inflation gets the new view at index 3, which is getChildCount() - 1.
      view = root.getChildAt(root.getChildCount() - 1);
    }
    return new RadioGroupBinding(null, view, view.findViewById(R.id.color_picker_layout),
        view.findViewById(R.id.color_confirm_button), view.findViewById(R.id.color_source_group));
  }
}
