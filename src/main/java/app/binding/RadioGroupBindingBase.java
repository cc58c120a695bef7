package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the three views as final fields set once in the constructor.
 */
public abstract class RadioGroupBindingBase extends ViewDataBinding {
  public static final int layoutId = 0;


  public final LinearLayout linearLayout;

  public final Button button;

  public final RadioGroup radioGroup;

  public RadioGroupBindingBase(Object binding, View root, LinearLayout linearLayout, Button button, RadioGroup radioGroup) {
    // Zero local fields, so no observable is registered for change callbacks.
    super(binding, root, 0);
    this.linearLayout = linearLayout;
    this.button = button;
    this.radioGroup = radioGroup;
  }
}
