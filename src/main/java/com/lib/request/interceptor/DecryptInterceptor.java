/*
 * Post-processes successful OkHttp responses according to the URL and the content type. For a URL
 * ending in ".arar", it reads the first ten body bytes, inverts every bit of each one, and
 * attaches the resulting string as a "zip_password" header without replacing the body. For any
 * other URL whose top-level type is "text", it buffers the whole body and passes it through
 * TestSecConverter.convert. It substitutes the converted bytes when that call yields a non-empty
 * array. Unsuccessful responses, bodies without a content type, and any exception raised while
 * rewriting all come back as the response as it stood.
 */
package com.lib.request.interceptor;

import android.text.TextUtils;

import com.lib.request.TestSecConverter;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class DecryptInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent first, and every later step inspects only the response it produced.
        Response mResponse = chain.proceed(request);
        if (mResponse.isSuccessful()) {
            try {
                ResponseBody body = mResponse.body();
                if (body != null) {
                    BufferedSource source = body.source();
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        HttpUrl mUrl = request.url();
                        URL url;
                        try {
                            // The java.net.URL form is used only for the suffix test below. A
                            // malformed URL becomes a RuntimeException, which the outer catch
                            // turns into returning the response unchanged.
                            url = new URL(mUrl.toString());
                        } catch (MalformedURLException e) {
                            throw new RuntimeException(e);
                        }
                        if (url.toString().endsWith(".arar")) {
                            // Asks okio to buffer up to 8192 bytes ahead, so the ten-byte read
                            // below can be served from memory.
                            source.request(8192L);
                            InputStream inputStream = source.inputStream();
                            byte[] arr = new byte[10];
                            inputStream.read(arr);
                            for (int i = 0; i < 10; i++) {
                                // XOR with 0xFF flips every bit, so a byte 0x9E becomes 0x61. The
                                // ten flipped bytes are then decoded with the platform default
                                // charset into the key string.
                                arr[i] = (byte) (arr[i] ^ 0xFF);
                            }
                            String mKey = new String(arr);
                            Response.Builder builder = mResponse.newBuilder();
                            // addHeader appends rather than replaces, so a zip_password header
                            // already sent by the server would stay alongside this one.
                            builder.addHeader("zip_password", mKey);
                            mResponse = builder.build();
                            return mResponse;
                        } else {
                            if (TextUtils.equals("text", contentType.type())) {
                                // Long.MAX_VALUE makes okio buffer until the stream ends, so
                                // readByteArray receives the entire body.
                                source.request(Long.MAX_VALUE);
                                byte[] bytes = source.readByteArray();
                                byte[] decryptStr = TestSecConverter.convert(bytes);
                                // A null or empty converter result falls through to the block
                                // below. That block must rebuild the body from the original bytes
                                // because the original source is now fully consumed.
                                if (decryptStr != null && decryptStr.length != 0) {
                                    ResponseBody newBody = ResponseBody.create(contentType, decryptStr);
                                    Response.Builder builder = mResponse.newBuilder();
                                    builder.body(newBody);
                                    mResponse = builder.build();
                                    return mResponse;
                                }
                                ResponseBody newBody = ResponseBody.create(contentType, bytes);
                                Response.Builder builder = mResponse.newBuilder();
                                builder.body(newBody);
                                mResponse = builder.build();
                                return mResponse;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while reading or rewriting returns the response as it was before the
                // failure, instead of propagating the exception.
                return mResponse;
            }
        }
        return mResponse;
    }
}
