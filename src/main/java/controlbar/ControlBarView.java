package controlbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A control bar of the control centre; while shown it may be touched, and it tells dismissCallback when it goes. */
public class ControlBarView extends View {
    /** Told when the bar is dismissed. */
    public interface DismissCallback {
        void dismiss();
    }

    public boolean isShowing;
    public boolean isTouching;
    public DismissCallback dismissCallback;

    public ControlBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
