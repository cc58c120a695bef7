package com.android.wallpaper.picker;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.adapter.ActionDispatcher;
import app.settings.ui.PickerController;
import app.wallpaper.WallpaperGridFragment;
import wallpaper.picker.Item;
import wallpaper.picker.WallpaperGroup;
import app.settings.ui.PickerFragment;
import app.settings.ui.PickerHost;
import com.welrovan.os14.launcher.R;
import wallpaper.picker.PickerNavigator;
import wallpaper.picker.WallpaperPickerHost;

/** The wallpaper and customization picker: shows one page at a time, the wallpaper grid first. */
public class CustomizationPickerActivity extends FragmentActivity implements PickerHost, PickerNavigator,
        WallpaperPickerHost, wallpaper.picker.WallpaperHandler {
    /** Extra (boolean) of an Intent that opens the home-screen grid page instead of the wallpapers. */
    public static final String EXTRA_GRID_PAGE = "grid_page";
    /** The request code of the activities the picker's pages start for a result. */
    public static int requestCode;

    private FrameLayout container;
    /** The picker's entries and checks (the grid's tiles use it). */
    public PickerController pickerController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickerController = new PickerController(this);
        container = new FrameLayout(this);
        // Pages that open a section page replace this container by its id (ThemeIconFragment).
        container.setId(R.id.layout_section_container);
        setContentView(container);
        if (savedInstanceState == null) {
            // the desktop settings' grid row (DesktopPrefActivity$2) opens the grid page itself
            Fragment first = getIntent().getBooleanExtra(EXTRA_GRID_PAGE, false) ? new grid.GridSettingsFragment() : new PickerFragment();
            getSupportFragmentManager().beginTransaction().add(container.getId(), first).commit();
        }
    }

    /** Shows a page over the current one; Back returns to it. */
    @Override
    public void open(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), fragment)
                .addToBackStack(null)
                .commit();
    }

    /** Opens a group's page: its wallpapers in a grid. */
    public void showCategory(Item category) {
        if (category instanceof WallpaperGroup) {
            WallpaperGridFragment page = new WallpaperGridFragment();
            open(page);
            ((WallpaperGroup) category).showGroup(this, new ActionDispatcher(page, 0), false);
        }
    }
}
