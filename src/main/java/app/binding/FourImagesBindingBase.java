/*
 * Holds the four image views of a decoration item and builds them from a freshly inflated layout.
 * inflate creates the view tree, optionally attaches it, then looks up four ids and hands them to
 * the concrete FourImagesBinding.
 */
package app.binding;

import com.welrovan.os14.launcher.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
    // Zero is the count of observable local fields the data-binding base tracks, and this class
    // registers none.
    super(binding, root, 0);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
  }

  /** Inflates layout lib_decoration_display_item (one decoration of the list). */
  public static FourImagesBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflating detached and then adding by hand keeps view pointing at the layout's own root, not
    // the parent; root must be non-null when attachToRoot is true.
    View view = inflater.inflate(R.layout.lib_decoration_display_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new FourImagesBinding(null, view,
      view.findViewById(R.id.decoration_item_add),
      view.findViewById(R.id.decoration_item_delete),
      view.findViewById(R.id.decoration_item_image),
      view.findViewById(R.id.decoration_item_selected));
  }
}
