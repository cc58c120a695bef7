package com.lib.request.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Marks an answer to a ".zip" address as a zip archive, whatever type the server gave (DownloadParser unpacks only
 * bodies whose type or subtype is "zip").
 */
public class UnzipInterceptor implements Interceptor {
    public Context context;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        MediaType type = body != null ? body.contentType() : null;
        boolean zip = type != null && ("zip".equals(type.type()) || "zip".equals(type.subtype()));
        if (body == null || zip || !chain.request().url().encodedPath().endsWith(".zip")) {
            return response;
        }
        ResponseBody zipBody = ResponseBody.create(MediaType.get("application/zip"), body.contentLength(), body.source());
        return response.newBuilder().body(zipBody).build();
    }
}
