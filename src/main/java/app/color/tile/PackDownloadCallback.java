/*
 * Handles an icon pack download started from the preview grid. Errors and progress are ignored. On
 * success, the picker, option and position are posted to the owning controller's titleView, so the
 * follow-up runs on the UI thread.
 */
package app.color.tile;

import com.android.customization.model.iconpack.IconPack2Option;
import com.ironsource.lz;
import com.lib.request.Request;

import iconpack.IconPackPicker;

public final class PackDownloadCallback implements Request.DownloadCallback {
    public final IconPackPreviewAdapter adapter;
    public final IconPackPicker picker;
    public final IconPack2Option option;
    public final int position;

    public PackDownloadCallback(IconPackPreviewAdapter adapter, IconPackPicker picker, IconPack2Option option, int position) {
        this.adapter = adapter;
        this.picker = picker;
        this.option = option;
        this.position = position;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onProgress(long progress, long downloaded) {
    }

    @Override
    public final void onSuc() {
        // Depends on the controller's titleView, which is set only after createView has run.
        this.adapter.owner.titleView.post(new lz(
            this, 
            this.picker, 
            this.option, 
            this.position
        ));
    }
}
