// Stand-in for com.liveeffectlib.picmotion.PicMotionActivity, the picture-motion editor of the
// maker's unserved live-effect library: only the members this project calls.
package com.liveeffectlib.picmotion;

import android.app.Activity;

import picmotion.PicMotionController;

public class PicMotionActivity extends Activity {
    public PicMotionController controller;
}
