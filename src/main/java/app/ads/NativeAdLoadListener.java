/*
 * Each delivered native ad marks its slot loaded and goes to the front of the slot's list.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdSlot owner;

    public NativeAdLoadListener(AdSlot owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        owner.markLoaded();
        owner.nativeAds.addFirst(ad);
    }
}
