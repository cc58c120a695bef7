/*
 * Callbacks an ad reports to its consumer: shown, closed and rewarded.
 */
package app.ads;

public interface AdEventListener {
    void onAdShow();

    void onAdClosed();

    void onAdReward();
}
