/*
 * Holds the views of the theme store's tab screen for its mapper. The table gives six view ids
 * slots 1 to 6 for mapBindings, and the constructor keeps six views as public final fields. The
 * constructor takes them in an order different from the slots.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.ThemeTab;

/** The theme store's tab screen: tabs, sort spinner, test switch, search and back buttons, pages (layout theme_tab_activity). */
public class ThemeTabActivityBinding extends ThemeBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // With slot 0 as the root, a mapBindings call for this table needs 7 slots.
        viewsWithIds.put(R.id.theme_tab, 1);
        viewsWithIds.put(R.id.theme_tab_back, 2);
        viewsWithIds.put(R.id.theme_tab_spinner, 3);
        viewsWithIds.put(R.id.theme_tab_switch, 4);
        viewsWithIds.put(R.id.theme_tab_search, 5);
        viewsWithIds.put(R.id.theme_tab_pager, 6);
    }

    public final ThemeTab tab;
    public final Spinner spinner;
    public final SwitchMaterial testSwitch;
    public final ImageView searchButton;
    public final ImageView backButton;
    public final ViewPager viewPager;

    public ThemeTabActivityBinding(DataBindingComponent bindingComponent, View root,
            ThemeTab tab, Spinner spinner, SwitchMaterial testSwitch, ImageView searchButton, ImageView backButton,
            ViewPager viewPager) {
        // Only stores the views. No dirty flags are set here, so the binding reports no pending
        // bindings until invalidateAll is called.
        super(bindingComponent, root);
        this.tab = tab;
        this.spinner = spinner;
        this.testSwitch = testSwitch;
        this.searchButton = searchButton;
        this.backButton = backButton;
        this.viewPager = viewPager;
    }
}
