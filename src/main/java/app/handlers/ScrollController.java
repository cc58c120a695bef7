package app.handlers;

import android.view.View;

/**
 * The scroll position of a view that a rewarded wallpaper screen moves (WallpaperSetClickListener's
 * scrollController); reset() puts it back at its start once the reward is given (app.ads.TaskRunnable 5).
 */
public final class ScrollController {
    public final View view;

    public ScrollController(View view) {
        this.view = view;
    }

    public void reset() {
        view.scrollTo(0, 0);
    }
}
