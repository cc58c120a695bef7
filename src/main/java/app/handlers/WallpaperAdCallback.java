/*
 * Reacts to rewarded ad events in the wallpaper set flow. A reward marks the activity as rewarded
 * and posts follow-up work to the UI thread. Showing the ad closes the reward dialog if it is
 * still open.
 */
package app.handlers;

import com.bumptech.glide.g;
import com.welrovan.theme.store.WallpaperSetActivity;

import app.ads.TaskRunnable;

public final class WallpaperAdCallback extends g {
    public final WallpaperSetClickListener owner;

    public WallpaperAdCallback(WallpaperSetClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdReward() {
        WallpaperSetActivity activity = this.owner.activity;
        // Set before posting, so the task that runs on the UI thread sees it.
        activity.rewarded = true;
        activity.runOnUiThread(new TaskRunnable(this, 5));
    }

    @Override
    public final void onAdShow() {
        WallpaperSetClickListener dispatcher = this.owner;
        if (dispatcher.dialog.isShowing()) {
            dispatcher.dialog.dismiss();
        }
    }
}
