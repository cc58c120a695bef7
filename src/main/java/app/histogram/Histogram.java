/*
 * Wraps a list of colour counts and hands that same list to a new ResultSet on each build.
 */
package app.histogram;

import java.util.List;

/** Builds a ResultSet from colour counts. */
public final class Histogram {
    private final List<CountEntry> entries;

    public Histogram(List<CountEntry> entries) {
        this.entries = entries;
    }

    public ResultSet build() {
        return new ResultSet(entries);
    }
}
