/*
 * Delivers a loaded option list to a ClockFaceCallback when run. Mode 0 treats a null or empty
 * list as a failure and calls onError(null). Any other mode passes the list through unchanged,
 * even if it is null or empty. A null callback makes run do nothing in every mode.
 */
package app.customization;

import java.util.ArrayList;
import java.util.List;

public final class ListCallbackRunnable implements Runnable {
    public final List list;
    public final manager.ClockFaceCallback callback;
    public final int mode;

    public ListCallbackRunnable(manager.ClockFaceCallback clockFaceCallback, ArrayList list, int mode) {
        this.mode = mode;
        this.callback = clockFaceCallback;
        this.list = list;
    }

    public final void run() {

        switch (this.mode) {
            case 0:
                if (this.callback != null) {
                    if (this.list == null || this.list.isEmpty()) {
                        this.callback.onError(null);
                    } else {
                        this.callback.onOptionsLoaded(this.list);
                    }
                    return;
                } else {
                    return;
                }

            default:
                if (this.callback != null) {
                    this.callback.onOptionsLoaded(this.list);
                }

        }
    }
}
