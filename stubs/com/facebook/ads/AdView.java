// Stand-in for Facebook Audience Network com.facebook.ads.AdView (a banner ad view). Its access$001 runs the
// plain view's configuration change (the SDK's synthetic accessor); no banner is ever loaded.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }

    public static void access$001(AdView v, Configuration newConfig) {
        v.onConfigurationChangedSuper(newConfig);
    }

    private void onConfigurationChangedSuper(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
