/*
 * Holds the eight views of the logo sheet (six slider containers, a pack button and its text) as
 * public final fields. inflate builds the sheet, attaches it to the parent if asked, and creates a
 * SeekbarButtonBinding whose constructor sends the looked-up views back through this class's
 * constructor.
 */
package app.binding;

import com.welrovan.os14.launcher.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SeekbarsBindingBase extends ViewDataBinding {
  public static final int layoutId = 0;


  public final SeekbarContainerView firstSeekbar;

  public final Button button;

  public final TextView textView;

  public final SeekbarContainerView secondSeekbar;

  public final SeekbarContainerView thirdSeekbar;

  public final SeekbarContainerView fourthSeekbar;

  public final SeekbarContainerView fifthSeekbar;

  public final SeekbarContainerView sixthSeekbar;

  public SeekbarsBindingBase(Object binding, View root, SeekbarContainerView firstSeekbar, Button button, TextView textView, SeekbarContainerView secondSeekbar, SeekbarContainerView thirdSeekbar, SeekbarContainerView fourthSeekbar, SeekbarContainerView fifthSeekbar, SeekbarContainerView sixthSeekbar) {
    // There are no observable fields, hence the zero count passed to the data-binding base.
    super(binding, root, 0);
    this.firstSeekbar = firstSeekbar;
    this.button = button;
    this.textView = textView;
    this.secondSeekbar = secondSeekbar;
    this.thirdSeekbar = thirdSeekbar;
    this.fourthSeekbar = fourthSeekbar;
    this.fifthSeekbar = fifthSeekbar;
    this.sixthSeekbar = sixthSeekbar;
  }

  /** Inflates layout lib_logo_edit_bottom_container (the logo sheet). */
  public static SeekbarsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // root must be non-null when attachToRoot is true, because addView is called on it directly.
    View view = inflater.inflate(R.layout.lib_logo_edit_bottom_container, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // Mapping by position: logo_rotation fills firstSeekbar, logo_pack_button fills button and
    // logo_pack_text fills textView; then logo_offset_x, logo_offset_y, logo_size,
    // logo_threshold_min and logo_threshold_max fill the second to sixth sliders.
    return new SeekbarButtonBinding(null, view,
      view.findViewById(R.id.logo_rotation),
      view.findViewById(R.id.logo_pack_button),
      view.findViewById(R.id.logo_pack_text),
      view.findViewById(R.id.logo_offset_x),
      view.findViewById(R.id.logo_offset_y),
      view.findViewById(R.id.logo_size),
      view.findViewById(R.id.logo_threshold_min),
      view.findViewById(R.id.logo_threshold_max));
  }
}
