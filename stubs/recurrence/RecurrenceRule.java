// Stand-in for the recurrence library's RecurrenceRule (dmfs lib-recur's org.dmfs.rfc5545.recur.RecurrenceRule, not
// served here), under the name of the app's renamed copy: reads an RFC 5545 RRULE (FREQ, INTERVAL, COUNT, UNTIL and
// BYDAY; other parts are ignored) and iterates its instances from a start (CalendarWidget's repeating events).
package recurrence;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import datetime.DateTime;

public final class RecurrenceRule {
    private static final String[] DAYS = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};
    /** The Calendar field of FREQ (DAY_OF_MONTH, WEEK_OF_YEAR, MONTH or YEAR). */
    final int field;
    int interval = 1;
    int count = -1;
    long until = Long.MAX_VALUE;
    /** BYDAY's weekdays as Calendar.DAY_OF_WEEK values (true = listed); null: none given. */
    boolean[] byDay;

    public RecurrenceRule(String rule) throws InvalidRecurrenceRuleException {
        int freq = -1;
        try {
            for (String part : rule.trim().split(";")) {
                int eq = part.indexOf('=');
                if (eq < 0) continue;
                String key = part.substring(0, eq).trim().toUpperCase(Locale.ROOT);
                String value = part.substring(eq + 1).trim().toUpperCase(Locale.ROOT);
                switch (key) {
                    case "FREQ":
                        freq = value.equals("DAILY") ? Calendar.DAY_OF_MONTH : value.equals("WEEKLY") ? Calendar.WEEK_OF_YEAR
                                : value.equals("MONTHLY") ? Calendar.MONTH : value.equals("YEARLY") ? Calendar.YEAR : -1;
                        break;
                    case "INTERVAL":
                        interval = Math.max(1, Integer.parseInt(value));
                        break;
                    case "COUNT":
                        count = Integer.parseInt(value);
                        break;
                    case "UNTIL":
                        until = parseUntil(value);
                        break;
                    case "BYDAY":
                        byDay = new boolean[8];
                        for (String day : value.split(",")) {
                            String name = day.substring(Math.max(0, day.length() - 2));
                            for (int i = 0; i < DAYS.length; i++) {
                                if (DAYS[i].equals(name)) byDay[i + 1] = true;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (RuntimeException | ParseException e) {
            throw new InvalidRecurrenceRuleException(rule);
        }
        if (freq < 0) {
            throw new InvalidRecurrenceRuleException(rule);
        }
        field = freq;
    }

    private static long parseUntil(String value) throws ParseException {
        if (value.length() == 8) {
            // A date alone: the rule runs to the end of that day.
            return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).parse(value).getTime() + 86400000L - 1;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.ROOT);
        if (value.endsWith("Z")) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            value = value.substring(0, value.length() - 1);
        }
        return format.parse(value).getTime();
    }

    public RecurrenceIterator iterator(DateTime start) {
        return new RecurrenceIterator(this, start.getTimestamp());
    }
}
