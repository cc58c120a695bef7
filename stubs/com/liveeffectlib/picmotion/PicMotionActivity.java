// Stand-in for com.liveeffectlib.picmotion.PicMotionActivity, the picture-motion editor of the
// maker's unserved live-effect library: only the members this project calls. Its screen holds the
// motion view, the play bar and the speed bar (app.lighteffect.ui.SeekBarListener's default kind).
package com.liveeffectlib.picmotion;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.liveeffectlib.views.PlayView;

import app.lighteffect.ui.SeekBarListener;
import picmotion.PicMotionController;

public class PicMotionActivity extends Activity {
    public PicMotionController controller;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The play bar's progress job (app.ads.TaskRunnable's default case), reposted every 300 ms. */
    public Runnable progressUpdater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new PicMotionController();
        controller.surfaceView = new PicMotionView(this);
        controller.playView = new PlayView(this);
        controller.speedSeekBar = new SeekBar(this);
        controller.speedSeekBar.setMax(20000);
        controller.speedSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 7));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(controller.surfaceView);
        root.addView(controller.playView);
        root.addView(controller.speedSeekBar);
        setContentView(root);
    }
}
