// Stand-in for Unity LevelPlay SDK com.unity3d.ironsourceads.banner.BannerAdView: no ad SDK here, no ads are loaded or shown.
package com.unity3d.ironsourceads.banner;

public class BannerAdView {
}
