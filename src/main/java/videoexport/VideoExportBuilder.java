package videoexport;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.util.concurrent.ExecutorService;

import app.activity.DelegatingCallback;
import filter.VideoFilter;
import geometry.SizeInfo;
import listeners.CallbackRelay;

/**
 * One clip export: the clip screen (ClickHandler 2) fills it in and runs TaskRunner 14 on {@link #executor}, which
 * reads it, hands the source to the video composer and reports to {@link #progressCallback}. Unset values are
 * chosen there: fill mode 0 and playback mode below 2 become 1, a missing output size comes from the source, a
 * negative bitrate comes from the output size.
 */
public final class VideoExportBuilder {
    public final String srcPath;
    public final String destPath;
    public Uri sourceUri;
    public ContentResolver contentResolver;
    public Context context;
    public DelegatingCallback progressCallback;
    public CallbackRelay listener;
    public VideoFilter filter;
    public int fillMode;
    public SizeInfo outputSize;
    public int playbackMode;
    public int bitrate = -1;
    public int frameRate = 30;
    public long trimStartMs;
    public long trimEndMs;
    public ExecutorService executor;

    public VideoExportBuilder(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }
}
