/*
 * Timer task that turns a pending reset flag on the DraggableGridView into one ActionRunnable
 * posted to the view's handler.
 */
package app.volume;

import app.ads.ActionRunnable;

import com.welrovan.os14.switchwidget.util.DraggableGridView;

import java.util.TimerTask;

public final class DraggableGridResetTask extends TimerTask {

    public final DraggableGridView gridView;

    public DraggableGridResetTask(DraggableGridView draggableGridView) {
        this.gridView = draggableGridView;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        DraggableGridView draggableGridView = this.gridView;
        if (draggableGridView.resetPending) {
            // Cleared before posting, so a later timer run with no new request posts nothing more.
            draggableGridView.resetPending = false;
            draggableGridView.handler.post(new ActionRunnable(this, 17));
        }
    }
}
