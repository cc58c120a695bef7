/*
 * Runnable that does one of several small startup and shutdown jobs, chosen by kind. Kind 0 runs a
 * StartupTask of kind 1 on MainExecutor, and kind 2 shuts down the disk logger's handler thread.
 * Any other kind does nothing.
 */
package app.ads;

import android.app.Application;
import android.util.Log;

import app.logging.DiskBasedLogger;
import app.recommend.FileUtils;
import app.util.MainExecutor;

import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;

public final class BackgroundTask implements Runnable {

    public final int kind;

    public BackgroundTask(int k) {
        kind = k;
    }

    private final void placeholder() {
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Application application;
                ArrayList cache;
                StartupTask task;
                application = AdManager.application;
                cache = FileUtils.recommendList;
                // Kind 1 tells StartupTask to refresh the recommend data for the application
                // stored in AdManager.
                task = new StartupTask(application, 1);
                MainExecutor.execute(task);
                return;
            }

            case 1: {
                final int mode;
                mode = SlidingMenu.menuMode;
                return;
            }

            case 2: {
                // Stops the logger's background thread and drops its handler.
                Thread thread = DiskBasedLogger.handlerThread;
                if (thread != null && thread.isAlive()) {
                    // quitSafely returns false if the thread had not started running. The static
                    // fields below are cleared whether or not quitting succeeded, so a later start
                    // sees no thread.
                    if (!DiskBasedLogger.handlerThread.quitSafely()) {
                        Log.e("DiskBasedLogger", "Unable to quit disk-based logger HandlerThread");
                    }
                    DiskBasedLogger.handlerThread = null;
                    DiskBasedLogger.handler = null;
                }
                return;
            }

            default:
                break;
        }

    }


}
