/*
 * Tracks one delayed removal posted on a view. cancel clears the flag and unposts the task, and
 * needs view to be set whenever a task is set.
 */
package app.widget.core;

import android.view.View;

import tiles.DispatchRunnable;

public final class PendingRemoval {


    public boolean pending;
    public DispatchRunnable removalTask;
    public View view;

    public void cancel() {
        pending = false;
        if (removalTask != null) {
            view.removeCallbacks(removalTask);
            removalTask = null;
        }
    }


}
