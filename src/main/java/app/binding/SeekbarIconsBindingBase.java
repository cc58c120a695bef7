/*
 * Holds the seekbar, two images and two texts of a slider row, and creates them by inflating the
 * row layout and looking each view up by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

public abstract class SeekbarIconsBindingBase extends ViewDataBinding {
  public static final int layoutId = 0;


  public final AppCompatSeekBar seekBar;

  public final ImageView firstImageView;

  public final ImageView secondImageView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public SeekbarIconsBindingBase(Object binding, View root, AppCompatSeekBar seekBar, ImageView firstImageView, ImageView secondImageView, TextView firstTextView, TextView secondTextView) {
    // Zero observable local fields are declared to the data-binding base.
    super(binding, root, 0);
    this.seekBar = seekBar;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  /** Inflates layout lib_seekbar_container (icon, label, seekbar, value, reset button). */
  public static SeekbarIconsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflated with attachToRoot false, so the result is the row itself. When attachToRoot is
    // true, the row is then added as root's last child, which requires a non-null root.
    View view = inflater.inflate(R.layout.lib_seekbar_container, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // The ids map by position: seekbar_icon becomes firstImageView, seekbar_reset secondImageView,
    // seekbar_label firstTextView, and seekbar_value secondTextView.
    return new SeekbarIconsBinding(null, view, view.findViewById(R.id.seekbar_bar),
        view.findViewById(R.id.seekbar_icon), view.findViewById(R.id.seekbar_reset),
        view.findViewById(R.id.seekbar_label), view.findViewById(R.id.seekbar_value));
  }
}
