package app.ads;

/** Told what a rewarded ad did: the reward was granted, or the ad flow ended (run the action). */
public interface AdCallback {
    default void onAction() {
    }

    default void onAdReward() {
    }
}
