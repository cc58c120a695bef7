// Stand-in for Facebook Audience Network com.facebook.ads.Ad: no SDK here, no ads are served.
package com.facebook.ads;

public interface Ad {
}
