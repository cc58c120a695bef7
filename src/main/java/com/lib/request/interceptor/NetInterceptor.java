package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetInterceptor implements Interceptor {
    public Context context;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any existing value with the same name instead of adding a second one.
        builder.header("platform", "android");
        builder.header("device_model", Build.MODEL);
        Request request = builder.build();
        Response originalResponse = chain.proceed(request);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isAvailable()) {
            Response.Builder builder2 = originalResponse.newBuilder();
            builder2.removeHeader("Pragma");
            builder2.header("Cache-Control", "public,max-age=0");
            originalResponse = builder2.build();
        }
        return originalResponse;
    }
}
