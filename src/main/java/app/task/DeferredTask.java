package app.task;

import android.animation.Animator;

/**
 * An animation played again each time it ends (app.ui2.AnimatorListener type 2 calls restart)
 * until the task is stopped.
 */
public class DeferredTask {
    public final Animator animator;
    public boolean animating;
    public boolean stopped;

    public DeferredTask(Animator animator) {
        this.animator = animator;
    }

    public void restart() {
        animating = true;
        animator.start();
    }
}
