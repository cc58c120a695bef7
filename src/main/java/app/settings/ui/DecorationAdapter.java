package app.settings.ui;

import com.lib.request.Request;

import java.util.ArrayList;

import app.background.tasks.ResultHolder;

/** Hands the themed-icon config's nodes (icon marks), cached and then fresh, to the page's ResultHolder. */
public final class DecorationAdapter implements Request.Callback<Object> {
    private final ResultHolder holder;

    public DecorationAdapter(ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(ArrayList<Object> nodes) {
        holder.result.postValue(nodes);
    }

    @Override
    public void onUpgrade(ArrayList<Object> nodes) {
        holder.result.postValue(nodes);
    }

    @Override
    public void onRawResult(String temp) {
    }

    @Override
    public void onFail(Throwable t) {
    }
}
