package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FourImagesBindingBase extends ViewDataBinding {
  public static final int layoutId = 0;


  public final ImageView firstImageView;

  public final ImageView secondImageView;

  public final ImageView thirdImageView;

  public final ImageView fourthImageView;

  public FourImagesBindingBase(Object binding, View root, ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView, ImageView fourthImageView) {
    // Zero local fields. All four parameters are ImageView, so their order alone decides which
    // view each field holds.
    super(binding, root, 0);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
  }
}
