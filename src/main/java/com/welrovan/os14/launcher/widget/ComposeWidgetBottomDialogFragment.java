package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welrovan.os14.launcher.CompositeTaskRunnable;
import com.lib.request.Request;

import java.util.ArrayList;

/**
 * The compose widget's style sheet: the styles of the widget it edits, listed by CompositeTaskRunnable 2
 * and applied by WidgetActionRunnable 0 and WidgetDownloadClickListener. The widget is handed in before it shows.
 * The downloadable styles come from the config server's compose widget list (a JsonResult of ClockFreeStyleBean):
 * the cached list first, then the server's.
 */
public class ComposeWidgetBottomDialogFragment extends BottomSheetDialogFragment implements Request.Callback<Object> {
    /** The first commit gives no address for the list; the host is replaced by ServerAddress. */
    public static final String URL = "https://config.example/compose/compose_widget_config.json";
    public static final String NAME = "compose_widget_config.json";

    private ComposeWidgetView composeWidgetView;
    private final ArrayList<ClockFreeStyleBean> styles = new ArrayList<>();
    private RecyclerView recyclerView;
    private View loadingView;

    public ComposeWidgetView getComposeWidgetView() {
        return composeWidgetView;
    }

    public void setComposeWidgetView(ComposeWidgetView composeWidgetView) {
        this.composeWidgetView = composeWidgetView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        FrameLayout root = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new ComposeWidgetBottomDialogFragment$onCreateView$1$1(styles));
        recyclerView.setAdapter(new WidgetTypeAdapter(this, composeWidgetView instanceof NewComposeWidgetView ? 8033 : 8032, styles));
        loadingView = new ProgressBar(context);
        root.addView(recyclerView, new FrameLayout.LayoutParams(-1, -2));
        root.addView(loadingView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Request.Companion.newRetrofitReqData(context, URL, NAME, "", this, ClockFreeStyleBean.class);
        return root;
    }

    /** A list of downloadable styles came in: the sheet lists the built-in styles, then these. */
    @Override
    public void onResult(ArrayList<Object> nodes) {
        onUpgrade(nodes);
    }

    @Override
    public void onUpgrade(ArrayList<Object> nodes) {
        recyclerView.post(new CompositeTaskRunnable(styles, this, nodes, recyclerView, loadingView, 2));
    }

    @Override
    public void onRawResult(String temp) {
    }

    /** No list came: the sheet lists the built-in styles alone. */
    @Override
    public void onFail(Throwable t) {
        if (styles.isEmpty()) {
            onUpgrade(new ArrayList<>());
        }
    }
}
