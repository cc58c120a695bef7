// Stand-in for OkHttp's HttpUrl under its obfuscated name lc.b0_2 (backed by okhttp3.HttpUrl).
package lc;

import okhttp3.HttpUrl;

public final class b0_2 {
    public final HttpUrl url;

    public b0_2(HttpUrl url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
