package app.handlers;

import android.app.Application;
import android.view.View;

import com.welrovan.theme.store.ThemeDownloadActivity;

import app.ads.AdManager;
import app.ads.BaseAd;

/**
 * Shows the given rewarded ad on click. AdListener2 is built from this listener, so the ad's callbacks can
 * reach the activity, application and dialog held here.
 */
public final class ThemeDownloadClickListener2 implements View.OnClickListener {
    public final ThemeDownloadActivity activity;
    public final Application application;
    public final BaseAd task;
    public final RewardDialog listener;

    public ThemeDownloadClickListener2(ThemeDownloadActivity activity, Application application, BaseAd task, RewardDialog listener) {
        this.activity = activity;
        this.application = application;
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        AdListener2 adListener = new AdListener2(this);
        AdManager.getInstance(activity).showRewardedInterstitial(task, activity, adListener);
    }
}
