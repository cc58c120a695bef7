package http;

import java.util.Map;
import java.util.TreeMap;

/** A request as the cache rules see it: its headers (names compared without case). */
public final class Request {
    public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public String header(String name) {
        return headers.get(name);
    }

    public CacheControl cacheControl() {
        return CacheControl.parse(header("Cache-Control"));
    }
}
