/*
 * Touch listener that always returns false, so touches pass on to the view's normal handling.
 */
package app.settings.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchNoOpListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        int i = SettingsFragment.DEFAULT_MODE;
        return false;
    }
}
