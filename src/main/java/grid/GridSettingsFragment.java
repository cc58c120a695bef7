package grid;

import android.content.Intent;

import app.settings.ui.BaseThemeFragment;
import com.welrovan.os14.launcher.R;

/** The home-screen grid options page of the theme picker (opened by ClickDispatcher 1 from the grid entry). */
public class GridSettingsFragment extends BaseThemeFragment {
    /** The grid options listed; selectedOption is the one the user picked. */
    public static final class OptionsAdapter {
        public com.android.customization.model.grid.GridOption selectedOption;
    }

    public final OptionsAdapter optionsAdapter = new OptionsAdapter();
    public com.android.wallpaper.widget.BottomActionBar bottomActionBar;
    /** The page's saved state: the bar's visibility ("bottom_action_bar_visible", ActionDispatcher's onError). */
    public final GridSelection viewModel = new GridSelection();
    public GridOptionsManager gridManager;
    /** Hears whether the picked grid was applied (ClickHandler 22). */
    public customization.ResultCallback applyCallback;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        gridManager = new GridOptionsManager(context);
    }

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

    /** Lists the launcher's grid sizes (its list_options); the current one is picked, a tap picks another. */
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
            android.os.Bundle savedInstanceState) {
        android.widget.LinearLayout list = new android.widget.LinearLayout(getContext());
        list.setOrientation(android.widget.LinearLayout.VERTICAL);
        for (Object item : new app.customization.IconOptionLoader(getContext(), 1).loadOptions(false)) {
            com.android.customization.model.grid.GridOption option = (com.android.customization.model.grid.GridOption) item;
            if (option.isCurrent) {
                optionsAdapter.selectedOption = option;
            }
            android.widget.TextView row = new android.widget.TextView(getContext());
            row.setText(option.title);
            row.setOnClickListener(v -> optionsAdapter.selectedOption = option);
            list.addView(row);
        }
        return list;
    }
}
