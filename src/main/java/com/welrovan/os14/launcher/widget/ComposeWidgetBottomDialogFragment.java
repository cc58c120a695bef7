package com.welrovan.os14.launcher.widget;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The compose widget's style sheet (LC21): the styles of the widget it edits, listed by CompositeTaskRunnable 2
 * and applied by WidgetActionRunnable 0 and WidgetDownloadClickListener. The widget is handed in before it shows.
 */
public class ComposeWidgetBottomDialogFragment extends BottomSheetDialogFragment {
    private ComposeWidgetView composeWidgetView;

    public ComposeWidgetView getComposeWidgetView() {
        return composeWidgetView;
    }

    public void setComposeWidgetView(ComposeWidgetView composeWidgetView) {
        this.composeWidgetView = composeWidgetView;
    }
}
