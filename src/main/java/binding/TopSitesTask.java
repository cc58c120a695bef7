/*
 * Holds the simple store layout's views for its mapper. The table gives the container, the radio
 * group and four tab buttons slots 1 to 6. The constructor keeps six views as public final fields.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

/** The simple store: its page and the four tabs under it (layout simple_store_layout). */
public class TopSitesTask extends ThemeBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.simple_store_container, 1);
        viewsWithIds.put(R.id.simple_store_tabs, 2);
        viewsWithIds.put(R.id.simple_store_tab_1, 3);
        viewsWithIds.put(R.id.simple_store_tab_2, 4);
        viewsWithIds.put(R.id.simple_store_tab_3, 5);
        viewsWithIds.put(R.id.simple_store_tab_4, 6);
    }

    /**
     * The fields and the constructor's parameters run tab 3, tab 4, group, root layout, tab 1, tab
     * 2 rather than by slot, so callers must pass the views in that order.
     */
    public final AppCompatRadioButton tab3;
    public final AppCompatRadioButton tab4;
    public final RadioGroup radioGroup;
    public final ConstraintLayout rootLayout;
    public final AppCompatRadioButton tab1;
    public final AppCompatRadioButton tab2;

    public TopSitesTask(DataBindingComponent bindingComponent, View root,
            AppCompatRadioButton tab3, AppCompatRadioButton tab4, RadioGroup radioGroup, ConstraintLayout rootLayout,
            AppCompatRadioButton tab1, AppCompatRadioButton tab2) {
        // Only stores the views; dirty flags stay 0, and the root is not tagged here.
        super(bindingComponent, root);
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.radioGroup = radioGroup;
        this.rootLayout = rootLayout;
        this.tab1 = tab1;
        this.tab2 = tab2;
    }
}
