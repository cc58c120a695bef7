package app.settings.ui;

import com.android.customization.model.decorator.IconMarkBean;
import com.google.gson.Gson;
import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;

import app.background.tasks.ResultHolder;

/**
 * Hands the themed-icon config's nodes, cached and then fresh, to the page's ResultHolder, each node's resources read
 * as its icon mark (IconMarkBean), as the decoration section (PredicateFilter 0, ConsumerAdapter 0) reads them.
 */
public final class DecorationAdapter implements Request.Callback<Object> {
    private final ResultHolder holder;

    public DecorationAdapter(ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(ArrayList<Object> nodes) {
        holder.result.postValue(marks(nodes));
    }

    @Override
    public void onUpgrade(ArrayList<Object> nodes) {
        holder.result.postValue(marks(nodes));
    }

    private static ArrayList<Object> marks(ArrayList<Object> nodes) {
        Gson gson = new Gson();
        for (Object node : nodes) {
            if (node instanceof NodeBean && ((NodeBean) node).resources != null
                    && !(((NodeBean) node).resources instanceof IconMarkBean)) {
                ((NodeBean) node).resources = gson.fromJson(gson.toJsonTree(((NodeBean) node).resources), IconMarkBean.class);
            }
        }
        return nodes;
    }

    @Override
    public void onRawResult(String temp) {
    }

    @Override
    public void onFail(Throwable t) {
    }
}
