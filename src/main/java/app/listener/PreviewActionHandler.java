/*
 * Ad callback whose behaviour depends on a mode fixed at construction, sharing the
 * PreviewActivity's adRewarded flag: onAdReward sets it in every mode, and onAction checks it
 * before calling performRewardedAction.
 */
package app.listener;

import com.liveeffectlib.preview.PreviewActivity;

import app.ads.AdCallback;

/**
 * Ad callback for the preview screen; mode 0 only records the reward,
 * other modes also run the rewarded action.
 */

public final class PreviewActionHandler implements AdCallback {

    public final int mode;
    public final PreviewActivity activity;

    public PreviewActionHandler(PreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // Mode 0 never acts here, even after a reward; any other value runs the action only once
        // adRewarded is true.
        switch (mode) {
            case 0:
                break;
            default:
                if (activity.adRewarded) {
                    activity.performRewardedAction();
                }
                break;
        }
    }

    @Override
    public final void onAdReward() {
        switch (mode) {
            case 0:
                activity.adRewarded = true;
                break;
            default:
                activity.adRewarded = true;
                break;
        }
    }

}
