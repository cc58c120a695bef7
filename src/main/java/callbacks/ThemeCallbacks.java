package callbacks;

import common.ThemeUtil;

/** Told when a ThemeUtil has loaded its theme; DEFAULT does nothing more (the preview draws its icons itself). */
public interface ThemeCallbacks {
    ThemeCallbacks DEFAULT = theme -> {
    };

    void onThemeLoaded(ThemeUtil theme);
}
