// Stand-in for com.liveeffectlib.video.CustomVideoSelectorActivity, the video picker of the maker's
// unserved live-effect library: only what this project uses (started with extra
// "max_select_count"). Nothing is picked.
package com.liveeffectlib.video;

import android.app.Activity;

public class CustomVideoSelectorActivity extends Activity {
}
