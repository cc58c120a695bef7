/*
 * Handles the icon pack ZIP download. A failed download, or any exception while handling success,
 * passes the callback to the manager's failure handler. On success it deletes the ZIP file,
 * unpacks through the manager and saves the bean's version under icon_pack_colors. It then queues
 * a DeferredTask with the bean and callback on the manager's shared executor.
 */
package app.color.tile;

import android.content.Context;
import android.util.Log;

import com.android.wallpaper.util.IconAdapterBeanV2;
import com.welrovan.os14.launcher.widget.DeferredTask;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;

public final class ZipDownloadCallback implements Request.DownloadCallback {
    public final ColorSectionManager manager;
    public final File zipFile;
    public final Context context;
    public final int version;
    /**
     * Declared as IconPackListener but always cast to IconPackTask; the constructor accepts only
     * that type.
     */
    public final IconPackListener args;

    public ZipDownloadCallback(ColorSectionManager manager, File zipFile, Context context, int version, IconPackTask args) {
        this.manager = manager;
        this.zipFile = zipFile;
        this.context = context;
        this.version = version;
        this.args = args;
    }

    @Override
    public final void onError() {
        Log.e("IconPackManager", "ZIP download failed");
        IconPackTask task = (IconPackTask) this.args;
        task.manager.handleZipFailure(task.callback);
    }

    @Override
    public final void onProgress(long progress, long total) {
        if (total > 0L) {
            long percentage = (progress * 100) / total;
        }
    }

    @Override
    public final void onSuc() {
        try {
            this.zipFile.delete();

            ColorSectionManager.unpackZip(this.manager, this.context, this.version);
            IconPackTask task = (IconPackTask) this.args;
            task.getClass();

            IconAdapterBeanV2 adapterBean = task.bean;

            // The saved version comes from the task's bean; this callback's own version field goes
            // only to unpackZip.
            int version = adapterBean.getVersion();
            Context context = task.context;
            PrefUtils.Companion.saveInt(context, version, "icon_pack_colors");

            ColorSectionManager manager = task.manager;
            manager.getClass();
            DeferredTask extractTask = new DeferredTask(manager, adapterBean, context, task.callback, 1);
            ColorSectionManager.executor.execute(extractTask);
        } catch (Exception e) {
            Log.e("IconPackManager", "Error extracting ZIP", e);
            IconPackTask task = (IconPackTask) this.args;
            task.manager.handleZipFailure(task.callback);
        }
    }
}
