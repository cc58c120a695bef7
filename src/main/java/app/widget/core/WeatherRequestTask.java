/*
 * Runs one weather request on a worker thread and reports the outcome to a listener held through a
 * WeakReference. requestType 102 uses its own fetch and, on completion, a parse step that decides
 * between success and error. Any other type makes a plain HTTP request and passes any String
 * result on as success. requestType and listenerRef must be set before execute, because the worker
 * and the completion step both read them.
 */
package app.widget.core;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URL;

import network.HttpHelper;

/**
 * 异步请求网络天气
 */
public final class WeatherRequestTask extends AsyncTask<String, Void, Object> {


    /**
     * Stays -1 unless assigned. Any value other than 102 takes the plain HTTP path.
     */
    public int requestType = -1;
    public WeakReference listenerRef;

    @Override
    public Object doInBackground(String... strs) {
        Object result;
        try {
            String address = strs[0];
            switch (this.requestType) {
                case 102:
                    try {
                        result = com.bumptech.glide.g.C0(address);
                    } catch (Exception e) {
                        result = e;
                    }
                    return result;
                default:
                    // A malformed address throws MalformedURLException, which is an IOException.
                    // It is caught below and returned as the result instead of being thrown.
                    URL url = new URL(address);
                    try {
                        result = HttpHelper.request(new Bundle(), url.toString());
                    } catch (Exception e2) {
                        result = e2;
                    }
                    return result;
            }
        } catch (IOException e3) {
            result = e3;
            e3.printStackTrace();
            return result;
        }
    }

    @Override
    public void onPostExecute(Object o) {
        // Nothing is reported if no listener was set or if it has been collected. On the plain
        // path, a result that is neither a String nor an Exception also produces no callback.
        if (listenerRef != null && listenerRef.get() != null) {
            if (this.requestType == 102) {
                // Exceptions thrown inside this block, including those from the listener's own
                // callbacks, are swallowed.
                try {
                    if (o instanceof String) {
                        WeatherData onlineWeatherData = com.bumptech.glide.g.v0((String) o);
                        // Success needs a parsed result whose current entry has non-null text.
                        // Otherwise the raw string is dropped and an error with a fixed message is
                        // sent.
                        if (onlineWeatherData != null && (String) onlineWeatherData.getCurrent().text != null) {
                            if ((this.listenerRef.get()) instanceof Context) {
                                com.bumptech.glide.f.C((Context) this.listenerRef.get(), "weather_req_yahoo_p", "suc");
                            }
                            ((AsyncResultListener) this.listenerRef.get()).asyncRequestSuccess((String) o, this.requestType);
                        } else {
                            if ((this.listenerRef.get()) instanceof Context) {
                                com.bumptech.glide.f.C((Context) this.listenerRef.get(), "weather_req_yahoo_p", "fail");
                            }
                            ((AsyncResultListener) this.listenerRef.get()).asyncRequestError(new Exception("Unable to retrieve web page. URL may be invalid."));
                        }
                    } else {
                        // A non-String result here is the exception the worker returned, and it is
                        // replaced by the fixed-message error.
                        if ((this.listenerRef.get()) instanceof Context) {
                            com.bumptech.glide.f.C((Context) this.listenerRef.get(), "weather_req_yahoo_p", "fail");
                        }
                        ((AsyncResultListener) this.listenerRef.get()).asyncRequestError(new Exception("Unable to retrieve web page. URL may be invalid."));
                    }
                } catch (Exception e) {
                }
            } else if (o instanceof String) {
                ((AsyncResultListener) this.listenerRef.get()).asyncRequestSuccess((String) o, this.requestType);
            } else if (o instanceof Exception) {
                ((AsyncResultListener) this.listenerRef.get()).asyncRequestError(new Exception("Unable to retrieve web page. URL may be invalid."));
            }
        }
    }


}
