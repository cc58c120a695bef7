// Stand-in for the picture-motion editor's GL view of the maker's unserved live-effect library: it
// draws nothing; its renderer keeps the motion state that the speed bar and the progress job use.
package com.liveeffectlib.picmotion;

import android.content.Context;
import android.view.View;

import motion.PicMotionState;

public class PicMotionView extends View {
    public final Renderer renderer = new Renderer();

    public PicMotionView(Context context) {
        super(context);
    }

    public static class Renderer {
        public final PicMotionState state = new PicMotionState();
    }
}
