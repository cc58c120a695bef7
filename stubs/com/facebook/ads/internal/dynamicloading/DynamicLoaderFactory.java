// Stand-in for Facebook Audience Network com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory. With
// no SDK here, the loader's media view side shows nothing.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

public class DynamicLoaderFactory {
    public static DynamicLoader makeLoader(Context context) {
        return () -> (params, mediaView) -> { };
    }
}
