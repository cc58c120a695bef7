package http;

import java.util.Map;
import java.util.TreeMap;

/** A response as the cache rules see it: its status code and headers (names compared without case). */
public final class Response {
    public final int response;
    public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public Response(int code) {
        this.response = code;
    }

    public String header(String name) {
        return headers.get(name);
    }

    public CacheControl cacheControl() {
        return CacheControl.parse(header("Cache-Control"));
    }
}
