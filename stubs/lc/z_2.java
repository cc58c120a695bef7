// Stand-in for OkHttp's Headers.Builder under its obfuscated name lc.z_2 (backed by okhttp3.Headers.Builder).
package lc;

import okhttp3.Headers;

public final class z_2 {
    public final Headers.Builder builder = new Headers.Builder();

    public z_2(int unused) {
    }

    /** removeAll(name) */
    public z_2 j(String name) {
        builder.removeAll(name);
        return this;
    }

    /** set(name, value) */
    public z_2 k(String name, String value) {
        builder.set(name, value);
        return this;
    }
}
