/*
 * Bundles many unrelated deferred tasks into one Runnable: the action code given at construction
 * picks a switch case in run(), and each case casts the stored target to the type it expects and
 * works on that object. The cases reload ads, drain a reference queue, finish billing setup, load
 * themes and wallpapers, refresh clocks and widgets, step ripple animation frames and dismiss
 * control bars. Some cases repeat themselves by handing this same instance back to a scheduler
 * through postDelayed or scheduleSelf, so one object drives a periodic loop. The instance keeps no
 * changing state of its own; all state lives on the target.
 */
package app.ads;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import com.example.search.SearchActivity;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Workspace;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.switchwidget.util.DraggableGridView;
import com.welrovan.os14.widget.SamsungWeatherClockView;
import com.welrovan.os14.widget.clock.ClockView;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.WallpaperLocalView;
import com.welrovan.theme.store.util.WallpaperUtils;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.material.widget.FloatingActionButton;
import com.weather.widget.LiuDigtalClock7;
import com.weather.widget.views.SVGImageView;

import controlbar.BrightnessControlView;
import controlbar.ControlBarView;
import controlbar.VolumeControlView;

import app.listener.TaskRunner;
import app.anim.ViewAnimListener;
import app.background.tasks.CleanerReference;
import app.background.tasks.ReferenceCleaner;
import app.billing.BillingManager;
import app.calendar.DigitalClockView;
import app.calendar.FileUtils;
import app.calendar.TextClockView;
import app.connectivity.BackgroundWorker;
import app.handler.TaskDispatcher;
import app.loader.BitmapLoader;
import app.ripple.RippleDrawable3;
import app.teaching.TeachingViewTask;
import app.theme.LocalThemeInfo;
import app.volume.DraggableGridResetTask;
import widget.clock.ClockWidget4x4;
import widget.clock.TickerTask;
import widget.clock.TickerView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the switch case in run(); codes 0 to 28 have their own cases, and any other value
     * falls to the default case, which treats the target as a NotificationCenterView.
     */
    public final int action;
    /**
     * Must be of the type the chosen action casts it to, or run() throws ClassCastException at the
     * cast.
     */
    public final Object target;

    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case reads and writes fields on the target directly, so run() works on that object
        // and keeps nothing here.
        switch (action) {
            case 0:
                ((FbAd) target).loadAd(AdManager.application);
                break;
            case 1:
                ((AppFullScreenCallback) target).manager.loadAd(AdManager.application);
                break;
            case 2:
                ((AdCloseCallback) target).manager.loadAd(AdManager.application);
                break;
            case 3:
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) target;
                // This loop runs until the thread is interrupted. Each remove() blocks until the
                // next enqueued reference arrives.
                while (true) {
                    try {
                        // cleanUp receives each reference as it is dequeued, so cleanup happens
                        // one reference at a time in queue order.
                        referenceCleaner.cleanUp((CleanerReference) referenceCleaner.queue.remove());
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored instead of dropped, and the loop then
                        // ends.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 4:
                GuideSetDefaultView view = (GuideSetDefaultView) ((ViewAnimListener) target).view;
                // A non-zero count means another round is owed: the set is restarted and the count
                // drops by one, and at zero the case does nothing.
                if (view.repeatCount != 0) {
                    AnimatorSet animatorSet = view.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.start();
                        // The count is decremented in both branches, so a missing animator set
                        // still uses up one repetition instead of looping forever.
                        --view.repeatCount;
                    } else {
                        --view.repeatCount;
                    }
                    return;
                }
                break;
            case 5:
                com.android.billingclient.api.z_2 billingservice = ((com.android.billingclient.api.z_2) target);
                // Resets two fields on d, logs a record built from the result constant through k,
                // and then passes that same result to a on the target.
                billingservice.d.a = 0;
                billingservice.d.g = null;
                com.android.billingclient.api.g result = com.android.billingclient.api.c0_2.m;
                billingservice.d.k(com.android.billingclient.api.a0_2.a(24, 6, result));
                billingservice.a(result);
                break;
            case 6:
                MediaView mediaView = (MediaView) target;
                // Rebuilds the view's inner API from scratch: children and the old component API
                // are dropped first, then a new API is created from the stored constructor
                // parameters, attached and initialized with this view as host.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi =
                        DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext())
                                .createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                break;
            case 7:
                View view2 = (View) target;
                ((FloatingActionButton) view2).updateBackground();
                View view1 = (View) view2.getTag(R.id.tag_animator);
                break;
            case 8:
                int value = ThemeEachCategoryActivity.initialValue;
                ThemeEachCategoryActivity themeEachCategoryActivity = (ThemeEachCategoryActivity) target;
                // The dialog is closed before the empty check, so the waiting indicator goes away
                // whether or not themes arrived.
                if (themeEachCategoryActivity.progressDialog != null) {
                    themeEachCategoryActivity.progressDialog.dismiss();
                }
                // Only an empty list shows the timeout toast; a null list shows nothing, and
                // duration 0 is Toast.LENGTH_SHORT.
                if (themeEachCategoryActivity.themes != null && themeEachCategoryActivity.themes.size() <= 0) {
                    Toast.makeText(themeEachCategoryActivity, "Time out, please check later", 0).show();
                }
                break;
            case 9:
                ThemeLatestView themeLatestView = (ThemeLatestView) target;
                // Any exception here is swallowed, so a detached view or missing activity leaves
                // the dialog and toast as they were.
                try {
                    int time = ThemeLatestView.ZERO;
                    if (themeLatestView.getProgressDialog() != null && themeLatestView.getProgressDialog().isShowing()) {
                        themeLatestView.getProgressDialog().dismiss();
                    }
                    if (themeLatestView.getThemes() != null && themeLatestView.getThemes().size() <= 0) {
                        Toast.makeText(themeLatestView.getActivity(), "Time out, please check later", 0).show();
                    }
                } catch (Exception e) {
                }
                break;
            case 10:
                WallpaperLocalView localView = (WallpaperLocalView) target;
                // The list is reused when it exists, so each run starts from an empty list before
                // the five queries below fill it.
                if (localView.themeInfos != null) {
                    localView.themeInfos.clear();
                } else {
                    localView.themeInfos = new ArrayList<>();
                }
                try {
                    // Five intent queries, three by action and two by category on ACTION_MAIN, are
                    // each passed to addThemes; a failure in any query skips the ones after it,
                    // but the themes already added stay in the list.
                    PackageManager packageManager = localView.context.getPackageManager();
                    Intent intent = new Intent("com.gau.go.launcherex.theme");
                    List<ResolveInfo> installedPackages = packageManager.queryIntentActivities(intent, 0);
                    localView.addThemes(packageManager, installedPackages);
                    Intent intent2 = new Intent("org.adw.launcher.THEMES");
                    List<ResolveInfo> installedPackages2 = packageManager.queryIntentActivities(intent2, 0);
                    localView.addThemes(packageManager, installedPackages2);
                    Intent intent3 = new Intent("com.oplus.launcher.themes");
                    localView.addThemes(packageManager, packageManager.queryIntentActivities(intent3, 0));
                    Intent intent4 = new Intent(Intent.ACTION_MAIN);
                    intent4.addCategory("com.fede.launcher.THEME_ICONPACK");
                    localView.addThemes(packageManager, packageManager.queryIntentActivities(intent4, 0));
                    Intent intent1 = new Intent(Intent.ACTION_MAIN);
                    intent1.addCategory("com.anddoes.launcher.THEME");
                    localView.addThemes(packageManager, packageManager.queryIntentActivities(intent1, 0));
                } catch (Exception e) {
                } catch (OutOfMemoryError e) {
                }
                // Copy each theme's wallpaper resource to its local file
                for (LocalThemeInfo localThemeInfo : localView.themeInfos) {
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    FileOutputStream outputStream2 = null;
                    try {
                        // Opens the theme package's own resources so its named wallpaper can be
                        // looked up; CONTEXT_IGNORE_SECURITY lets the context be made even when
                        // the package is not trusted by default.
                        Context packageContext = localView.context.createPackageContext(localThemeInfo.packageName, Context.CONTEXT_IGNORE_SECURITY);
                        Resources resources = packageContext.getResources();
                        // getIdentifier returns 0 when the resource is missing, so a theme without
                        // a theme_wallpaper string is skipped without copying.
                        int total = resources.getIdentifier("theme_wallpaper", "string", localThemeInfo.packageName);
                        if (total > 0) {
                            // The string's value is used as the name of a drawable in the same
                            // package, and that drawable's raw bytes become the wallpaper file.
                            int moreDrawable = resources
                                    .getIdentifier(resources.getString(total),
                                            "drawable", localThemeInfo.packageName);
                            if (moreDrawable > 0) {
                                inputStream = resources
                                        .openRawResource(moreDrawable);
                                outputStream2 = new FileOutputStream(new File(localThemeInfo.wallpaperPath));
                                outputStream = new BufferedOutputStream(outputStream2);
                                // Both loops copy one byte per read; the first runs while at least
                                // 1024 bytes are reported available, and the second copies the
                                // rest until read() returns -1.
                                while (inputStream.available() >= 1024) {
                                    outputStream.write(inputStream.read());
                                }
                                int oneByte;
                                while ((oneByte = inputStream.read()) != -1) {
                                    outputStream.write(oneByte);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure for one theme is printed and the loop moves on, so the other
                        // themes still get their files.
                        e.printStackTrace();
                    } finally {
                        // The streams are closed in finally whether the copy ended or failed; any
                        // of them may still be null here.
                        com.bumptech.glide.f.f(inputStream);
                        com.bumptech.glide.f.e(outputStream);
                        com.bumptech.glide.f.e(outputStream2);
                    }
                }
                break;
            case 11:
                ((SharedPreferences.Editor) target).commit();
                break;
            case 12:
                try {
                    // On any exception the old value of BitmapLoader.result is kept and the trace
                    // is printed.
                    BitmapLoader.result = (String) BitmapLoader.load((Context) target).value;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                BillingManager billingManager = (BillingManager) target;
                // The listener is told setup finished before the follow-up task runs.
                billingManager.listener.onBillingClientSetupFinished();
                // The follow-up is a TaskRunner with action 12 on the same manager; it runs at
                // once when connected and otherwise is handed to startConnection.
                TaskRunner task = new TaskRunner(billingManager, 12);
                if (billingManager.connected) {
                    task.run();
                } else {
                    billingManager.startConnection(task);
                }
                break;
            case 14:
                Drawable drawable = ((SVGImageView) ((LiuDigtalClock7) target).weatherIconIv).getDrawable();
                // Only an Animatable drawable has a running animation to stop; any other drawable
                // is left alone.
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).stop();
                }
                break;
            case 15:
                TeachingView teachingView = ((TeachingViewTask) target).view;
                // Nothing changes unless the launcher flag is set; then the guide and hand are
                // shown, the finish view is hidden and the tip is reset, each only if that view
                // exists.
                if (Launcher.isShowTeachingView) {
                    if (teachingView.guideView != null) {
                        teachingView.guideView.setVisibility(View.VISIBLE);
                    }
                    if (teachingView.handView != null) {
                        teachingView.handView.setVisibility(View.VISIBLE);
                    }
                    if (teachingView.finishView != null) {
                        teachingView.finishView.setVisibility(View.GONE);
                    }
                    if (teachingView.tipText != null) {
                        teachingView.tipText.setText(R.string.tip_desktop_edit);
                    }

                    // Clearing isWaiting marks the delayed step as done, and it happens only
                    // inside the flag check.
                    teachingView.isWaiting = false;
                }
                break;
            case 16:
                ((Workspace) target).exitOverviewMode(-1, true);
                break;
            case 17:
                DraggableGridResetTask resetTask = (DraggableGridResetTask) target;
                DraggableGridView gridView = resetTask.gridView;
                // Clears animations on all but the last two children, then starts one shared shake
                // animation on every child before the items are updated.
                for (int i = 0; i < gridView.items.size() - 2; i++) {
                    gridView.getChildAt(i).clearAnimation();
                }
                RotateAnimation rotateAnimation = DraggableGridView.createShakeAnimation();
                for (int i = 0; i < gridView.items.size(); i++) {
                    gridView.getChildAt(i).startAnimation(rotateAnimation);
                }
                gridView.updateItems();
                break;
            case 18:
                int minute = Calendar.getInstance().get(Calendar.MINUTE);
                DigitalClockView dcv = (DigitalClockView) target;
                int hour;
                if (DateFormat.is24HourFormat(dcv.getContext())) {
                    hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                } else {
                    // HOUR gives 0 to 11 in 12-hour mode, so 0 is shown as 12; for example 00:40
                    // shows as 12 and 13:40 as 01.
                    hour = Calendar.getInstance().get(Calendar.HOUR);
                    if (hour == 0) {
                        hour = 12;
                    }
                }
                // Two digits are built by division and remainder, so 7 becomes "0" + "7" = "07"
                // and 12 becomes "12".
                dcv.hourView.setText(hour / 10 + "" + hour % 10);
                dcv.minuteView.setText(minute / 10 + "" + minute % 10);
                Date now = new Date(System.currentTimeMillis());
                // Weekday and date always use English names, whatever the device locale.
                dcv.weekdayView.setText(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(now));
                dcv.dateView.setText(new SimpleDateFormat("MMMM dd", Locale.ENGLISH).format(now));
                break;
            case 19:
                int time = Calendar.getInstance().get(Calendar.MINUTE);
                TextClockView tcv = (TextClockView) target;
                int hour1;
                if (DateFormat.is24HourFormat(tcv.getContext())) {
                    hour1 = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                } else {
                    hour1 = Calendar.getInstance().get(Calendar.HOUR);
                    if (hour1 == 0) {
                        hour1 = 12;
                    }
                }
                StringBuilder sb = new StringBuilder();
                // Pads with a leading zero, so hour 9 and minute 5 give "09:05".
                if (hour1 < 10) {
                    sb.append(0);
                }
                sb.append(hour1).append(":");
                if (time < 10) {
                    sb.append(0);
                }
                sb.append(time);
                tcv.timeView.setText(sb.toString());
                String language = tcv.getResources().getConfiguration().locale.getLanguage().toLowerCase();
                String date;
                java.text.DateFormat dateFormat;
                // Only the language codes "zh" and "zh_CN" get the Chinese month-day-weekday
                // pattern; every other language gets an English "E, dd MMM" date.
                if (!TextUtils.equals(language, "zh") && !TextUtils.equals(language, "zh_CN")) {
                    dateFormat = new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);
                    date = dateFormat.format(new Date(System.currentTimeMillis()));
                } else {
                    dateFormat = new SimpleDateFormat("M月dd日 EEEE", Locale.CHINA);
                    date = dateFormat.format(new Date(System.currentTimeMillis()));
                }
                tcv.dateView.setText(date);
                break;
            case 20:
                SamsungWeatherClockView nclockView = (SamsungWeatherClockView) target;
                // end() jumps a running animator to its final values, so refresh() starts from a
                // settled view.
                if (nclockView.animator != null) {
                    nclockView.animator.end();
                }
                nclockView.refresh();
                break;
            case 21:
                TaskDispatcher manager = (TaskDispatcher) target;
                String keyword = null;
                // Hot words come from a HotWord.txt file found through the context in arg and
                // shown on the activity in target, so both fields must be set.
                File file = FileUtils.getFile((Context) manager.arg, "HotWord.txt");
                if (file != null) {
                    keyword = FileUtils.readFile(file);
                }
                // A missing file or empty content hides the hot-word container instead of showing
                // an empty one.
                if (!TextUtils.isEmpty(keyword)) {
                    SearchActivity searchActivity = (SearchActivity) manager.target;
                    searchActivity.binding.hotWordContainer.setVisibility(View.VISIBLE);
                    searchActivity.hotWords = com.bumptech.glide.g.u0(keyword);
                    searchActivity.showHotWords();
                } else {
                    ((SearchActivity) manager.target).binding.hotWordContainer.setVisibility(View.GONE);
                }
                break;
            case 22:
                ((SearchActivity) target).finish();
                break;
            case 23:
                // HOUR is 0 to 11, and each hour is 30 degrees of the dial.
                int hour2 = Calendar.getInstance().get(Calendar.HOUR);
                int minute1 = Calendar.getInstance().get(Calendar.MINUTE);
                int second = Calendar.getInstance().get(Calendar.SECOND);
                ClockView cv = (ClockView) target;
                // While the screen is off, seconds are left out and the second hand is not moved.
                if (ClockView.screenOff) {
                    // The hour hand moves half a degree per minute: 3:30 gives 3*30 + 30/2.0 = 105
                    // degrees, and the minute hand 30*6 = 180.
                    cv.hourHand.setRotation((float) (hour2 * 30 + minute1 / 2.0));
                    cv.minuteHand.setRotation(minute1 * 6);
                } else {
                    // With the screen on, seconds refine both hands: at 3:30:30 the hour hand gets
                    // 30/120.0 = 0.25 more degrees and the minute hand 30/10 = 3 more.
                    cv.hourHand.setRotation((float) (hour2 * 30 + minute1 / 2.0 + second / 120.0));
                    cv.minuteHand.setRotation(minute1 * 6 + second / 10.0f);
                    cv.secondHand.setRotation(second * 6);
                }
                break;
            case 24:
                TickerView tickerView = (TickerView) target;
                TickerTask tickerTask = tickerView.tickerTask;
                // The tick task is posted only when both the task and the handler exist.
                if (tickerTask != null && tickerView.handler != null) {
                    tickerView.handler.post(tickerTask);
                }
                try {
                    // Reposting this same runnable after 1000 ms keeps the ticker going once a
                    // second; the loop stops only if the post is never made.
                    tickerView.postDelayed(this, 1000);
                } catch (Exception e) {
                }
                break;
            case 25:
                ClockWidget4x4 clockWidget4x4 = (ClockWidget4x4) target;
                tiles.DispatchRunnable task2 = clockWidget4x4.timeUpdater;
                // Same once-a-second loop as the ticker above, posting the widget's timeUpdater
                // through its handler and then rescheduling this runnable.
                if (task2 != null && clockWidget4x4.handler != null) {
                    clockWidget4x4.handler.post(task2);
                }
                try {
                    clockWidget4x4.postDelayed(this, 1000);
                } catch (Exception e) {
                }
                break;
            case 26:
                BackgroundWorker backgroundWorker = (BackgroundWorker) target;
                // The current connection state is read before the receiver is registered, so the
                // first value does not wait for a broadcast.
                backgroundWorker.isConnected = backgroundWorker.checkConnected();
                try {
                    ((BackgroundWorker) target).context.registerReceiver(((BackgroundWorker) target).connectivityReceiver,
                            new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                    ((BackgroundWorker) target).isRegistered = true;
                } catch (SecurityException e) {
                    Log.isLoggable("ConnectivityMonitor", Log.WARN);
                    ((BackgroundWorker) target).isRegistered = false;
                }
                break;
            case 27:
                RippleDrawable3 rippleDrawable3 = (RippleDrawable3) target;
                // States -1 and 0 run the appear-or-exit fade branch, state 1 runs the
                // radius-growth branch, and every other state does nothing and schedules no
                // further frame.
                int state = rippleDrawable3.state;
                ActionRunnable updater = rippleDrawable3.updater;

                if (state != -1 && state != 0) {
                    if (state == 1) {
                        // Progress is elapsed time over duration, capped at 1; for example 150 ms
                        // into a 300 ms ripple gives 0.5, so the radius is the interpolated 0.5
                        // times maxRadius.
                        float f1 = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - rippleDrawable3.startTime) / (float) rippleDrawable3.rippleDuration);
                        if (rippleDrawable3.rippleType != 4) {
                            rippleDrawable3.setRipple(rippleDrawable3.touchPoint.x, rippleDrawable3.touchPoint.y, rippleDrawable3.inInterpolator.getInterpolation(f1) * rippleDrawable3.maxRadius);
                            // Reaching exactly 1.0 is guaranteed by the cap, and it restarts the
                            // clock and moves to state 2 for type 1, or clears the radius and
                            // moves to state 4 for other types.
                            if (f1 == 1.0f) {
                                rippleDrawable3.startTime = SystemClock.uptimeMillis();
                                if (rippleDrawable3.rippleType == 1) {
                                    rippleDrawable3.changeState(2);
                                } else {
                                    rippleDrawable3.setRipple(rippleDrawable3.touchPoint.x, rippleDrawable3.touchPoint.y, 0.0f);
                                    rippleDrawable3.changeState(4);
                                }
                            }
                        } else {
                            rippleDrawable3.setRipple(rippleDrawable3.touchPoint.x, rippleDrawable3.touchPoint.y, rippleDrawable3.outInterpolator.getInterpolation(f1) * rippleDrawable3.maxRadius);
                            // Type 4 grows with the out interpolator and returns to state 0 when
                            // done.
                            if (f1 == 1.0f) {
                                rippleDrawable3.changeState(0);
                            }
                        }
                        if (rippleDrawable3.isRunning()) {
                            // Another frame is scheduled 16 ms ahead only while the drawable
                            // reports running, so changing to a stopped state ends the loop.
                            rippleDrawable3.scheduleSelf(updater, SystemClock.uptimeMillis() + 16L);
                        }
                        rippleDrawable3.invalidateSelf();
                    }
                } else {
                    if (rippleDrawable3.rippleType != 4) {
                        float f2 = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - rippleDrawable3.startTime) / (float) rippleDrawable3.backgroundDuration);
                        // Background alpha scales the color's own alpha into 0 to 1: a color alpha
                        // of 128 at full progress gives 128/255, about 0.5.
                        rippleDrawable3.backgroundAlpha = rippleDrawable3.inInterpolator.getInterpolation(f2) * Color.alpha(rippleDrawable3.backgroundColor) / 255.0f;
                        float f3 = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - rippleDrawable3.startTime) / (float) rippleDrawable3.rippleDuration);
                        rippleDrawable3.rippleAlpha = rippleDrawable3.inInterpolator.getInterpolation(f3);
                        rippleDrawable3.setRipple(rippleDrawable3.touchPoint.x, rippleDrawable3.touchPoint.y, rippleDrawable3.inInterpolator.getInterpolation(f3) * rippleDrawable3.maxRadius);
                        // Background and ripple keep separate timers, and the state changes only
                        // when both have reached 1.
                        if (f2 == 1.0f && f3 == 1.0f) {
                            rippleDrawable3.startTime = SystemClock.uptimeMillis();
                            rippleDrawable3.changeState(rippleDrawable3.rippleType == 1 ? 2 : 4);
                        }
                    } else {
                        float f2 = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - rippleDrawable3.startTime) / (float) rippleDrawable3.backgroundDuration);
                        // For type 4 both alphas fade out while the radius grows past maxRadius,
                        // up to 1.5 times it for an interpolator that maps 1 to 1.
                        rippleDrawable3.backgroundAlpha = (1.0f - rippleDrawable3.outInterpolator.getInterpolation(f2)) * Color.alpha(rippleDrawable3.backgroundColor) / 255.0f;
                        float f3 = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - rippleDrawable3.startTime) / (float) rippleDrawable3.rippleDuration);
                        rippleDrawable3.rippleAlpha = 1.0f - rippleDrawable3.outInterpolator.getInterpolation(f3);
                        rippleDrawable3.setRipple(rippleDrawable3.touchPoint.x, rippleDrawable3.touchPoint.y, (rippleDrawable3.outInterpolator.getInterpolation(f3) * 0.5f + 1.0f) * rippleDrawable3.maxRadius);
                        if (f2 == 1.0f && f3 == 1.0f) {
                            rippleDrawable3.changeState(0);
                        }
                    }

                    if (rippleDrawable3.isRunning()) {
                        rippleDrawable3.scheduleSelf(updater, SystemClock.uptimeMillis() + 16L);
                    }
                    rippleDrawable3.invalidateSelf();
                }
                break;
            case 28:
                ControlBarView controlBar = (ControlBarView) target;
                // A bar that is not showing is left untouched; a showing bar is always
                // invalidated, but only volume and brightness bars are dismissed and have their
                // flags cleared.
                if (controlBar.isShowing) {
                    if (controlBar instanceof VolumeControlView) {
                        if (controlBar.dismissCallback != null) {
                            controlBar.dismissCallback.dismiss();
                        }
                        controlBar.isShowing = false;
                        controlBar.isTouching = false;
                    } else if (controlBar instanceof BrightnessControlView) {
                        if (controlBar.dismissCallback != null) {
                            controlBar.dismissCallback.dismiss();
                        }
                        controlBar.isShowing = false;
                        controlBar.isTouching = false;
                    }
                    controlBar.invalidate();
                }
                break;
            default:
                NotificationCenterView notificationCenterView = (NotificationCenterView) target;
                try {
                    // The current wallpaper is cropped around its center to the view's size; for a
                    // 1080x1920 wallpaper and a 720x1280 view the crop starts at (179, 319) and is
                    // 720x1280.
                    Bitmap bitmap2 = WallpaperUtils.getCurrentWallpaper(notificationCenterView.getContext());
                    if (bitmap2 != null) {
                        // Offsets are clamped at 0 and the size at the bitmap's own size, so a
                        // wallpaper smaller than the view is used whole from its corner.
                        int y = Math.max(0, (bitmap2.getWidth() - notificationCenterView.getWidth()) / 2 - 1);
                        int y1 = Math.max(0, (bitmap2.getHeight() - notificationCenterView.getHeight()) / 2 - 1);
                        int width = Math.min(notificationCenterView.getWidth(), bitmap2.getWidth());
                        int height = Math.min(notificationCenterView.getHeight(), bitmap2.getHeight());
                        notificationCenterView.wallpaperDrawable = new BitmapDrawable(Bitmap.createBitmap(bitmap2, y, y1, width, height));
                    }
                    // When the wallpaper is null, any drawable kept from an earlier run is reused,
                    // and the dark fallback shows only when none was ever made.
                    if (notificationCenterView.wallpaperDrawable != null) {
                        notificationCenterView.setBackgroundDrawable(notificationCenterView.wallpaperDrawable);
                    } else {
                        notificationCenterView.setBackgroundResource(R.drawable.background_holo_dark);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while reading or cropping the wallpaper also falls back to the
                    // dark background.
                    notificationCenterView.setBackgroundResource(R.drawable.background_holo_dark);
                }
                break;
        }
    }
}
