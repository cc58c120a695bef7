// Stand-in for Google's event transport runtime: one event to send. Called members only.
package com.google.android.datatransport.runtime;

public final class EventInternal {
    public final String transportName;

    public EventInternal(String transportName) {
        this.transportName = transportName;
    }
}
