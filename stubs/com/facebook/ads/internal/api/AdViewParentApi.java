// Stand-in for Facebook Audience Network com.facebook.ads.internal.api.AdViewParentApi: the call a banner ad
// view hands back to its parent view class.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration newConfig);
}
