/*
 * Base binding that holds the title text, icon image and selection check box of one style item,
 * and passes the root view to ViewDataBinding with a local field count of 0.
 */
package app.freestyle.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StyleItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final CheckBox selectBox;
    @NonNull
    public final TextView titleView;

    public StyleItemBindingBase(Object obj, View view, TextView textView, ImageView imageView, CheckBox checkBox) {
        super(obj, view, 0);
        this.titleView = textView;
        this.iconView = imageView;
        this.selectBox = checkBox;
    }
}
