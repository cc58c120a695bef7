package app.handlers;

import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

public final class WallpaperSetCallback implements r2.f {
    public final WallpaperSetActivity activity;

    public WallpaperSetCallback(WallpaperSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b2.m0 glideException, s2.k_2 target) {

    }

    /**
     * Hides the progress view. The other callback is empty, so in that case the progress view
     * stays visible.
     */
    @Override
    public void b(Object obj, s2.k_2 target) {
        activity.progressView.setVisibility(View.GONE);
    }
}
