// Stand-in for Facebook Audience Network com.facebook.ads.internal.dynamicloading.DynamicLoader: makes the
// SDK sides of the ad views.
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.internal.api.MediaViewApi;

public interface DynamicLoader {
    MediaViewApi createMediaViewApi();
}
