// Stand-in for Google's event transport runtime (com.google.android.datatransport), which no Maven repository
// here serves: the callback that hears whether an event was scheduled. Called members only.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    /** error is null when the event was scheduled. */
    void onSchedule(Exception error);
}
