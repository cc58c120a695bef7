// Stand-in for the recurrence library's RecurrenceRuleIterator (dmfs lib-recur, not served here), under the name of
// the app's renamed copy: the instances of a RecurrenceRule from its start, in order; nextInstance is the coming one,
// Long.MIN_VALUE when the rule has no more (after COUNT instances or past UNTIL).
package recurrence;

import java.util.Calendar;

import datetime.DateTime;

public final class RecurrenceIterator {
    public long nextInstance;
    private final RecurrenceRule rule;
    private final long start;
    private final Calendar calendar = Calendar.getInstance();
    /** Periods (FREQ units times INTERVAL) from the start; with BYDAY on a weekly rule, days from the start. */
    private int step;
    private int emitted;
    /** The start's place in its week (0 = the week's first day). */
    private final int startDay;

    RecurrenceIterator(RecurrenceRule rule, long start) {
        this.rule = rule;
        this.start = start;
        nextInstance = start;
        calendar.setFirstDayOfWeek(Calendar.MONDAY); // RFC 5545's default week start (WKST)
        calendar.setTimeInMillis(start);
        startDay = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        if (!matches(start)) {
            // A start that is not on a listed weekday is no instance.
            emitted = -1;
            advance();
        } else if (rule.count == 0 || start > rule.until) {
            nextInstance = Long.MIN_VALUE;
        }
    }

    /** Skips the instances before until. */
    public void fastForward(long until) {
        while (nextInstance != Long.MIN_VALUE && nextInstance < until) {
            advance();
        }
    }

    public DateTime next() {
        DateTime instance = new DateTime(nextInstance);
        advance();
        return instance;
    }

    private boolean weeklyByDay() {
        return rule.byDay != null && rule.field == Calendar.WEEK_OF_YEAR;
    }

    private boolean matches(long time) {
        if (!weeklyByDay()) return true;
        calendar.setTimeInMillis(time);
        return rule.byDay[calendar.get(Calendar.DAY_OF_WEEK)];
    }

    private void advance() {
        if (nextInstance == Long.MIN_VALUE) return;
        emitted++;
        long time;
        do {
            step++;
            calendar.setTimeInMillis(start);
            if (weeklyByDay()) {
                // Day by day, keeping only the listed weekdays of every INTERVAL-th week from the start's week.
                calendar.add(Calendar.DAY_OF_MONTH, step);
                time = calendar.getTimeInMillis();
                if ((step + startDay) / 7 % rule.interval != 0 || !matches(time)) continue;
            } else {
                calendar.add(rule.field, step * rule.interval);
                time = calendar.getTimeInMillis();
            }
            break;
        } while (true);
        nextInstance = (rule.count >= 0 && emitted >= rule.count) || time > rule.until ? Long.MIN_VALUE : time;
    }
}
