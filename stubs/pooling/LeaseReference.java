// Stand-in for OkHttp's internal weak reference from a pooled connection to a lease (call) using it, with the stack
// trace of the call that took it.
package pooling;

import java.lang.ref.WeakReference;

public final class LeaseReference extends WeakReference<ConnectionLease> {
    public final Object callTrace;

    public LeaseReference(ConnectionLease lease, Object callTrace) {
        super(lease);
        this.callTrace = callTrace;
    }
}
