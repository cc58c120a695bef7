package app.settings.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ads.AdCallback;

/**
 * A page of the picker's theme settings (ThemeIconFragment and the section pages it opens): its
 * title on the layout's toolbar, an up arrow when the page was opened from the system settings,
 * and the page's background colour.
 */
public abstract class BaseThemeFragment extends Fragment {
    /** The page's toolbar, found by setUpToolbar. */
    public Toolbar toolbar;
    /** Runs the page's action (ClickRouter 6). */
    public AdCallback actionListener;

    public abstract CharSequence getTitle();

    /** The page's background colour resource. */
    public abstract int getBackgroundColor();

    /** The id of the view that collapses with the page's header. */
    public abstract int getCollapseViewId();

    /** Acts on the settings extras of the activity's intent once the page's view exists. */
    public abstract void handleSettingsIntent();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), getBackgroundColor()));
        handleSettingsIntent();
    }

    /** Finds the toolbar in view and shows the title; with upArrow, the arrow goes back. */
    public void setUpToolbar(View view, boolean upArrow) {
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getTitle());
        if (upArrow) {
            DrawerArrowDrawable arrow = new DrawerArrowDrawable(view.getContext());
            arrow.setProgress(1f);
            toolbar.setNavigationIcon(arrow);
            toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        }
    }

    public void setUpToolbarMenu(int menuRes) {
        toolbar.inflateMenu(menuRes);
    }

    /** Builds the page's view again (after a purchase or an apply changed what it shows). */
    public void refresh() {
        FragmentManager fm = getParentFragmentManager();
        fm.beginTransaction().detach(this).commitNow();
        fm.beginTransaction().attach(this).commitNow();
    }
}
