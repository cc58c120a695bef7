package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** The views of one icon-pack preview item: the pack's name and its preview image. */
public abstract class IconPackItemBinding extends ViewDataBinding {
    public final TextView iconName;
    public final ImageView iconPreview;

    public IconPackItemBinding(Object binding, View root, TextView iconName, ImageView iconPreview) {
        super(binding, root, 0);
        this.iconName = iconName;
        this.iconPreview = iconPreview;
    }
}
