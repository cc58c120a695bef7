// Stand-in for OkHttp's HttpUrl.Builder under its obfuscated name lc.a0_2 (backed by okhttp3.HttpUrl).
package lc;

import okhttp3.HttpUrl;

public final class a0_2 {
    private HttpUrl parsed;

    /** parse(base, input): input resolved against base, or absolute when base is null. */
    public void b(HttpUrl base, String input) {
        parsed = base == null ? HttpUrl.get(input) : base.resolve(input);
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
    }

    /** build() */
    public HttpUrl a() {
        if (parsed == null) {
            throw new IllegalStateException("url == null");
        }
        return parsed;
    }
}
