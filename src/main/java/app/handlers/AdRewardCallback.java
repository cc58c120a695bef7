/*
 * Ad callback owned by a ThemeDownloadClickListener: showing the ad closes the owner's dialog, and
 * a reward starts the activity's download.
 */
package app.handlers;

public final class AdRewardCallback extends com.bumptech.glide.g {
    public final ThemeDownloadClickListener owner;

    public AdRewardCallback(ThemeDownloadClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void onAdShow() {
        if (owner.dialog.isShowing()) {
            owner.dialog.dismiss();
        }
    }

    @Override
    public void onAdReward() {
        owner.activity.startDownload();
    }
}
