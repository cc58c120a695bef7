// Stand-in for com.liveeffectlib.wallpaper.WallpaperListActivity, the live-effect library's wallpaper list
// screen (a sibling module that is not served): an empty activity whose back button closes it.
package com.liveeffectlib.wallpaper;

import android.app.Activity;

public class WallpaperListActivity extends Activity {
}
