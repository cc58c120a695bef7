package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

/** The detail screens' title bar: back button and title (layout detail_title_bar_layout). */
public class AdListener2 extends ThemeBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.detail_title_back, 1);
        viewsWithIds.put(R.id.detail_title_text, 2);
    }

    public final ImageView backButton;

    public AdListener2(DataBindingComponent bindingComponent, View root,
            ImageView backButton) {
        super(bindingComponent, root);
        this.backButton = backButton;
    }
}
