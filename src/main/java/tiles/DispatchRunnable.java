/*
 * Holds an integer action code and a target object; run() casts the target to the type that code
 * implies and does one small job. The jobs include tearing down a tile renderer, copying a
 * content-provider value, hiding views, fetching weather for a handler, unregistering a receiver
 * and dismissing a popup. Actions 7, 12 and 17 repost this same runnable on their view, so one
 * instance keeps ticking on a fixed period. The caller must pair each action with a target of the
 * matching type, or the cast throws ClassCastException.
 */
package tiles;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import app.activity.DelegatingCallback;
import app.activity.Tile;
import app.activity.TileRenderer;
import app.loader.BitmapLoader;

import bitmap.BitmapDecoder;


import com.android.customization.model.StickyScrollView;
import com.android.photos.views.TiledImageView;
import com.gallery.imageselector.ImageSelectorActivity;
import com.welrovan.os14.animation.AVLoadingIndicatorView;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x4Binding;
import com.welrovan.theme.store.RippleView;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.weather.widget.WidgetWeatherActivity;

import ui.click.IconBackupTask;

import iconmanager.IconPackManager;

import iconmodel.IconPack;


import java.util.TimeZone;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import photowidget.PhotoFrameView;


import receiver.ReceiverHolder;

import statemachine.StateEvent;
import statemachine.StateMachine;


import util.ListUtils;

import weather.LongPressHelper;
import app.widget.core.WeatherData;
import weather.WeatherLoader;
import app.widget.core.WeatherLocation;
import app.widget.ClockRunnable;
import app.widget.IosClockWidget;

import widget.clock.ClockWidget4x4;

/**
 * Runs one of several small tasks on a target object; {@link #action} selects the task.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(); any value above 17 falls to the default case, which treats the
     * target as a PopupWindow.
     */
    public final int action;
    /**
     * Its runtime type must match the action, since each case casts it without checking.
     */
    public final Object target;

    public DispatchRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /** Rotates the three clock hands to the current time in the given time zone (or the default one). */
    public void rotateClockHands(String timeZoneId, View hourHand, View minuteHand, View secondHand) {
        int hour;
        int minute;
        int second;
        // An empty or null id uses the device's default zone; Calendar.HOUR is the 12-hour field,
        // 0 to 11.
        if (TextUtils.isEmpty(timeZoneId)) {
            hour = Calendar.getInstance().get(Calendar.HOUR);
            minute = Calendar.getInstance().get(Calendar.MINUTE);
            second = Calendar.getInstance().get(Calendar.SECOND);
        } else {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));
            hour = calendar.get(Calendar.HOUR);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        }
        ((ClockWidget4x4) target).getClass();
        float seconds = second;
        // Hour hand moves 30° per hour, 0.5° per minute and 1/120° per second; at 3:30:00 that is
        // 90 + 15 = 105°. The minute hand moves 6° per minute plus 0.1° per second (30:00 gives
        // 180°), and the second hand moves 6° per second.
        hourHand.setRotation(seconds / 120.0F + (minute / 2.0F + hour * 30));
        minuteHand.setRotation(seconds / 10.0F + minute * 6);
        secondHand.setRotation(second * 6);
    }

    @Override
    public final void run() {
        Bitmap bitmap = null;
        switch (action) {
            case 0:
                {
                    // Stops the decoder thread and releases every tile.
                    TileRenderer tileManager = ((TiledImageView) target).state.tileManager;
                    // Marks the layout dirty so the next draw recomputes which tiles are needed.
                    tileManager.layoutDirty = true;
                    Thread decodeThread = tileManager.decodeThread;
                    // The decoder thread is interrupted and joined before the queues are touched,
                    // so it cannot use tiles while they are released. If this thread is
                    // interrupted while waiting, the join ends early and teardown goes on.
                    decodeThread.interrupt();
                    try {
                        decodeThread.join();
                    } catch (InterruptedException ignored) {}
                    // The decode and upload queues are emptied by dropping their heads. The
                    // recycled queue is a list linked through Tile.next and is popped one tile at
                    // a time, resetting each tile and releasing any bitmap it holds.
                    synchronized (tileManager.queueLock) {
                        tileManager.decodeQueue.target = null;
                        tileManager.uploadQueue.target = null;
                        DelegatingCallback queue = tileManager.recycledQueue;
                        Tile tile = (Tile) queue.target;
                        if (tile != null) {
                            queue.target = tile.next;
                        }
                        while (tile != null) {
                            tile.reset();
                            if (tile.bitmap != null) {
                                tile.releaseBitmap();
                            }
                            DelegatingCallback nextQueue = tileManager.recycledQueue;
                            tile = (Tile) nextQueue.target;
                            if (tile != null) {
                                nextQueue.target = tile.next;
                            }
                        }
                    }
                    // Tiles still in use are released the same way, then the collection and the
                    // visible tile range are cleared.
                    int size = tileManager.activeTiles.size();
                    for (int i = 0; i < size; i++) {
                        Tile activeTile = (Tile) tileManager.activeTiles.valueAt(i);
                        activeTile.reset();
                        if (activeTile.bitmap != null) {
                            activeTile.releaseBitmap();
                        }
                    }
                    tileManager.activeTiles.clear();
                    tileManager.tileRange.set(0, 0, 0, 0);
                    // Empty the pool of reusable tiles.
                    while (TileRenderer.TILE_POOL.acquire() != null) {}
                    return;
                }
            case 1:
                ((StateMachine) target).transitionTo(StateEvent.PENDING);
                return;
            case 2:
                {
                    // Copies the current icon back name to the preview setting.
                    IconBackupTask task = (IconBackupTask) target;
                    // Runs only when the icon pack manager has a current pack.
                    if ((IconPack) IconPackManager.getInstance(task.context).currentPack != null) {
                        Cursor cursor = task.resolver.query(task.uris.buildUri("icon_back_name"), null, null, null, null);
                        if (cursor != null) {
                            // Reads the first column of the first row. A null or empty name leaves
                            // the preview value unchanged.
                            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                                String string = cursor.getString(0);
                                if (!TextUtils.isEmpty(string)) {
                                    ContentValues values = new ContentValues();
                                    values.put("name", string);
                                    task.resolver.update(task.uris.buildUri("icon_back_name_preview"), values, null, null);
                                }
                            }
                            // The cursor is closed whenever the query returned one, even when it
                            // had no rows.
                            cursor.close();
                        }
                    }
                    return;
                }
            case 3:
                ((RippleView) target).invalidate();
                return;
            case 4:
                ((ThemeApplyActivity) target).readyToApply = true;
                return;
            case 5:
                {
                    ((WallpaperSetActivity) target).getClass();
                    return;
                }
            case 6:
                {
                    ImageSelectorActivity activity = (ImageSelectorActivity) target;
                    View panel = activity.previewLayout;
                    // Moves the panel down by its own height before hiding it, so it starts
                    // off-screen when it is shown again.
                    panel.setTranslationY(panel.getHeight());
                    activity.previewLayout.setVisibility(View.GONE);
                    return;
                }
            case 7:
                {
                    IosClockWidget tickingView = (IosClockWidget) target;
                    ClockRunnable tickAction = tickingView.clockTicker;
                    // The tick action is posted to the view's handler only while the view is
                    // attached and has a handler.
                    if (tickAction != null) {
                        Handler handler = tickingView.handler;
                        if (handler != null && tickingView.attached) {
                            handler.post(tickAction);
                        }
                    }
                    // Reposts itself once a second while attached, so ticking stops after detach.
                    // Exceptions from posting are swallowed.
                    try {
                        if (tickingView.attached) {
                            tickingView.postDelayed(this, 1000L);
                        }
                    } catch (Exception ignored) {}
                    return;
                }
            case 8:
                // On failure the stack trace is printed and the static BitmapLoader.result keeps
                // its old value.
                try {
                    // The advertising id read (ActionRunnable's same task).
                    BitmapLoader.result = (String) BitmapLoader.load((Context) target).value;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 9:
                {
                    LongPressHelper helper = (LongPressHelper) target;
                    // The long click fires only if the view is still long-clickable, has a parent
                    // and has window focus, and no long press has been done yet.
                    if (helper.view.isLongClickable() && helper.view.getParent() != null && helper.view.hasWindowFocus() && !helper.longPressPerformed) {
                        // Only a handled long click clears the pressed state and sets the flag,
                        // which stops this press from firing again.
                        if (helper.view.performLongClick()) {
                            helper.view.setPressed(false);
                            helper.longPressPerformed = true;
                        }
                    }
                    return;
                }
            case 10:
                {
                    WeatherLoader loader = (WeatherLoader) target;
                    WeatherData weatherInfo;
                    // If the query or the call that wraps its result throws, no message is sent.
                    try {
                        weatherInfo = com.bumptech.glide.g.v0(WidgetWeatherActivity.queryWeather(loader.activity.locationQuery));
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    WidgetWeatherActivity activity = loader.activity;
                    try {
                        // The activity's chosen location name and id replace those in the result,
                        // but only when the name is non-empty.
                        if (weatherInfo != null && !TextUtils.isEmpty(activity.location.name)) {
                            WeatherLocation location = activity.location;
                            weatherInfo.locationName = location.name;
                            weatherInfo.locationId = location.id;
                        }
                        // Message 105 is sent even when weatherInfo is null, so the handler has to
                        // accept a null obj.
                        Message message = Message.obtain();
                        message.what = 105;
                        message.obj = weatherInfo;
                        activity.handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 11:
                {
                    AVLoadingIndicatorView indicatorView = (AVLoadingIndicatorView) target;
                    indicatorView.setVisibility(View.GONE);
                    return;
                }
            case 12:
                {
                    // Shows a random photo with its date and name, then schedules the next one.
                    PhotoFrameView frameView = (PhotoFrameView) target;
                    // An empty or null list skips the update, but the next run is still scheduled
                    // below.
                    if (!ListUtils.isEmpty(frameView.photoPaths)) {
                        // Picks a uniformly random index in [0, size).
                        frameView.currentPath = (String) frameView.photoPaths.get(new Random().nextInt(frameView.photoPaths.size()));
                        File file = new File(frameView.currentPath);
                        if (file.exists()) {
                            String path = frameView.currentPath;
                            // On API 29 the file is decoded through a content Uri; if no Uri is
                            // found, bitmap stays null. Other versions decode straight from the
                            // path. Both decode at imageSize by imageSize.
                            if (Build.VERSION.SDK_INT == 29) {
                                Uri uriFromFilePath = Utilities.getUriFromFilePath(frameView.getContext(), path);
                                if (uriFromFilePath != null) {
                                    Context context = frameView.getContext();
                                    int size = frameView.imageSize;
                                    bitmap = BitmapDecoder.decodeUri(context, uriFromFilePath, size, size);
                                }
                            } else {
                                int size = frameView.imageSize;
                                bitmap = BitmapDecoder.decodeFile(size, size, path);
                            }
                            // A null bitmap clears the image.
                            frameView.imageView.setImageBitmap(bitmap);
                            long lastModified = file.lastModified();
                            Date date = new Date(lastModified);
                            // The date text is year and month taken from the file's last-modified
                            // time.
                            String dateText = new SimpleDateFormat("yyyy-MM").format(date);
                            frameView.dateView.setText(dateText);
                            String name = file.getName();
                            int lastIndexOf = name.lastIndexOf(".");
                            // Strips the extension: "beach.jpg" becomes "beach". A name such as
                            // ".hidden" has its dot at index 0 and is kept whole.
                            String title = lastIndexOf > 0 ? name.substring(0, lastIndexOf) : name;
                            frameView.titleView.setText(title);
                        }
                    }
                    // Reschedules every 10 seconds whether or not a photo was shown.
                    frameView.postDelayed(this, 10000L);
                    return;
                }
            case 13:
                {
                    ClockWidget4x4 widget = (ClockWidget4x4) target;
                    ClockWidgetIos4x4Binding binding1 = widget.binding;
                    // Sets four dials from one binding, each at a fixed UTC offset.
                    rotateClockHands("GMT-7:00", binding1.clockHour1, binding1.clockMinute1, binding1.clockSecond1);
                    ClockWidgetIos4x4Binding binding2 = widget.binding;
                    rotateClockHands("GMT+9:00", binding2.clockHour2, binding2.clockMinute2, binding2.clockSecond2);
                    ClockWidgetIos4x4Binding binding3 = widget.binding;
                    rotateClockHands("GMT+10:00", binding3.clockHour3, binding3.clockMinute3, binding3.clockSecond3);
                    ClockWidgetIos4x4Binding binding4 = widget.binding;
                    rotateClockHands("GMT+2:00", binding4.clockHour4, binding4.clockMinute4, binding4.clockSecond4);
                    return;
                }
            case 14:
                // The flag is cleared before unregistering, so running this again does not
                // unregister a second time.
                if (((ReceiverHolder) target).registered) {
                    ((ReceiverHolder) target).registered = false;
                    ReceiverHolder holder = (ReceiverHolder) target;
                    holder.context.unregisterReceiver(holder.receiver);
                }
                return;
            case 15:
                ((View) target).setVisibility(View.INVISIBLE);
                return;
            // Runs the target inline on this thread.
            case 16:
                ((Runnable) target).run();
                return;
            case 17:
                {
                    // Redraws the area of the sticky view about every frame.
                    StickyScrollView scrollView = (StickyScrollView) target;
                    View stickyView = scrollView.currentStickyView;
                    if (stickyView != null) {
                        // The left edge comes from the view's helper. Bottom and right are found
                        // by walking up the parents.
                        int left = scrollView.getLeftRelativeToChild(stickyView);
                        View bottomView = scrollView.currentStickyView;
                        int bottom = bottomView.getBottom();
                        // Adds the top offsets along the parent chain up to the scroll content,
                        // giving the bottom of the sticky view in content coordinates.
                        while (bottomView.getParent() != scrollView.getChildAt(0)) {
                            bottomView = (View) bottomView.getParent();
                            bottom += bottomView.getTop();
                        }
                        View rightView = scrollView.currentStickyView;
                        int right = rightView.getRight();
                        // Adds each parent's left offset to the sticky view's right edge, up to
                        // the scroll content.
                        while (rightView.getParent() != scrollView.getChildAt(0)) {
                            rightView = (View) rightView.getParent();
                            right += rightView.getLeft();
                        }
                        float scrollY = scrollView.getScrollY();
                        // The invalidated rect runs from the sticky view's bottom down to its
                        // height plus stickyOffset plus scrollY. Height 100, offset 20 and scrollY
                        // 300 give a bottom edge of 420.
                        scrollView.invalidate(left, bottom, right, (int) (scrollView.currentStickyView.getHeight() + scrollView.stickyOffset + scrollY));
                    }
                    // Reposts every 16 ms even when there is no sticky view, so the loop keeps
                    // running.
                    scrollView.postDelayed(this, 16L);
                    return;
                }
            default:
                // Any exception from dismiss, such as a popup whose window is already gone, is
                // ignored.
                try {
                    ((PopupWindow) target).dismiss();
                } catch (Exception ignored) {}
                return;
        }
    }
}
