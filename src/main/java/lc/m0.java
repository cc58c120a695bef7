// Stand-in for OkHttp's Request under its obfuscated name lc.m0 (backed by okhttp3.Request), made by the builder
// role of app.prefs.SharedPrefsManager: store the url (HttpUrl), method the method, context the body, headers the
// header builder (Headers.Builder), handler the typed tags.
package lc;

import java.util.Map;

import app.prefs.SharedPrefsManager;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class m0 {
    public final Request request;

    public m0(SharedPrefsManager builder) {
        Request.Builder b = new Request.Builder()
                .url((HttpUrl) builder.store)
                .headers(((Headers.Builder) builder.headers).build())
                .method((String) builder.method, (RequestBody) builder.context);
        for (Map.Entry<?, ?> tag : ((Map<?, ?>) builder.handler).entrySet()) {
            b.tag((Class) tag.getKey(), tag.getValue());
        }
        request = b.build();
    }

    @Override
    public String toString() {
        return request.toString();
    }
}
