package handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.ThemeTabActivity;

/**
 * Keeps a theme list in step with themes applied, installed and removed (sidebar.ThemeReceiver and
 * ThemeActionReceiver are this class). type 1: "my themes" (MineThemeView) takes the applied
 * theme's package and reloads; type 2: the store's tabs (ThemeTabActivity) reload both pages;
 * type 3: a category's themes
 * (ThemeEachCategoryActivity) reload, since it lists only themes not yet downloaded.
 */
public final class ThemeReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int type;

    public ThemeReceiver(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (type == 1) {
            TabView view = (TabView) owner;
            if (intent.getAction() != null && intent.getAction().endsWith(".ACTION_APPLY_THEME")) {
                view.onPageChanged(intent.getStringExtra("EXTRA_THEME_PKG"));
            }
            view.onRefresh();
        } else if (type == 2) {
            ThemeTabActivity activity = (ThemeTabActivity) owner;
            activity.latestView.onRefresh();
            activity.categoryView.onRefresh();
        } else if (type == 3) {
            ThemeEachCategoryActivity activity = (ThemeEachCategoryActivity) owner;
            activity.loadThemes();
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
