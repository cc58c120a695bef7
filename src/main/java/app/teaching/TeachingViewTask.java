/*
 * Runnable that runs one of two steps of the launcher's teaching flow, picked by the action code.
 * A non-zero action shows the fast-open tip and schedules the tip follow-up, the swipe-up hint and
 * the next teaching step. Action 0 is the follow-up reached from the search page and posts a
 * further ActionRunnable one second later. Each scheduled runnable is stored in a field of the
 * TeachingView.
 */
package app.teaching;

import app.ads.ActionRunnable;
import app.ads.TaskRunnable;

import app.listener.TaskRunner;

import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;

public final class TeachingViewTask implements Runnable {

    public final int action;

    public final TeachingView view;

    public TeachingViewTask(TeachingView teachingView, int i) {
        this.action = i;
        this.view = teachingView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                TeachingView teachingView = this.view;
                boolean z = Launcher.isShowTeachingView;
                if (z) {
                    teachingView.postDelayed(new ActionRunnable(this, 15), 1000L);
                    return;
                }
                return;
            default:
                TeachingView teachingView2 = this.view;
                // A stopped view skips the whole step; any exception while scheduling closes the
                // teaching view instead of propagating.
                if (!teachingView2.stopped) {
                    try {
                        if (Launcher.isShowTeachingView) {
                            teachingView2.showTip(R.string.app_teaching_second_teaching_fast_open);
                            TaskRunner taskRunner = new TaskRunner(teachingView2, 15);
                            teachingView2.tipRunnable = taskRunner;
                            teachingView2.postDelayed(taskRunner, 2600L);
                        }
                        if (Launcher.isShowTeachingView) {
                            TeachingViewAnimTask secondTeachingViewAnimTask = new TeachingViewAnimTask(teachingView2, 1);
                            teachingView2.slideRunnable = secondTeachingViewAnimTask;
                            // The swipe-up hint follows the fast-open tip, with the go-home step.
                            teachingView2.postDelayed(secondTeachingViewAnimTask, 2600L);
                            TaskRunnable taskRunnable = new TaskRunnable(teachingView2, 9);
                            teachingView2.nextStepRunnable = taskRunnable;
                            // Timeline from this step: the slide runs at 2600 ms, search opens at
                            // 4600, its follow-up at 6600, the ActionRunnable at 7600, and this
                            // next step at 9600.
                            teachingView2.postDelayed(taskRunnable, 9600L);
                        }
                    } catch (Exception unused) {
                        teachingView2.close();
                    }
                }
                return;
        }
    }
}
