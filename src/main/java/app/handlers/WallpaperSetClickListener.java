/*
 * On click, shows a rewarded interstitial for the wallpaper set activity. The WallpaperAdCallback
 * it passes is bound to this listener, which gives the callback the activity and the reward dialog
 * kept here.
 */
package app.handlers;

import android.app.Application;
import android.view.View;

import app.ads.AdManager;
import app.ads.BaseAd;

import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.theme.store.WallpaperSetActivity;

public final class WallpaperSetClickListener implements View.OnClickListener {
    public final ScrollController scrollController;

    /**
     * Dismissed by the callback once the ad shows.
     */
    public final RewardDialog dialog;

    public final WallpaperSetActivity activity;

    public final Application application;

    public final BaseAd helper;

    public WallpaperSetClickListener(WallpaperSetActivity activity, Application application,
                    BaseAd helper, ScrollController loader, RewardDialog dialog) {
        this.activity = activity;
        this.application = application;
        this.helper = helper;
        this.scrollController = loader;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        // The application must implement PrimeRateHost and be a LauncherApplication, or these
        // casts throw ClassCastException.
        PrimeRateHost host = (PrimeRateHost) this.application;
        WallpaperAdCallback callback = new WallpaperAdCallback(this);
        ((LauncherApplication) host).getClass();
        WallpaperSetActivity activity = this.activity;
        AdManager.getInstance(activity).showRewardedInterstitial(this.helper, activity, callback);
    }
}
