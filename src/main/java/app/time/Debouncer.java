package app.time;

/** Lets an action through at most once per interval (ms). */
public class Debouncer {
    public final long interval;

    public Debouncer(long interval) {
        this.interval = interval;
    }
}
