package app.handlers;

import android.content.Intent;

import com.welrovan.theme.store.MineThemeTabView;

import model.ThemeInfo;

/**
 * Posted by "my themes" (MineThemeTabView.applyTheme) to apply a theme that is not a zip: kind 1
 * marks the theme at index as the applied one, tells the launcher (ACTION_APPLY_THEME with the
 * theme's package and name) and closes the progress dialog.
 */
public final class EditorFragment implements Runnable {
    public final Object owner;
    public final int index;
    public final int kind;

    public EditorFragment(Object owner, int index, int kind) {
        this.owner = owner;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                MineThemeTabView view = (MineThemeTabView) owner;
                ThemeInfo theme = (ThemeInfo) view.themes.get(index);
                Object current = view.themeIndexByPackage.get(view.currentTheme);
                if (current != null) {
                    ((ThemeInfo) view.themes.get((Integer) current)).isApplied = false;
                }
                view.currentTheme = theme.packageName;
                theme.isApplied = true;
                Intent intent = new Intent(view.context.getPackageName() + ".ACTION_APPLY_THEME");
                intent.putExtra("EXTRA_THEME_PKG", theme.packageName);
                intent.putExtra("EXTRA_THEME_NAME", theme.name);
                intent.setPackage(view.context.getPackageName());
                view.context.sendBroadcast(intent);
                view.finishApply();
                return;
            }
            default:
                return;
        }
    }
}
