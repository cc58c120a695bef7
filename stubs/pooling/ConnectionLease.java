// Stand-in for OkHttp's internal stream allocation: a call's hold on a pooled connection (its codec while a stream is
// open).
package pooling;

import java.net.Socket;

public final class ConnectionLease {
    public PooledConnection connection;
    public Object codec;
    public boolean acquired;
    public Object callTrace;

    public PooledConnection activeConnection() {
        return connection;
    }

    /**
     * Lets go of the connection once no stream is open and the call is released (or no new streams may use it);
     * returns the connection's socket when no other lease holds it any more, else null.
     */
    public Socket deallocate(boolean noNewStreams, boolean released, boolean streamFinished) {
        if (streamFinished) {
            codec = null;
        }
        Socket socket = null;
        if (connection != null && codec == null && (released || noNewStreams)) {
            connection.allocations.removeIf(reference -> reference.get() == this);
            if (connection.allocations.isEmpty()) {
                socket = connection.socket;
            }
            connection = null;
        }
        return socket;
    }
}
