// Stand-in for Facebook Audience Network com.facebook.ads.InterstitialAd. The stand-in never loads an ad,
// so there is nothing to show.
package com.facebook.ads;

public class InterstitialAd implements Ad {
    public boolean show() {
        return false;
    }
}
