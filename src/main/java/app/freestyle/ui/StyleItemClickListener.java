/*
 * Click handler for one style tile. If the style's local file exists and has content, the style is
 * selected at once. Otherwise a toast is shown and the style's zip is downloaded into that file,
 * finishing through DownloadStyleCallback. Selection goes to the adapter's listener when one is
 * set, and otherwise opens the setting screen with the adapter's selected position and preview
 * size.
 */
package app.freestyle.ui;

import android.view.View;
import android.widget.Toast;

import com.lib.request.PrefUtils;
import com.lib.request.Request;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.io.File;

public final class StyleItemClickListener implements View.OnClickListener {
    public final StyleAdapter adapter;
    public final int position;

    public StyleItemClickListener(StyleAdapter styleAdapter, int i) {
        this.adapter = styleAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        StyleAdapter styleAdapter = this.adapter;
        // Ignores clicks at positions the list no longer has, for example after the list shrank.
        if (this.position < styleAdapter.items.size()) {
            FreeStyleItemBean freeStyleItemBean = (FreeStyleItemBean) styleAdapter.items.get(this.position);
            File file = PrefUtils.Companion.getFile(styleAdapter.recyclerView.getContext(), freeStyleItemBean.getName());
            // A non-empty local file means the style was already downloaded.
            if (file.exists()) {
                // A zero-length file counts as not downloaded, so the download starts again into
                // the same file.
                if (file.length() != 0) {
                    if (styleAdapter.selectionListener != null) {
                        styleAdapter.selectionListener.onStyleSelected(this.position, freeStyleItemBean);
                        return;
                    }
                    FreeStyleSettingActivity.launch(view.getContext(), styleAdapter.selectedPosition, styleAdapter.previewSize, this.position, freeStyleItemBean);
                    return;
                }
            }
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(styleAdapter.recyclerView.getContext(), "Loading", 0).show();
            DownloadStyleCallback downloadStyleCallback = new DownloadStyleCallback(this, freeStyleItemBean, view);
            Request.Companion.downloadResource(styleAdapter.recyclerView.getContext(), freeStyleItemBean.getZip_url(), file, downloadStyleCallback);
        }
    }
}
