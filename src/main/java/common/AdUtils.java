package common;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding base of the two layouts whose views have no fields (item_shape_option, tab_decoration_content). */
public abstract class AdUtils extends ViewDataBinding {
    protected AdUtils(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
