package com.bumptech.glide;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;

import app.ads.TaskRunnable;
import app.connectivity.BackgroundWorker;

import widget.clock.ClockImageWidget;

/**
 * Runs one of several small jobs on a view, chosen by kind: 6 ticks a ClockImageWidget once a
 * second; 8 checks again whether a BackgroundWorker is online and tells its listener; 14 and 15 put the notification centre and the control centre, just added to the window
 * again, into their closed state.
 */
public final class x_2 implements Runnable {
    public final int kind;
    public final Object target;

    public x_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                ClockImageWidget widget = (ClockImageWidget) target;
                TaskRunnable update = widget.timeUpdater;
                if (update != null && widget.handler != null) {
                    widget.handler.post(update);
                }
                widget.postDelayed(this, 1000);
                return;
            }
            case 8: {
                BackgroundWorker worker = (BackgroundWorker) target;
                worker.isConnected = worker.checkConnected();
                if (worker.listener != null) {
                    worker.listener.onResult(worker.isConnected);
                }
                return;
            }
            case 14:
                ((NotificationCenterView) target).close(false);
                return;
            case 15:
                ((ControlCenterPanel) target).close(false);
                return;
            default:
        }
    }
}
