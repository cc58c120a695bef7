// Stand-in for OkHttp's internal pooled connection: its route, socket, HTTP/2 multiplexer (null for HTTP/1) and the
// leases (calls) that hold it.
package pooling;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Address;
import okhttp3.Route;

public final class PooledConnection {
    public Route route;
    public Socket socket;
    public Object multiplexer;
    public final List<LeaseReference> allocations = new ArrayList<>();

    /** Whether a call to address (over route, if given) may use this connection: an HTTP/1 one carries one call. */
    public boolean isEligible(Address address, Route route) {
        if (allocations.size() >= (multiplexer != null ? Integer.MAX_VALUE : 1) || this.route == null) {
            return false;
        }
        return this.route.address().equals(address) && (route == null || route.equals(this.route));
    }
}
