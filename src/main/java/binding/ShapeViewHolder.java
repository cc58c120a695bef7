package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

/** One icon shape to choose: a radio button (layout icon_shape_item). */
public class ShapeViewHolder extends ThemeBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
    }

    public final AppCompatRadioButton radioButton;

    public ShapeViewHolder(DataBindingComponent bindingComponent, View root,
            AppCompatRadioButton radioButton) {
        super(bindingComponent, root);
        this.radioButton = radioButton;
    }
}
