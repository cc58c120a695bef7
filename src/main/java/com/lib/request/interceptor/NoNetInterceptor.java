/*
 * Decides for each request whether the device is online. With no connected network, it forces
 * OkHttp to answer from cache and rewrites the result's Cache-Control to accept entries up to
 * thirty days stale. Otherwise it passes the request through untouched. The public context field
 * is read on every call, so it must be set before the interceptor is used.
 */
package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NoNetInterceptor implements Interceptor {
    public Context context;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both count as
        // offline.
        boolean hasNet;
        if (connectMgr != null) {
            NetworkInfo manager = connectMgr.getActiveNetworkInfo();
            if (manager != null) {
                hasNet = manager.isConnected();
            } else {
                hasNet = false;
            }
        } else {
            hasNet = false;
        }

        Request request = chain.request();
        if (!hasNet) {
            Request.Builder builder = request.newBuilder();
            // FORCE_CACHE makes the call use only the cache, with no network attempt.
            builder.cacheControl(CacheControl.FORCE_CACHE);
            request = builder.build();
            Response originalResponse = chain.proceed(request);
            //超时缓存 one month expired
            Response.Builder builder3 = originalResponse.newBuilder();
            // 3600 * 24 * 30 = 2,592,000 seconds, which is thirty days.
            builder3.header("Cache-Control", "public, only-if-cached, max-stale=" + 3600 * 24 * 30);
            builder3.removeHeader("Pragma");
            originalResponse = builder3.build();
            return originalResponse;
        } else {
            return chain.proceed(request);
        }
    }
}
