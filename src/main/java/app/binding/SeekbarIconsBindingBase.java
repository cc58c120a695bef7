package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class SeekbarIconsBindingBase extends ViewDataBinding {
  public static final int layoutId = 0;


  public final AppCompatSeekBar seekBar;

  public final ImageView firstImageView;

  public final ImageView secondImageView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public SeekbarIconsBindingBase(Object binding, View root, AppCompatSeekBar seekBar, ImageView firstImageView, ImageView secondImageView, TextView firstTextView, TextView secondTextView) {
    // Zero local fields. The two ImageViews and two TextViews are positional pairs of one type, so
    // swapping arguments compiles silently.
    super(binding, root, 0);
    this.seekBar = seekBar;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }
}
