// Stand-in for com.da.config.activity.AppRecommendActivity, the in-house app recommendation screen of
// the maker's unserved ad-config library: an empty activity (no ads are shown in this build).
package com.da.config.activity;

import android.app.Activity;

import adconfig.AdRecommendItem;
import com.da.config.view.RecommendMediaView;

public class AppRecommendActivity extends Activity {
    /** The app shown (the Intent's "extra_data"). */
    public AdRecommendItem recommendInfo;
    /** Shows the recommended app's downloaded picture, GIF or video. */
    public RecommendMediaView mediaView;
}
