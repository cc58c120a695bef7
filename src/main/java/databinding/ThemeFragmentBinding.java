package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import binding.ThemeBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.theme.store.ThemeTab;

/**
 * A store page with tabs over a pager (layout theme_fragment; app.store2.ThemeFragment and MineFragment): the
 * tab strip, the pager, the action and search buttons, and the test builds' store spinner and test-mode switch.
 */
public abstract class ThemeFragmentBinding extends ThemeBinding {
    public final ThemeTab tabs;
    public final ViewPager viewPager;
    public final ImageView actionButton;
    public final Spinner themeSpinner;
    public final SwitchMaterial testModeSwitch;
    public final ImageView themeSearch;

    protected ThemeFragmentBinding(Object bindingComponent, View root, ThemeTab tabs, ViewPager viewPager,
            ImageView actionButton, Spinner themeSpinner, SwitchMaterial testModeSwitch, ImageView themeSearch) {
        super(bindingComponent, root);
        this.tabs = tabs;
        this.viewPager = viewPager;
        this.actionButton = actionButton;
        this.themeSpinner = themeSpinner;
        this.testModeSwitch = testModeSwitch;
        this.themeSearch = themeSearch;
    }
}
