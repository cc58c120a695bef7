/*
 * Forwards the show and dismiss events of a full-screen ad to the AdSlot's current listener, and
 * skips the call when no listener is set; it changes no slot state, unlike the other content
 * callbacks here.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenListener extends FullScreenContentCallback {
    public final AdSlot manager;

    public FullScreenListener(AdSlot adSlot) {
        this.manager = adSlot;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The listener is read when the event fires, so one assigned after construction still
        // receives it.
        AdEventListener adEventListener = this.manager.listener;
        if (adEventListener != null) {
            adEventListener.onAdClosed();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdEventListener adEventListener = this.manager.listener;
        if (adEventListener != null) {
            adEventListener.onAdShow();
        }
    }
}
