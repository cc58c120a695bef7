/*
 * Runs one of ten small jobs picked by kind, and each job casts target to the type it needs, so a
 * kind paired with the wrong target fails with a ClassCastException. Kind 0 is a redraw loop that
 * PreviewSurfaceCallback starts on its own thread. The other kinds are one-shot jobs: wallpaper
 * thumbnail and colour loading, reading up to a week of calendar events, clock ticker updates and
 * registration, preview teardown, an empty apps-added bind, dialog dismissal and a pending action.
 * Any kind outside 0 to 8 reports download progress. Both fields are final, so one instance always
 * runs the same job.
 */
package app.settings.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import action.PendingAction;
import app.calendar.CalendarWidget;
import app.calendar.EventItem;
import app.thumbnail.ThumbnailLoader;
import util.ColorUtils2;
import download.ProgressEvent;
import download.ProgressCallback;
import download.ProgressRegistry;
import download.ProgressResponseBody;
import preview.TextViewHolder;
import preview.WallpaperColorsLoader;
import wallpaper.picker.ColorWrapState;
import widget.clock.TickerView;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.util.TimeUtils$TimeTicker;
import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.graphics.LauncherPreviewRenderer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch of run; 0 to 8 have their own cases and any other value reaches the
     * download-progress branch.
     */
    public final int kind;
    /**
     * Object the chosen branch works on; the required type differs per kind, for example
     * PreviewSurfaceCallback for 0 and ProgressEvent for the default branch.
     */
    public final Object target;

    public BackgroundTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PreviewSurfaceCallback callback = (PreviewSurfaceCallback) this.target;
                while (true) {
                    WallpaperPreviewFragment fragment = callback.host;
                    // host.previewActive is re-read on every pass, so clearing that flag on the
                    // fragment is what ends this loop and its thread.
                    if (!fragment.previewActive) {
                        // Exit if not enabled
                        return;
                    }
                    Canvas canvas;
                    SurfaceHolder holder;
                    holder = fragment.surfaceView.getHolder();
                    // With no holder or no full-resolution view the frame is skipped, but the loop
                    // still sleeps and retries, so the thread keeps polling until those views
                    // exist.
                    if (holder == null || fragment.fullResImageView == null) {
                        canvas = null;
                    } else {
                        holder.setFormat(PixelFormat.TRANSLUCENT);
                        Canvas canvas2;
                        // Takes a hardware-accelerated canvas when g.h0() returns true, otherwise
                        // a software one; either lock can give null, which the check below
                        // handles.
                        if (com.bumptech.glide.g.h0()) {
                            canvas2 = holder.lockHardwareCanvas();
                        } else {
                            canvas2 = holder.lockCanvas();
                        }

                        canvas = canvas2;
                    }
                    if (canvas != null) {
                        // The canvas is unlocked and posted right after drawing, since the surface
                        // cannot be locked again for the next frame while it is still held.
                        fragment.fullResImageView.draw(canvas);
                        holder.unlockCanvasAndPost(canvas);
                    }
                    // Redraw about every 20 ms
                    try {
                        // An interrupt only cuts this sleep short and the loop carries on, so
                        // stopping depends on previewActive alone.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                    }
                }
            }
            case 1: {
                int requestCode = SettingsFragment.REQUEST_CODE;
                SettingsFragment settings = (SettingsFragment) this.target;
                FragmentActivity activity = settings.getActivity();
                // Nothing is loaded once the fragment is detached and getActivity returns null.
                if (activity != null) {
                    if (settings.previewViews.thumbnailView != null) {
                        ColorWrapState colorWrapState = settings.getWallpaperColors();
                        ThumbnailLoader thumbnailLoader = settings.wallpaperInfo.getThumbnailLoader(activity.getApplicationContext());
                        ImageView imageView = settings.previewViews.thumbnailView;
                        Integer num = colorWrapState.color;
                        // Backdrop colour for the thumbnail: the known wallpaper colour when there
                        // is one, otherwise the theme's colorBackground.
                        int intValue = num != null ? num.intValue() : ColorUtils2.resolveColor(activity, android.R.attr.colorBackground);
                        // Loads only the cropRect region of the wallpaper into the preview
                        // thumbnail view.
                        thumbnailLoader.loadRegionInto(activity, imageView, intValue, settings.cropRect);
                    }
                    WallpaperInfo wallpaperInfo = settings.wallpaperInfo;
                    Activity activity2 = settings.getActivity();
                    // A finishing activity skips the colour reload; otherwise the result arrives
                    // through the b_2 callback bound to settings.
                    if (activity2 != null && !activity2.isFinishing()) {
                        WallpaperColorsLoader.load(activity2, wallpaperInfo.getThumbnailLoader(activity2), new androidx.activity.result.b_2(settings, 12));
                    }
                }
                return;
            }
            case 2: {
                CalendarWidget widget = (CalendarWidget) this.target;
                // getClass only dereferences widget, so a null target throws here, before the try,
                // instead of reaching the query.
                widget.getClass();
                try {
                    ArrayList arrayList = new ArrayList();
                    long now = System.currentTimeMillis();
                    // 604800000 ms is seven days, so the window runs from now to the same moment
                    // one week later; both bounds go to the query as strings.
                    long weekLater = 604800000L + now;
                    String time = now + "";
                    String timeEnd = weekLater + ""; // one week later
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    calendar.set(Calendar.HOUR_OF_DAY, 8);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // Keeps only events that start at or after now and also end by the window's
                    // end, so an event already running, or one ending after the week, is left out.
                    String where = "dtstart >= ? and dtend <= ? ";

                    //what columns we want to be return in our cursor
                    String[] mCols = new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.CALENDAR_COLOR, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND};

                    Cursor cursor1;
                    Uri uri;
                    // From Android R the selection, its arguments and the dtstart sort go in a
                    // Bundle of query arguments; older versions pass the same values to the
                    // classic query overload.
                    if (Utilities.ATLEAST_R) {
                        ContentResolver query = widget.getContext().getContentResolver();
                        Bundle data = new Bundle();
                        data.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, where);
                        data.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, new String[]{time, timeEnd});
                        data.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "dtstart");
                        cursor1 = com.google.android.gms.internal.ads.b_2.c(query, CalendarContract.Events.CONTENT_URI.buildUpon().build(), mCols, data);
                        // On one device brand, a null or empty result from the standard events
                        // provider is closed and the query is repeated against that vendor's own
                        // calendar provider with the same Bundle.
                        if ("realme".equalsIgnoreCase(Build.BRAND) && (cursor1 == null || cursor1.getCount() == 0)) {
                            if (cursor1 != null) {
                                cursor1.close();
                            }
                            uri = Uri.parse("content://com.coloros.calendar/events").buildUpon().build();
                            cursor1 = com.google.android.gms.internal.ads.b_2.c(query, uri, mCols, data);
                        }
                    } else {
                        cursor1 = widget.getContext().getContentResolver().query(CalendarContract.Events.CONTENT_URI, mCols, where, new String[]{time, timeEnd}, "dtstart");
                    }

                    if (cursor1 != null) {
                        // English 12-hour format, so a 9:00 to 10:30 event gets the description
                        // 9:00 AM - 10:30 AM whatever the device locale.
                        DateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
                        while (cursor1.moveToNext()) {
                            // Indexes 0 to 3 follow the order of mCols: title, calendar colour,
                            // start and end, so the two must change together.
                            String summary = cursor1.getString(0);
                            String color = cursor1.getString(1);
                            long start_time = cursor1.getLong(2);
                            long end_time = cursor1.getLong(3);
                            String time2 = null;
                            // An event counts as all-day when it has zero length or lasts exactly
                            // 86400000 ms, one day; such events keep a null description.
                            boolean isAllDay = start_time == end_time || end_time - start_time == 86400000L;
                            if (!isAllDay) {
                                time2 = timeFormat.format(new Date(start_time)) + " - " + timeFormat.format(new Date(end_time));
                            }
                            EventItem iconInfo = new EventItem();
                            iconInfo.title = summary;
                            iconInfo.description = time2;
                            try {
                                // The colour column is read as text; a null or non-numeric value
                                // throws, and the item falls back to a fixed colour constant.
                                iconInfo.color = Integer.parseInt(color);
                            } catch (Exception e) {
                                e.printStackTrace();
                                iconInfo.color = -56798;
                            }
                            arrayList.add(iconInfo);
                            // Stops after five events; rows come sorted by dtstart, so these are
                            // the five earliest in the window.
                            if (arrayList.size() >= 5) {
                                break;
                            }
                        }
                        cursor1.close();
                    }
                    // Show no events
                    if (arrayList.size() == 0) {
                        // The placeholder item carries only a title.
                        String title = widget.getResources().getString(R.string.no_events);
                        EventItem iconInfo = new EventItem();
                        iconInfo.title = title;
                        arrayList.add(iconInfo);
                    }
                    // The list is built separately and swapped in under the events lock, so a
                    // reader holding that lock never sees it half-filled; an exception before this
                    // point leaves the previous events in place.
                    synchronized (widget.events) {
                        widget.events.clear();
                        widget.events.addAll(arrayList);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 3: {
                int[] location = new int[2];
                TickerView widget = (TickerView) this.target;
                // Turns the view's top-left window position into its centre, for example a 40 by
                // 60 view at (100, 200) gives (120, 230).
                widget.getLocationInWindow(location);
                int x = location[0];
                location[0] = x + widget.getWidth() / 2;
                int y = location[1];
                location[1] = y + widget.getHeight() / 2;
                // Posts the update only when that centre lies inside the screen, with zero and
                // negative positions excluded, so an offscreen ticker is not refreshed.
                if (location[0] > 0 && location[0] <= widget.screenWidth && location[1] > 0 && location[1] <= widget.screenHeight) {
                    widget.post(widget.updateRunnable);
                }
                return;
            }
            case 4: {
                ((LauncherPreviewRenderer.PreviewContext) this.target).onDestroy();
                return;
            }
            case 5: {
                TextViewHolder holder = (TextViewHolder) this.target;
                Context context = holder.context;
                // The minute-tick receiver is registered only when there is a context and the
                // holder's lifecycle is at least RESUMED; otherwise nothing is registered and
                // timeTicker is left as it was.
                if (context != null && holder.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    androidx.constraintlayout.core.state.a_2 tickAction = new androidx.constraintlayout.core.state.a_2(holder, 13);
                    TimeUtils$TimeTicker ticker = new TimeUtils$TimeTicker();
                    ticker.tickCallback = tickAction;
                    ContextCompat.registerReceiver(context, ticker, new IntentFilter("android.intent.action.TIME_TICK"), 2);
                    holder.timeTicker = ticker;
                }
                return;
            }
            case 6: {
                LauncherModel.Callbacks callbacks = (LauncherModel.Callbacks) this.target;
                // Calls bindAppsAdded with four new empty lists; callbacks must be the Launcher
                // itself, or the cast fails.
                ArrayList<Long> arrayList = new ArrayList();
                ArrayList<ItemInfo> arrayList2 = new ArrayList();
                ArrayList<ItemInfo> arrayList3 = new ArrayList();
                ArrayList<AppInfo> arrayList4 = new ArrayList();
                ((Launcher) callbacks).bindAppsAdded(arrayList, arrayList2, arrayList3, arrayList4);
                return;
            }
            case 7: {
                MaterialDialog dialog = (MaterialDialog) this.target;
                try {
                    // Dismisses only a showing dialog; any exception from isShowing or dismiss is
                    // printed and not rethrown.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 8: {
                ((PendingAction) this.target).execute();
                return;
            }
            default: {
                ProgressEvent event = (ProgressEvent) this.target;
                ProgressResponseBody responseBody = event.source;
                long bytesRead = event.bytesRead;
                long contentLength = responseBody.body.contentLength();
                responseBody.tracker.getClass();
                // The response url is the key into the shared listener registry.
                String key = responseBody.url;

                Map map = ProgressRegistry.listeners;
                ProgressCallback listener = null;
                // No listener is used when the url is empty, the registry map is null or empty, or
                // nothing is registered for this url.
                if (TextUtils.isEmpty(key) || map == null || map.size() == 0 || (listener = (ProgressCallback) map.get(key)) == null) {
                    listener = null;
                }
                if (listener != null) {
                    // Percentage from a float ratio truncated to int: 512 of 2048 bytes gives 25;
                    // an unknown or zero length reports 0.
                    int progress = contentLength > 0 ? (int) ((((bytesRead * 1.0f) / contentLength) * 100.0f)) : 0;
                    boolean finished = contentLength <= 0 || progress >= 100;
                    listener.onProgress(progress);
                    // When the download reaches 100, or its length is unknown, the listener is
                    // unregistered, so later events for this url are dropped.
                    if (finished) {
                        Map map2 = ProgressRegistry.listeners;
                        if (!TextUtils.isEmpty(key)) {
                            ProgressRegistry.listeners.remove(key);
                        }
                    }
                }
            }
        }
    }
}
