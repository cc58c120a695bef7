package weather;

import android.view.View;

/** Fires a view's long press once its press has lasted (tiles.DispatchRunnable 9, posted after the long-press timeout). */
public class LongPressHelper {
    public final View view;
    public boolean longPressPerformed;

    public LongPressHelper(View view) {
        this.view = view;
    }
}
