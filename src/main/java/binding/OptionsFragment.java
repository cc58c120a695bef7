package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.ThemeTab;

/** The live-wallpaper screen: tabs, back button and pages (layout live_wallpaper_tab_activity). */
public class OptionsFragment extends ThemeBinding {
    /** View id to binding slot; slot 0 is the root, found by its layout tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.live_wp_tab, 1);
        viewsWithIds.put(R.id.live_wp_tab_back, 2);
        viewsWithIds.put(R.id.live_wp_tab_pager, 3);
    }

    public final ImageView backButton;
    public final ThemeTab tab;
    public final ViewPager viewPager;

    public OptionsFragment(DataBindingComponent bindingComponent, View root,
            ImageView backButton, ThemeTab tab, ViewPager viewPager) {
        super(bindingComponent, root);
        this.backButton = backButton;
        this.tab = tab;
        this.viewPager = viewPager;
    }
}
