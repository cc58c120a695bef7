/*
 * Holds up to five untyped arguments and runs one of four jobs, chosen by type. Each job casts the
 * fields back to the types it needs. Type 0 finishes adding an item to a folder icon, and type 1
 * binds workspace items later through Launcher. Type 2 rebuilds a compose-widget bean list and
 * refreshes its RecyclerView. Any other type writes a downloaded response body to a file and ends
 * the wait for that url. A wrong type or argument order shows up only as a ClassCastException when
 * run() executes.
 */
package com.welrovan.os14.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragment;
import com.welrovan.os14.launcher.widget.ComposeWidgetReqUtil;
import com.welrovan.os14.launcher.widget.ComposeWidgetView;
import com.lib.request.Request;
import com.lib.request.util.DownloadParser;

import java.io.File;
import java.util.ArrayList;

import model.ItemsCallback;

import okhttp3.ResponseBody;
import retrofit2.Response;

public final class CompositeTaskRunnable implements Runnable {
    public final int type;
    public final Object subject;
    public final Object workspace;
    public final Object target;
    public final Object info;
    public final Object extra;

    /**
     * Always builds a type 1 task. The workspace goes to workspace, the item list to target, the
     * Launcher to wait for to info and the callbacks to extra, which is how case 1 reads them
     * back.
     */
    public CompositeTaskRunnable(Launcher launcher, Workspace workspace, ArrayList items, Launcher waitFor, ItemsCallback callbacks) {
        this.type = 1;
        this.subject = launcher;
        this.workspace = workspace;
        this.target = items;
        this.info = waitFor;
        this.extra = callbacks;
    }

    /**
     * Argument order matters here: target comes before workspace, the reverse of the
     * field order.
     */
    public CompositeTaskRunnable(Object subject, Object target, Object workspace, Object info, Object extra, int type) {
        this.type = type;
        this.subject = subject;
        this.target = target;
        this.workspace = workspace;
        this.info = info;
        this.extra = extra;
    }

    public final void run() {
        switch (this.type) {
            case 0:
                // For type 0, subject is the FolderIcon, target the CellLayout, workspace the
                // Workspace, info the FolderInfo and extra the int array passed through to
                // completeItemAdd.
                FolderInfo folderInfo = (FolderInfo) this.info;
                int[] iArr = (int[]) this.extra;
                FolderIcon.completeItemAdd((FolderIcon) this.subject, (CellLayout) this.target, (Workspace) this.workspace, folderInfo, iArr);
                return;
            case 1:
                ArrayList items = (ArrayList) this.target;
                Launcher waitFor = (Launcher) this.info;
                Launcher.bindItemsLater((Launcher) this.subject, (Workspace) this.workspace, items, waitFor, (ItemsCallback) this.extra);
                return;
            case 2:
                // For type 2, subject is the bean list and is refilled in place, and target is the
                // dialog fragment. Workspace holds extra beans, info the RecyclerView and extra a
                // view to hide. Internal beans always come first and the extra beans are appended
                // after them.
                ArrayList beans = (ArrayList) this.subject;
                beans.clear();
                if (Utilities.IS_XDROID_LAUNCHER) {
                    // On the XDroid flavor the internal set depends on the widget type of the
                    // dialog's compose widget view: types in XDROID_WIDGET_2x2_LIST get the 2x2
                    // beans, all others get the 4x2 beans.
                    beans.addAll(ComposeWidgetView.XDROID_WIDGET_2x2_LIST.contains(((ComposeWidgetBottomDialogFragment) this.target).getComposeWidgetView().widgetType) ? ComposeWidgetReqUtil.getXDroidMDInternal2x2Beans() : ComposeWidgetReqUtil.getXDroidMDInternal4x2Beans());
                } else {
                    beans.addAll(ComposeWidgetReqUtil.getComposeInternalBeans());
                }
                beans.addAll((ArrayList) this.workspace);
                RecyclerView recyclerView = (RecyclerView) this.info;
                // If the RecyclerView is detached, the list is still rebuilt, but the view stays
                // visible and the adapter is not notified.
                if (recyclerView.isAttachedToWindow()) {
                    ((View) this.extra).setVisibility(View.GONE);
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            default:
                // For the download type, subject is the destination file and target the Retrofit
                // response whose body is written. Workspace is the list that DownloadParser
                // receives, info the url key in pendingDownloads and extra the DownloadCallback.
                File file = (File) this.subject;
                Response retrofitResponse = (Response) this.target;
                ArrayList downloadedFiles = (ArrayList) this.workspace;
                String url = (String) this.info;
                Object result;
                try {
                    DownloadParser.download(file, (ResponseBody) retrofitResponse.body(), downloadedFiles);
                    result = Request.pendingDownloads.remove(url);
                } catch (Throwable th) {
                    // Any Throwable becomes a failure value, and only a failure reaches the
                    // callback's onError. A failed download ends the url's wait, so it can be fetched again.
                    result = kotlin.ResultKt.createFailure(th);
                    Request.pendingDownloads.remove(url);
                }
                // On success the url has already been removed and nothing else is called here.
                if (result instanceof kotlin.Result.Failure) {
                    ((Request.DownloadCallback) this.extra).onError();
                    return;
                }
                return;
        }
    }
}
