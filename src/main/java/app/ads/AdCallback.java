package app.ads;

/**
 * Hears that the user earned the reward of a rewarded ad; what was waiting for the reward (an
 * editor, a preview, a prime theme) may then go ahead.
 */
public interface AdCallback {
    void onAdReward();
}
