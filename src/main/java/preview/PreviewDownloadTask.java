package preview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lib.request.PrefUtils;
import com.lib.request.R;
import com.lib.request.Request;
import com.lib.request.ServerAddress;
import com.lib.request.services.NodeService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Fetches one preview archive (Request.setPreview starts one per urlZip), unpacks it into subFile, then shows the
 * unpacked file on each view that still waits for that archive. Failed or not, the archive's wait ends, so a later
 * setPreview asks again.
 */
public final class PreviewDownloadTask implements Runnable {
    public final String urlZip;
    public final File subFile;
    public final Context context;
    public final int width;

    public PreviewDownloadTask(String urlZip, File subFile, Context context, int width) {
        this.urlZip = urlZip;
        this.subFile = subFile;
        this.context = context;
        this.width = width;
    }

    @Override
    public void run() {
        boolean done = false;
        try {
            NodeService service = Request.Companion.buildRetrofit(Request.Companion.createHttpClient(context),
                    ServerAddress.of(urlZip)).create(NodeService.class);
            Response<ResponseBody> response = service.downloadStreamingFile(ServerAddress.of(urlZip)).execute();
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                File zip = new File(subFile.getPath() + ".zip");
                zip.getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(zip)) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                PrefUtils.Companion.unzip(zip);
                done = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<WeakReference<View>> views;
        synchronized (Request.pendingViews) {
            views = Request.pendingViews.remove(urlZip);
        }
        if (!done || views == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (WeakReference<View> ref : views) {
                View view = ref.get();
                // A view that was given another archive since then is left to that one.
                if (view == null || !urlZip.equals(view.getTag(R.id.request_tag2))) {
                    continue;
                }
                // request_tag1 holds the last candidate, "<name>.svg": the unpacked file may be any of them.
                String name = new File((String) view.getTag(R.id.request_tag1)).getName().replaceAll("\\.svg$", "");
                view.setTag(R.id.request_tag2, null);
                view.setTag(R.id.request_tag1, null);
                File file = Request.Companion.findCachedFile(context, name, urlZip);
                if (file != null) {
                    Request.Companion.setLocalPreview(context, view, file, width);
                }
            }
        });
    }
}
