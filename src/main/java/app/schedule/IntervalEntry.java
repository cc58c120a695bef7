package app.schedule;

/** A value that holds from start to end (ms). */
public class IntervalEntry {
    public long start;
    public long end;
    public Object value;
}
