/*
 * Download callback created by StyleItemClickListener. Once the style archive is downloaded, it
 * reports the item to the adapter's selection listener if one is set, and otherwise opens the
 * setting screen for it. Errors and progress are ignored, so a failed download leaves the screen
 * unchanged.
 */
package app.freestyle.ui;

import android.view.View;

import com.lib.request.Request;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.midelor.freestyle.bean.FreeStyleItemBean;

public final class DownloadStyleCallback implements Request.DownloadCallback {
    public final FreeStyleItemBean item;
    public final StyleItemClickListener owner;
    public final View view;

    public DownloadStyleCallback(StyleItemClickListener styleItemClickListener, FreeStyleItemBean freeStyleItemBean, View view2) {
        this.owner = styleItemClickListener;
        this.item = freeStyleItemBean;
        this.view = view2;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onProgress(long j, long j10) {
    }

    @Override
    public final void onSuc() {
        StyleItemClickListener styleItemClickListener = this.owner;
        if (styleItemClickListener.adapter.selectionListener != null) {
            styleItemClickListener.adapter.selectionListener.onStyleSelected(styleItemClickListener.position, this.item);
            return;
        }
        // Passes the adapter's selected position and preview size along with the clicked position
        // and item, using the clicked view's context.
        FreeStyleSettingActivity.launch(this.view.getContext(), styleItemClickListener.adapter.selectedPosition, styleItemClickListener.adapter.previewSize, styleItemClickListener.position, this.item);
    }
}
