package grid;

import android.content.Intent;

import app.settings.ui.BaseThemeFragment;
import com.welrovan.os14.launcher.R;

/** The home-screen grid options page of the theme picker (opened by ClickDispatcher 1 from the grid entry). */
public class GridSettingsFragment extends BaseThemeFragment {
    @Override
    public CharSequence getTitle() {
        return getString(R.string.pref_desktop_grid_size_title);
    }

    @Override
    public int getBackgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    public int getCollapseViewId() {
        return R.id.collapse_view;
    }

    @Override
    public void handleSettingsIntent() {
    }
}
