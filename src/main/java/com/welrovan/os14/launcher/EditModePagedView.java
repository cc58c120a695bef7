package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;

/**
 * The edit mode's strip of home-screen pages: one small frame for each page of the workspace, refreshed
 * (DeferredActionRunnable 2) after a confirm dialog (ConfirmClickListener 1) changed the pages.
 */
public class EditModePagedView extends LinearLayout {
    private final Workspace mWorkspace;

    public EditModePagedView(Context context, Workspace workspace) {
        super(context);
        mWorkspace = workspace;
        setOrientation(HORIZONTAL);
    }

    /** One frame for each page the workspace has now. */
    public static void refreshPages(EditModePagedView view) {
        view.removeAllViews();
        int pages = view.mWorkspace == null ? 0 : view.mWorkspace.getChildCount();
        for (int i = 0; i < pages; i++) {
            LinearLayout frame = new LinearLayout(view.getContext());
            frame.setBackgroundColor(0x33FFFFFF);
            view.addView(frame, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /** The confirm dialog's OK: it closes and the change it asked about is done. */
    public static void onDialogClick(EditModePagedView view, DeferredActionRunnable action, DialogInterface dialog) {
        dialog.dismiss();
        view.post(action);
    }
}
