package app.feedback;

/** One message of the feedback conversation; time: when it was written (ms since 1970). */
public class TimestampedItem {
    public long time;
}
