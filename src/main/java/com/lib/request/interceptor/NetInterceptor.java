package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import app.prefs.SharedPrefsManager;

import java.io.IOException;

import http.DecorationBottomSheetFragment;
import http.FileChangeListener;
import http.Interceptor;
import http.PresetViewHolder;
import com.lib.request.Request;
import http.Response;
import chain.RealInterceptorChain;

/**
 * Adds "platform" and "device_model" headers to every request. While a network is available, it
 * also rewrites the response's cache headers.
 */
public class NetInterceptor implements Interceptor {
    public Context context;

    @Override
    public final Response intercept(DecorationBottomSheetFragment chain) throws IOException {
        RealInterceptorChain chain3 = (RealInterceptorChain) chain;
        SharedPrefsManager builder = chain3.request.newBuilder();
        ((PresetViewHolder) builder.headers).set("platform", "android");
        ((PresetViewHolder) builder.headers).set("device_model", Build.MODEL);
        Request request = builder.build();
        Response originalResponse = chain3.proceed(request);
        // Connectivity is checked after proceed, so it reflects the state when the response
        // arrived. The context must be set before the first request.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isAvailable()) {
            FileChangeListener builder2 = originalResponse.newBuilder();
            builder2.headers.removeAll("Pragma");
            builder2.headers.set("Cache-Control", "public,max-age=0");
            originalResponse = builder2.build();
        }
        return originalResponse;
    }
}
