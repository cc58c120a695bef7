package app.handlers;

import com.welrovan.theme.store.NewThemeTabActivity;

/**
 * Runs the tag filter of a NewThemeTabActivity again (what 6 to its filterHandler), after the
 * filter popup closed. reload first reads the store config's themes again; tab is the tab to show.
 */
public final class ThemeListLoader implements Runnable {
    public final NewThemeTabActivity activity;
    public final boolean reload;
    public final int tab;

    public ThemeListLoader(NewThemeTabActivity activity, boolean reload, int tab) {
        this.activity = activity;
        this.reload = reload;
        this.tab = tab;
    }

    @Override
    public void run() {
        if (reload) {
            activity.loadThemes(com.welrovan.theme.store.config.ThemeConfigService.getThemeConfig());
        }
        NewThemeTabActivity.currentTab = tab;
        activity.filterHandler.sendEmptyMessage(6);
    }
}
