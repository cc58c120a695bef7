// Stand-in for Google's event transport runtime scheduler (analytics events of Google libraries). This build
// sends no analytics: the scheduling step (WidgetActionRunnable 2) drops the event and reports it scheduled.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class DefaultScheduler {
    /** Schedules event for context on scheduler, then tells callback (null: no error). */
    public static void b(DefaultScheduler scheduler, TransportContext context, TransportScheduleCallback callback,
                         EventInternal event) {
        callback.onSchedule(null);
    }
}
