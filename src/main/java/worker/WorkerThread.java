package worker;

/**
 * A background job over owner, chosen by kind. Kind 1 is started by a tap (app.ui.colorswatch.ActionClickListener 18,
 * with that listener as owner); nothing in the first commit builds that listener with 18 or shows the job, so
 * run() has none to do.
 */
public final class WorkerThread extends Thread {
    public final Object owner;
    public final int kind;

    public WorkerThread(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
