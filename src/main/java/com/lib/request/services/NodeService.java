package com.lib.request.services;

import http.DownloadBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NodeService {

    /**
     * "." resolves against the base URL, with type and version appended as query parameters.
     */
    @GET(".")
    Call<DownloadBody> checkVersion(@Query("type") String type, @Query("version") String version);

    @GET
    Call<DownloadBody> downloadFile(@Url String url);

    @Streaming
    @GET
    Call<DownloadBody> downloadStreamingFile(@Url String fileUrl);
}
