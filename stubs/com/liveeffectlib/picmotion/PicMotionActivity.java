// Stand-in for com.liveeffectlib.picmotion.PicMotionActivity, the picture-motion editor of the
// maker's unserved live-effect library: only the members this project calls.
package com.liveeffectlib.picmotion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import picmotion.PicMotionController;

public class PicMotionActivity extends Activity {
    public PicMotionController controller;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The play bar's progress job (app.ads.TaskRunnable's default case), reposted every 300 ms. */
    public Runnable progressUpdater;
}
