/*
 * Wraps one option cell, an icon above its label, and exposes both as typed fields built by
 * inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welrovan.os14.launcher.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;

    public ImageTextBinding2(Object obj, View view, ImageView imageView2, TextView textView2) {
        super(obj, view, 0);
        this.imageView = imageView2;
        this.textView = textView2;
    }

    /** Inflates layout lib_icon_edit_item_layout (an option's icon above its label). */
    public static ImageTextBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false lets the inflater build layout params suited to
        // root's type without adding the view. The add happens separately below, so root must be
        // non-null whenever attachToRoot is true.
        View view = inflater.inflate(R.layout.lib_icon_edit_item_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new ImageTextBindingImpl(null, view, view.findViewById(R.id.option_icon),
            view.findViewById(R.id.option_label));
    }
}
