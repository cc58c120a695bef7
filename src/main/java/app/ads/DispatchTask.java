/*
 * One Runnable type carries out many unrelated jobs, chosen by kind, on a target and a payload
 * that each case casts to its own types. Kinds 0 to 8 cover ad init, finishing a resource load
 * callback, loading a recommend resource, starting an activity, a billing call, copying picked
 * images into app storage, listing device images, setting up a video GL surface and refreshing
 * notifications. Any other kind drains a SerialDispatcher's queue. If the kind and the object
 * types don't match, the cast fails with ClassCastException when the task runs.
 */
package app.ads;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Surface;

import app.anim.ActionTask;
import app.background.tasks.CallbackEntry;
import app.background.tasks.CallbackException;
import app.background.tasks.CallbackList;
import app.background.tasks.LoadJob;
import app.background.tasks.LoadedResource;
import app.background.tasks.ReferenceCleaner;
import util.ListUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import app.coroutines.dispatch.SerialDispatcher;
import app.executor.ExecutorPool;
import app.executor.TaskExecutor;
import app.filter.GlFilter;
import app.loader.ImageListListener;
import app.player.PlayerSource;
import app.recommend.FileUtils;
import app.render.FrameRenderer;
import geometry.SizeInfo;
import app.request.ResourceCallback;
import app.request.ResourceRequest;

import com.da.config.activity.AppRecommendActivity;
import com.gallery.imageselector.entry.Image;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.spx.egl.MPlayerView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class DispatchTask implements Runnable {
    public final Object target;
    /**
     * Not final because the dispatcher loop replaces it with each queued Runnable it runs.
     */
    public Object payload;
    public final int kind;

    /**
     * Stores its second argument in payload and its third in target, the reverse of the parameter
     * names. The other constructor stores them as named.
     */
    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.payload = target;
        this.target = payload;
    }

    /**
     * The boolean is never read; it only makes this signature differ from the other constructor.
     */
    public DispatchTask(Object target, int kind, Object payload, boolean _2) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        String message;
        Uri icon;
        switch (kind) {
            case 0: {
                // Any Exception from the ad unit's init is dropped, so a failing unit cannot stop
                // the thread running this task.
                try {
                    ((BaseAd) payload).init((Context) target);
                } catch (Exception ignore) {
                    // ignored
                }
                break;
            }
            case 1: {
                // The payload is used both as the request and as its callback. Verification runs
                // before either lock is taken.
                ResourceRequest request = (ResourceRequest) this.payload;
                request.verifier.check();
                // Locks the request first and then the job. Other code that takes both locks must
                // use the same order, or the two can deadlock.
                synchronized (request.lock) {
                    synchronized (this.target) {
                        LoadJob job = (LoadJob) this.target;
                        CallbackList callbacks = job.callbacks;
                        ResourceCallback callback = (ResourceCallback) this.payload;
                        TaskExecutor executor = ExecutorPool.callbackExecutor;
                        CallbackEntry entry = new CallbackEntry(callback, executor);
                        // The ready callback is sent only if the job still holds an entry for this
                        // callback with the shared callback executor. An entry that was removed
                        // gets nothing.
                        if (callbacks.entries.contains(entry)) {
                            try {
                                LoadedResource resource = job.resource;
                                ((ResourceRequest) callback).onResourceReady(resource, 5);
                            } catch (Throwable t) {
                                // Any Throwable from the callback is wrapped in CallbackException.
                                // In that case the release below is skipped.
                                throw new CallbackException(t);
                            }
                        }

                        // Releases the job once, whether or not a callback was sent.
                        job.release();
                    }
                }
                return;
            }
            case 2: {
                // Reads the name and the resource URL from the activity's recommend info and
                // passes both to the loader under a fixed tag.
                message = ((AppRecommendActivity) payload)
                        .recommendInfo.name;
                icon = Uri
                        .parse(
                                ((AppRecommendActivity) payload)
                                        .recommendInfo.resourceUrl
                        );
                FileUtils.loadResource(
                        (Context) target,
                        icon,
                        message,
                        "big_resource"
                );
                break;
            }
            case 3: {
                // Any failure to start the activity, such as a missing handler for the intent, is
                // printed and not rethrown.
                try {
                    ((Context) target).startActivity(
                            (Intent) payload
                    );
                } catch (Exception e_2) {
                    e_2.printStackTrace();
                }
                break;
            }
            case 4: {
                // Builds a result from fixed arguments and passes it to the client.
                com.android.billingclient.api.a_2 client = (com.android.billingclient.api.a_2) payload;
                client.k(
                        com.android.billingclient.api.a0_2.a(
                                24,
                                3,
                                com.android.billingclient.api.c0_2.m
                        )
                );
                break;
            }
            case 5: {
                // Copies each picked image into the wallpaper folder unless it already lives there.
                List uris = (List) this.payload;
                // An empty or null list skips the copy loop, but the UI task below still runs.
                boolean hasItems = ListUtils.isNotEmpty(uris);
                WallpaperWallPreviewActivity activity = (WallpaperWallPreviewActivity) this.target;
                if (hasItems) {
                    for (int index = 0; index < uris.size(); index++) {
                        Uri uri = (Uri) uris.get(index);
                        if (uri != null) {
                            String path = uri.getPath();
                            // A Uri whose path already contains the wallpaper_image_ prefix counts
                            // as an earlier copy and is skipped. Null Uris are skipped too.
                            if (TextUtils.isEmpty(path) || !path.contains("wallpaper_image_")) {
                                // If external storage is unavailable this is null, and the image
                                // gets an empty outPath and is not added.
                                File externalFilesDir = activity.getExternalFilesDir(null);
                                String outPath;
                                if (externalFilesDir != null) {
                                    // The name is built from a timestamp down to milliseconds, for
                                    // example 2024_01_05_13_45_09123.png. Two copies in the same
                                    // millisecond get the same name, and createNewFile then fails
                                    // for the second.
                                    String fileName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ssSSS").format(new Date())
                                            + ".png";
                                    File dir = new File(externalFilesDir, "wallpaper_wall");
                                    if (!dir.exists()) {
                                        dir.mkdirs();
                                    }
                                    String outName = android.support.v4.media.a_2.k("wallpaper_image_", fileName);
                                    File outFile = new File(dir, outName);
                                    try {
                                        // createNewFile returns false when the file already
                                        // exists. That image then gets no path.
                                        if (outFile.createNewFile()) {
                                            InputStream input = activity.getContentResolver().openInputStream(uri);
                                            if (input != null) {
                                                FileOutputStream fileOut = null;
                                                try {
                                                fileOut = new FileOutputStream(outFile);
                                                BufferedOutputStream out = new BufferedOutputStream(fileOut);
                                                BufferedInputStream in = new BufferedInputStream(input);
                                                // Copies in 8192-byte chunks and stops at the first
                                                // read that returns 0 or -1.
                                                byte[] buffer = new byte[8192];
                                                int read;
                                                do {
                                                    read = in.read(buffer, 0, 8192);
                                                    if (read > 0) {
                                                        out.write(buffer, 0, read);
                                                    }
                                                } while (read > 0);
                                                out.flush();
                                                in.close();
                                                input.close();
                                                fileOut.close();
                                                out.close();
                                                outPath = outFile.getAbsolutePath();
                                                } finally {
                                                    // Closes the input and the file stream again even
                                                    // after a normal finish. This path is also the only
                                                    // cleanup when the copy throws.
                                                    try {
                                                        input.close();
                                                    } finally {
                                                        if (fileOut != null) {
                                                            fileOut.close();
                                                        }
                                                    }
                                                }
                                            } else {
                                                outPath = "";
                                            }
                                        } else {
                                            outPath = "";
                                        }
                                    } catch (IOException e_2) {
                                        outPath = "";
                                    }
                                } else {
                                    outPath = "";
                                }
                                // Only copies that succeeded are added. Every failure above leaves
                                // outPath empty.
                                if (!TextUtils.isEmpty(outPath)) {
                                    activity.items.add(outPath);
                                }
                            }
                        }
                    }
                }
                // Runs on the UI thread after every Uri has been handled, including when none were
                // copied.
                activity.runOnUiThread(new TaskRunnable(this, 7));
                return;
            }

            case 6: {
                Uri extUrl;
                extUrl = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Context context;
                context = (Context) target;
                ContentResolver contentResolver = context.getContentResolver();
                // Asks for file path, display name, time added and row id, sorted by time added
                // from oldest to newest.
                String[] projection = (new String[]{"_data", "_display_name", "date_added", "_id"});
                Cursor cursor = null;
                try {
                    cursor = contentResolver.query(/* url */ extUrl,
                            /* projection */ projection,
                            /* selection */ null,
                            /* selectionArgs */ null,
                            /* sortOrder */ "date_added");
                } catch (Exception ignore) {
                    // ignored
                }

                // If the query threw or returned null, the list stays empty and the listener still
                // receives a result.
                ArrayList results = new ArrayList();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        try {
                            String path;
                            path =
                                    cursor
                                            .getString(
                                                    cursor
                                                            .getColumnIndex("_data")
                                            );
                            String displayName;
                            displayName =
                                    cursor
                                            .getString(
                                                    cursor
                                                            .getColumnIndex(
                                                                    "_display_name"
                                                            )
                                            );
                            long date;
                            date =
                                    cursor
                                            .getLong(
                                                    cursor
                                                            .getColumnIndex(
                                                                    "date_added"
                                                            )
                                            );
                            long id;
                            id =
                                    cursor
                                            .getLong(
                                                    cursor
                                                            .getColumnIndex(
                                                                    "_id"
                                                            )
                                            );
                            // Builds a content Uri for the row from the images collection and the
                            // row id. The code uses this Uri next to the raw file path.
                            Uri image;
                            image = ContentUris
                                    .withAppendedId(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            id
                                    );
                            results.add(
                                    new Image(
                                            path,
                                            date,
                                            displayName,
                                            1L,
                                            image
                                    )
                            );
                        } catch (Exception e_2) {
                            // A row that fails to read is printed and skipped; the other rows are
                            // kept.
                            e_2.printStackTrace();
                        }
                    }

                    cursor.close();
                }

                // Reversing the oldest-first query order puts the newest images first.
                Collections.reverse(results);
                ArrayList images =
                        com.bumptech.glide.g.h(
                                context,
                                results,
                                false
                        );
                ((ImageListListener) payload).onImagesLoaded(images);
                break;
            }

            case 7: {
                // Wraps the payload SurfaceTexture in a Surface, which the new EGL holder stores
                // on the view.
                Surface surface = new Surface(
                        (SurfaceTexture) payload
                );
                ((MPlayerView) target)
                        .eglHolder = new ReferenceCleaner(surface);
                ReferenceCleaner output = ((MPlayerView) target)
                        .eglHolder;
                EGLDisplay display = (EGLDisplay) output.eglDisplay;
                EGLSurface eglSurface = (EGLSurface) output.eglSurface;

                // Binds the holder's context to its surface on this thread. If binding fails, the
                // task throws and the renderer is never built.
                if (!EGL14.eglMakeCurrent(display, eglSurface, eglSurface, (EGLContext) output.eglContext)) {
                    throw new RuntimeException("eglMakeCurrent failed");
                }
                new GlFilter();
                PlayerSource player = ((MPlayerView) target).player;
                ((MPlayerView) target)
                        .renderer = new FrameRenderer(player);
                FrameRenderer renderer = ((MPlayerView) target).renderer;
                // The renderer takes the view's current size and a fixed 540 by 960 video size.
                renderer.viewSize = new SizeInfo(
                        ((MPlayerView) target)
                                .viewWidth,
                        ((MPlayerView) target)
                                .viewHeight
                );
                renderer.videoSize = new SizeInfo(
                        540,
                        960
                );
                // Setup must run after both sizes are set.
                renderer.setup();
                ((MPlayerView) target)
                        .post(
                                new TaskRunnable(this, 17)
                        );
                // Keeps this thread, which owns the current EGL context, busy while rendering is
                // true, checking every 20 ms. So this kind must not run on the UI thread.
                while (((MPlayerView) target).rendering) {
                    try {
                        Thread.sleep(20L);
                    } catch (InterruptedException e_2) {
                        e_2.printStackTrace();
                    }
                }
                break;
            }
            case 8: {
                // The target is an ActionTask whose extra holds the notification view. The list is
                // replaced in full and the adapter is then told everything changed.
                ActionTask task = (ActionTask) this.target;
                ((NotificationCenterView) task.extra).notifications.clear();
                ((NotificationCenterView) task.extra).notifications.addAll((ArrayList) this.payload);
                ((NotificationCenterView) task.extra).notificationAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                // Runs queued tasks; after 16 in a row, hands itself back to the dispatcher if it needs a dispatch.
                int quantum = 0;
                SerialDispatcher dispatcher = (SerialDispatcher) target;
                while (true) {
                    // Each task's Throwable goes to the coroutine exception handler, so one
                    // failing task does not stop the rest of the queue.
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable e2) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e2);
                    }
                    Runnable next = dispatcher.pollTask();
                    if (next == null) {
                        return;
                    }
                    // The next task is stored before the quantum check, so a re-dispatched run
                    // starts with it and nothing is lost.
                    this.payload = next;
                    quantum++;
                    // For example, after the 16th task quantum is 16. If the delegate says a
                    // dispatch is needed, this runnable is handed back to it and returns. If not,
                    // the loop goes on and repeats this check after every later task, because
                    // quantum is not reset.
                    if (quantum < 16 || !dispatcher.delegate.isDispatchNeeded(dispatcher)) {
                        continue;
                    }
                    dispatcher.delegate.dispatch(dispatcher, this);
                    return;
                }
            }
        }
    }
}
