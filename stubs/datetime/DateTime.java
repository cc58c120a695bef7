// Stand-in for the recurrence library's DateTime (dmfs lib-recur's org.dmfs.rfc5545.DateTime, not served on Maven
// Central here), under the name of the app's renamed copy: only a point in time as milliseconds (CalendarWidget).
package datetime;

public final class DateTime {
    private final long timestamp;

    public DateTime(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
