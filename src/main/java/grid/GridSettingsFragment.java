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
    /** Hears whether the picked grid was applied (ClickHandler 22): ActionDispatcher's grid case. */
    public manager.ApplyCallback applyCallback = new app.adapter.ActionDispatcher(this, 0);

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

    /**
     * Lists the launcher's grid sizes (its list_options); the current one is picked, a tap picks another (shown
     * selected) and shows the bar, whose Apply (ClickHandler 22) makes it the home screen's grid.
     */
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
            android.os.Bundle savedInstanceState) {
        android.widget.LinearLayout list = new android.widget.LinearLayout(getContext());
        list.setOrientation(android.widget.LinearLayout.VERTICAL);
        int rowHeight = (int) (48 * getResources().getDisplayMetrics().density);
        for (Object item : new app.customization.IconOptionLoader(getContext(), 1).loadOptions(false)) {
            com.android.customization.model.grid.GridOption option = (com.android.customization.model.grid.GridOption) item;
            android.widget.TextView row = new android.widget.TextView(getContext());
            row.setText(option.title);
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            row.setPadding(rowHeight / 3, 0, rowHeight / 3, 0);
            row.setMinHeight(rowHeight);
            if (option.isCurrent) {
                optionsAdapter.selectedOption = option;
                row.setBackgroundColor(0x3340C4FF);
            }
            row.setOnClickListener(v -> {
                optionsAdapter.selectedOption = option;
                for (int i = 0; i < list.getChildCount() - 1; i++) {
                    list.getChildAt(i).setBackgroundColor(list.getChildAt(i) == v ? 0x3340C4FF : 0);
                }
                bottomActionBar.setVisibility(option.isCurrent ? android.view.View.GONE : android.view.View.VISIBLE);
            });
            list.addView(row);
        }
        bottomActionBar = new com.android.wallpaper.widget.BottomActionBar(getContext());
        android.widget.Button apply = new android.widget.Button(getContext());
        apply.setText(R.string.grid_apply);
        apply.setOnClickListener(new app.handlers.ClickHandler(this, 22));
        bottomActionBar.actionMap.put(bottomaction.BottomAction.APPLY, apply);
        bottomActionBar.addView(apply);
        bottomActionBar.setVisibility(android.view.View.GONE);
        list.addView(bottomActionBar);
        android.widget.ScrollView scroll = new android.widget.ScrollView(getContext());
        scroll.addView(list);
        return scroll;
    }
}
