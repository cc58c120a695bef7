package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

/** The "mine" screen of the store: its tabs and pages, found by id (layout mine_tab_activity). */
public class MineTabActivityBinding extends ThemeBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.mine_tab, 1);
        viewsWithIds.put(R.id.mine_tab_pager, 2);
    }

    /** localFieldCount: the mapper passes 0; this layout observes nothing. */
    public MineTabActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root);
    }
}
