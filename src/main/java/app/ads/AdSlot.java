package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * One AdMob unit of the ad config (source "admob"). loadAd asks AdMob for an ad of the unit's type; the load
 * callbacks store the ad here and mark the unit loaded, the full-screen callbacks keep its status. A unit shows only
 * while ads are enabled; an interstitial shows only while no other one is on screen.
 */
public class AdSlot extends BaseAd {
    /** AdMob is initialised, asked for and shown (AdManager initialises MobileAds only while it holds). */
    public static boolean adsEnabled = true;
    /** An interstitial is on screen. */
    public static boolean interstitialShowing;

    public com.bumptech.glide.g rewardListener;
    public Activity activity;
    public String showStatus = "none";
    public String loadStatus = "none";
    public boolean requestPending;
    public long loadedTime = -1;
    public AppOpenAd appOpenAd;
    public InterstitialAd interstitialAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public RewardedAd rewardedAd;
    public RewardedAd shownAd;
    public final Deque<NativeAd> nativeAds = new ArrayDeque<>();
    public final FullScreenContentCallback fullScreenCallback = new AppFullScreenCallback(this);
    public final FullScreenContentCallback rewardedCallback = new AdCloseCallback(this);

    public AdSlot() {
        source = "admob";
    }

    @Override
    public void load(Context context) {
        loadAd(context);
    }

    /** Asks for a new ad: SwitchTask 0 starts the load once the ad manager is set up (on some devices later). */
    public void loadAd(Context context) {
        if (!adsEnabled || context == null) {
            return;
        }
        AdManager.handler.post(new SwitchTask(this, 0));
    }

    /** Asks AdMob for an ad of this unit's type, in the activity's context when there is one. */
    public void startLoad() {
        Context context = activity != null ? activity : AdManager.application;
        String unitId = adUnitId != null ? adUnitId : pid;
        AdRequest request = new AdRequest.Builder().build();
        requestTime = System.currentTimeMillis();
        requestPending = true;
        switch (type) {
            case "app_open":
                AppOpenAd.load(context, unitId, request, new AppOpenLoadCallback(this));
                break;
            case "reward":
            case "reward_video":
                RewardedAd.load(context, unitId, request, new RewardedLoadListener(this));
                break;
            case "reward_interstitial":
                RewardedInterstitialAd.load(context, unitId, request, new RewardedInterstitialLoadCallback(this));
                break;
            case "native":
                // The native ad goes to the front of nativeAds; its events reach the unit's listener.
                new AdLoader.Builder(context, unitId).forNativeAd(new NativeAdLoadListener(this))
                        .withAdListener(new AdEventForwarder(this)).build().loadAd(request);
                break;
            default:
                InterstitialAd.load(context, unitId, request, new InterstitialLoadCallback(this));
                break;
        }
    }

    @Override
    public boolean isReady() {
        return getAd() != null && !isExpired();
    }

    @Override
    public Object getAd() {
        switch (type) {
            case "app_open":
                return appOpenAd;
            case "reward":
            case "reward_video":
                return rewardedAd;
            case "reward_interstitial":
                return rewardedInterstitialAd;
            case "native":
                return nativeAds.peekFirst();
            default:
                return interstitialAd;
        }
    }

    @Override
    public boolean showAd(Activity activity, AdEventListener listener) {
        if (!adsEnabled || !isReady()) {
            return false;
        }
        this.listener = listener;
        closeTime = -1;
        if (appOpenAd != null && TextUtils.equals(type, "app_open")) {
            appOpenAd.show(activity);
        } else if (rewardedAd != null) {
            shownAd = rewardedAd;
            rewardedAd.show(activity, item -> {
                if (this.listener != null) {
                    this.listener.onAdReward();
                }
            });
        } else if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd.show(activity, item -> {
                if (this.listener != null) {
                    this.listener.onAdReward();
                }
            });
        } else if (interstitialAd != null && !interstitialShowing) {
            interstitialAd.show(activity);
        } else {
            return false;
        }
        return true;
    }
}
