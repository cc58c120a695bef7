package picmotion;

import android.view.View;
import android.widget.SeekBar;

import com.liveeffectlib.picmotion.PicMotionView;
import com.liveeffectlib.views.PlayView;

/**
 * The views of the picture-motion editor that its animations move: the bottom bar, the panel that
 * slides with it, and the overlay shown while an animation starts; the motion view, its play bar
 * and the speed bar.
 */
public class PicMotionController {
    public View barView;
    public View panelView;
    public View overlayView;
    public PicMotionView surfaceView;
    public PlayView playView;
    public SeekBar speedSeekBar;
}
