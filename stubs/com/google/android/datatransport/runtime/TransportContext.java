// Stand-in for Google's event transport runtime: where an event goes (backend name). Called members only.
package com.google.android.datatransport.runtime;

public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
