package app.freestyle.data;

import android.content.Context;

import com.lib.request.Request;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.util.ArrayList;

import app.freestyle.ui.OnStyleListChangedListener;

/**
 * Loads the list of downloadable free-style widget styles (the server's free_style_config.json, a
 * JsonResult of FreeStyleItemBean) for the style screens: the cached list first, then the
 * server's, each handed to the listener.
 */
public final class StyleListLoader implements Request.Callback<Object> {
    /** The first commit gives no address for the list; the host is replaced by ServerAddress. */
    public static final String URL = "https://config.example/freestyle/free_style_config.json";
    public static final String NAME = "free_style_config.json";

    public final OnStyleListChangedListener listener;

    public StyleListLoader(OnStyleListChangedListener listener) {
        this.listener = listener;
    }

    public static void load(Context context, OnStyleListChangedListener listener) {
        Request.Companion.newRetrofitReqData(context, URL, NAME, "", new StyleListLoader(listener), FreeStyleItemBean.class);
    }

    @Override
    public void onResult(ArrayList<Object> nodes) {
        listener.onListChanged(nodes);
    }

    @Override
    public void onUpgrade(ArrayList<Object> nodes) {
        listener.onListChanged(nodes);
    }

    @Override
    public void onRawResult(String temp) {
    }

    @Override
    public void onFail(Throwable t) {
    }
}
