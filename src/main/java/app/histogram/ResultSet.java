package app.histogram;

import java.util.List;

/** The colour counts of a Histogram. */
public final class ResultSet {
    public final List<CountEntry> items;

    public ResultSet(List<CountEntry> items) {
        this.items = items;
    }
}
