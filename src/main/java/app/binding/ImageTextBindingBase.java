/*
 * Exposes the preview image and title text of a pack-list item, wrapping a view that already
 * exists rather than inflating one.
 */
package app.binding;

import com.welrovan.os14.launcher.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {
  public static final int layoutId = 0;


  public final ImageView imageView;

  public final TextView textView;

  public ImageTextBindingBase(Object binding, View root, ImageView imageView, TextView textView) {
    super(binding, root, 0);
    this.imageView = imageView;
    this.textView = textView;
  }

  /** Binds layout item_icon_config (one pack of the pack list: preview and title). */
  public static ImageTextBindingBase bind(View view) {
    // Both lookups search only beneath view; if either id is absent, that field is null.
    return new ImageTextBinding(null, view, view.findViewById(R.id.icon_config_preview), view.findViewById(R.id.icon_config_title));
  }
}
