// Stand-in for the recurrence library's InvalidRecurrenceRuleException (dmfs lib-recur, not served here), under the
// name of the app's renamed copy: an RRULE that RecurrenceRule cannot read.
package recurrence;

public final class InvalidRecurrenceRuleException extends Exception {
    public InvalidRecurrenceRuleException(String message) {
        super(message);
    }
}
