// Stand-in for OkHttp's internal connection pool (its connections are not reachable from outside the library): the
// pooled connections, in the order they were added.
package http;

import java.util.ArrayDeque;

import pooling.PooledConnection;

public final class ConnectionRegistry {
    public final ArrayDeque<PooledConnection> connections = new ArrayDeque<>();
}
