/*
 * Ad callbacks for a theme download click: a reward marks the owner's activity active, and when
 * the ad shows, the owner's listener is dismissed if it is still showing.
 */
package app.handlers;

public final class AdListener2 extends com.bumptech.glide.g {
    public final ThemeDownloadClickListener2 owner;

    public AdListener2(ThemeDownloadClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdReward() {
        this.owner.activity.active = true;
    }

    @Override
    public final void onAdShow() {
        if (this.owner.listener.isShowing()) {
            this.owner.listener.dismiss();
        }
    }
}
