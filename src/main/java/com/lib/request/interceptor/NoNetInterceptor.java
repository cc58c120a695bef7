package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.prefs.SharedPrefsManager;

import java.io.IOException;

import http.DecorationBottomSheetFragment;
import http.FileChangeListener;
import http.Interceptor;
import com.lib.request.Request;
import http.Response;
import chain.RealInterceptorChain;

import okhttp3.CacheControl;

/**
 * With no connected network, the request is forced to the cache and the response is marked usable
 * while up to 30 days stale. Otherwise the request passes through untouched.
 */
public class NoNetInterceptor implements Interceptor {
    public Context context;

    @Override
    public final Response intercept(DecorationBottomSheetFragment chain) throws IOException {
        RealInterceptorChain chain3 = (RealInterceptorChain) chain;
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as offline.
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

        Request request = chain3.request;
        if (!hasNet) {
            SharedPrefsManager builder = request.newBuilder();
            // FORCE_CACHE asks for a cached answer without using the network.
            builder.setCacheControl(CacheControl.FORCE_CACHE);
            request = builder.build();
            Response originalResponse = chain3.proceed(request);
            //超时缓存 one month expired
            FileChangeListener builder3 = originalResponse.newBuilder();
            // 3600 * 24 * 30 = 2592000 seconds, i.e. 30 days.
            builder3.headers.set("Cache-Control", "public, only-if-cached, max-stale=" + 3600 * 24 * 30);
            builder3.headers.removeAll("Pragma");
            originalResponse = builder3.build();
            return originalResponse;
        } else {
            return chain3.proceed(request);
        }
    }
}
