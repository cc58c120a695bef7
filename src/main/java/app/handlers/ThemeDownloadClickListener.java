/*
 * On click, asks the ad manager to show a rewarded interstitial for the download activity. It
 * passes a reward callback built around this listener, which lets the callback reach the activity
 * and the reward dialog held here.
 */
package app.handlers;

import android.app.Application;
import android.view.View;

import app.ads.AdManager;
import app.ads.BaseAd;

import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.theme.store.ThemeDownloadActivity;

public final class ThemeDownloadClickListener implements View.OnClickListener {
    public final BaseAd helper;
    public final RewardDialog dialog;

    public final Application application;
    public final ThemeDownloadActivity activity;

    public ThemeDownloadClickListener(ThemeDownloadActivity activity, Application application, BaseAd helper, RewardDialog dialog) {
        this.activity = activity;
        this.application = application;
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The application must implement PrimeRateHost and also be a LauncherApplication;
        // otherwise these casts throw ClassCastException.
        PrimeRateHost host = (PrimeRateHost) this.application;
        AdRewardCallback callback = new AdRewardCallback(this);
        ((LauncherApplication) host).getClass();
        ThemeDownloadActivity activity = this.activity;
        AdManager.getInstance(activity).showRewardedInterstitial(this.helper, activity, callback);
    }
}
