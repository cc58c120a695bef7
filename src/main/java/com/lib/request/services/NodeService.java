/*
 * Retrofit declarations for a version check against the base URL, and for fetching a file from an
 * absolute URL either buffered or streamed (@Streaming).
 */
package com.lib.request.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NodeService {

    @GET(".")
    Call<ResponseBody> checkVersion(@Query("type") String type, @Query("version") String version);

    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    @Streaming
    @GET
    Call<ResponseBody> downloadStreamingFile(@Url String fileUrl);
}
