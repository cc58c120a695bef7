package picmotion;

import android.view.View;

/**
 * The views of the picture-motion editor that its animations move: the bottom bar, the panel that
 * slides with it, and the overlay shown while an animation starts.
 */
public class PicMotionController {
    public View barView;
    public View panelView;
    public View overlayView;
}
