package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one layout as final fields.
 */
public abstract class ImageBindingBase extends ViewDataBinding {
  public static final int layoutId = 0;


  public final ImageView imageView;

  public ImageBindingBase(Object binding, View root, ImageView imageView) {
    // Passes 0 as the local field count, so no observables are tracked.
    super(binding, root, 0);
    this.imageView = imageView;
  }
}
