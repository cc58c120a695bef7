/*
 * Wraps the single image view of an icon-picker item. inflate builds the layout, attaches it on
 * request and passes the image it finds to ImageContentBinding.
 */
package app.binding;

import com.welrovan.os14.launcher.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
  public static final int layoutId = 0;


  public final ImageView imageView;

  public ImageBindingBase(Object binding, View root, ImageView imageView) {
    super(binding, root, 0);
    this.imageView = imageView;
  }

  /** Inflates layout lib_item_icon_preview (one app of the icon picker). */
  public static ImageBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Detached inflation means view is always the inflated root, so findViewById searches only
    // this item; a missing id leaves imageView null.
    View view = inflater.inflate(R.layout.lib_item_icon_preview, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ImageContentBinding(null, view,
      view.findViewById(R.id.icon_preview_image));
  }
}
