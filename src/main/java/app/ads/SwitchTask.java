/*
 * Runs one small deferred action on a target object, picked by an integer mode fixed at
 * construction. Each case casts the target to the type it expects, so a target that does not match
 * its mode throws ClassCastException when run. Mode 0 starts an ad load for an AdSlot once
 * AdManager is initialized. Modes 1 to 17 hand the target to a single framework or library call.
 * Later modes refresh launcher views, wallpaper-derived colours, themed-icon preferences and
 * notification handling, and any other mode falls to the default branch.
 */
package app.ads;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaSessionCallback;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.ironsource.ct;
import com.ironsource.cw;
import com.ironsource.go;
import com.ironsource.hm;
import com.ironsource.id_2;
import com.ironsource.jj;
import com.ironsource.nd_2;
import com.ironsource.od_2;
import com.ironsource.pr;
import com.ironsource.qt;
import com.ironsource.ul;
import com.ironsource.x5_2;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.slidingmenu.BaseActivity;
import com.welrovan.os14.widget.clock.ClockView;
import com.weather.widget.WidgetWeatherActivity;

import app.service.ServiceFlags;
import app.settings.ui.SettingsScreen;
import app.calendar.MediaControls;
import app.widget.CalendarWidget;
import compat.WallpaperCompat;
import widget.clock.ClockImageWidget;

public final class SwitchTask implements Runnable {
    /**
     * Chooses the branch in run(); every value outside 0 to 28, negatives included, reaches the
     * default notification branch.
     */
    public final int mode;
    /**
     * Its runtime type must match the cast done by the chosen mode.
     */
    public final Object target;

    public SwitchTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Used only by mode 25: it starts true and is cleared when the provider row's value is not
        // 1.
        boolean enabled = true;
        // Loop index used only by the default branch.
        int i = 0;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                boolean ready = AdManager.initialized;
                AdSlot adSlot = (AdSlot) obj;
                // Before AdManager is initialized the task returns at once and starts no load.
                if (!ready) {
                    adSlot.getClass();
                    return;
                }
                // Loads inline unless all three hold: deferStart is set, an activity is attached,
                // and the device brand equals the listed brand ignoring case. In that case the
                // load is posted with zero delay as a TaskRunnable in mode 0 to the activity's
                // decor view, so it runs on a later pass of the message queue instead of inside
                // this call.
                if (!ServiceFlags.deferStart || adSlot.activity == null || !"realme".equalsIgnoreCase(Build.BRAND)) {
                    adSlot.startLoad();
                    return;
                }
                try {
                    adSlot.activity.getWindow().getDecorView().postDelayed(new TaskRunnable(adSlot, 0), 0L);
                    return;
                } catch (Exception e) {
                    // Any exception while posting, such as a null window, is printed and
                    // swallowed, and no load starts.
                    e.printStackTrace();
                    return;
                }
            case 1:
                ((ContentLoadingProgressBar) obj).show();
                return;
            case 2:
                WindowAreaControllerImpl.a((WindowAreaSessionCallback) obj);
                return;
            case 3:
                ((View) obj).requestLayout();
                return;
            case 4:
                ((MaterialBackOrchestrator) obj).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            // Modes 5 to 17 each cast the target and pass it to one static method; the cast in
            // each case names the type the target must have.
            case 5:
                ct.f((qt) obj);
                return;
            case 6:
                cw.h((cw) obj);
                return;
            case 7:
                go.P((go) obj);
                return;
            case 8:
                hm.l((hm) obj);
                return;
            case 9:
                id_2.L((id_2) obj);
                return;
            case 10:
                jj.i((jj) obj);
                return;
            case 11:
                com.ironsource.lifecycle.b_2.c((com.ironsource.lifecycle.b_2) obj);
                return;
            case 12:
                nd_2.b((nd_2) obj);
                return;
            case 13:
                od_2.f((od_2) obj);
                return;
            case 14:
                pr.j((pr) obj);
                return;
            case 15:
                ul.b((ul) obj);
                return;
            case 16:
                x5_2.H((x5_2) obj);
                return;
            case 17:
                com.ironsource.z_2.k((com.ironsource.z_2) obj);
                return;
            case 18:
                // Mode 18 reads the home wallpaper and, on Nougat or later, the lock-screen
                // wallpaper. It then asks the launcher's icon cache to refresh its colour adapter.
                // A null drawable leaves the matching static value from an earlier run unchanged.
                BaseActivity baseActivity = (BaseActivity) obj;
                baseActivity.getClass();
                Drawable drawable = WallpaperManager.getInstance(baseActivity).getDrawable();
                if (drawable != null) {
                    WallpaperColorWrap.f = WallpaperColorWrap.c(drawable);
                }
                // A separate lock-screen wallpaper first became available to apps on Nougat, so
                // older releases read only the home wallpaper.
                if (Utilities.ATLEAST_NOUGAT) {
                    Drawable lockDrawable = WallpaperCompat.getLockDrawable(WallpaperManager.getInstance(baseActivity));
                    if (lockDrawable != null) {
                        WallpaperColorWrap.g_2 = WallpaperColorWrap.c(lockDrawable);
                    }
                }
                // This refresh runs even when neither drawable was available, so it then works
                // from previously stored values.
                LauncherAppState.getInstance(baseActivity).getIconCache().updateColorAdapter();
                return;
            case 19:
                CalendarWidget calendarWidget = (CalendarWidget) obj;
                View view = calendarWidget.eventList;
                // The event list's top padding becomes half the month view's measured height, for
                // example 300 px for a 600 px month view. A month view that has not been measured
                // yet reports 0, which sets the padding to 0.
                view.setPadding(view.getPaddingLeft(), calendarWidget.monthView.getMeasuredHeight() / 2, calendarWidget.eventList.getPaddingRight(), calendarWidget.eventList.getPaddingBottom());
                return;
            case 20:
                powersave.PowerSaveHolder powerSaveHolder = (powersave.PowerSaveHolder) obj;
                // The receiver is registered only when a context exists and the lifecycle is at
                // least STARTED; otherwise the task does nothing.
                if (powerSaveHolder.context == null || !powerSaveHolder.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    return;
                }
                Context context = powerSaveHolder.context;
                // The system sends this broadcast when battery saver mode is switched on or off.
                IntentFilter intentFilter = new IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED");
                // Not exported, so other apps cannot send to this receiver.
                ContextCompat.registerReceiver(context, powerSaveHolder.receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                return;
            case 21:
                ((WidgetWeatherActivity) obj).clickView.performClick();
                return;
            case 22:
                ((SettingsScreen) obj).reload(true);
                return;
            case 23:
                // No refresh happens when the panel has no adapter.
                RecyclerView.Adapter<?> adapter = ((app.calendar.CalendarListPanel) obj).adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 24:
                MediaControls controls = (MediaControls) obj;
                controls.playButton.setImageResource(2131233388);
                controls.replayButton.setImageResource(2131233395);
                controls.skipButton.setImageResource(2131233393);
                return;
            case 25:
                core.IconThemeStore iconThemeStore = (core.IconThemeStore) obj;
                SharedPreferences themePrefs = iconThemeStore.preferences;
                // Reads the "icon_themed" row from the provider; try-with-resources closes the
                // cursor even if reading it throws.
                Uri uri = iconThemeStore.helper.buildProviderUri("icon_themed");
                try (Cursor cursor = iconThemeStore.contentResolver.query(uri, null, null, null, null)) {
                    // Only the first row is read; a null or empty cursor leaves both preferences
                    // untouched.
                    if (cursor != null && cursor.moveToNext()) {
                        if (cursor.getInt(cursor.getColumnIndex("boolean_value")) != 1) {
                            enabled = false;
                        }
                        // Example: the provider holds 0 and isWallpaperAdapterTheme() returns
                        // true, so enabled is false, the two differ and false is written. If they
                        // matched, only the preview key would be written, because that key is
                        // written on every run.
                        if (iconThemeStore.isWallpaperAdapterTheme() != enabled) {
                            themePrefs.edit().putBoolean("themepicker_themed_icon_enabled", enabled).apply();
                        }
                        themePrefs.edit().putBoolean("themepicker_themed_icon_enabled_preview", enabled).apply();
                    }
                }
                return;
            case 26:
                ColorIconEditBottomDialogFragment.applyDeferredUpdate((ColorIconEditBottomDialogFragment) obj);
                return;
            case 27:
                ClockView clockView = (ClockView) obj;
                // Nothing is posted until secondUpdater has been set.
                if (clockView.secondUpdater != null) {
                    // The window position of the top-left corner is turned into the view's centre,
                    // for example left 100 and width 200 give centerX 200.
                    int[] location = {0, 0};
                    clockView.getLocationInWindow(location);
                    int left = location[0];
                    location[0] = clockView.getWidth() / 2 + left;
                    int top = location[1];
                    location[1] = clockView.getHeight() / 2 + top;
                    int centerX = location[0];
                    // only post while the view's centre lies inside the screen bounds
                    if (centerX <= 0 || centerX > clockView.screenWidth || location[1] <= 0 || location[1] > clockView.screenHeight) {
                        return;
                    }
                    // A clock whose centre lies off-screen has nothing posted by this task.
                    clockView.post(clockView.secondUpdater);
                    return;
                }
                return;
            case 28:
                ClockImageWidget clockImageWidget = (ClockImageWidget) obj;
                // Uses the same centre-in-screen test as mode 27, with no check that secondUpdater
                // is set.
                int[] widgetLocation = {0, 0};
                clockImageWidget.getLocationInWindow(widgetLocation);
                int widgetLeft = widgetLocation[0];
                widgetLocation[0] = clockImageWidget.getWidth() / 2 + widgetLeft;
                int widgetTop = widgetLocation[1];
                widgetLocation[1] = clockImageWidget.getHeight() / 2 + widgetTop;
                int widgetCenterX = widgetLocation[0];
                // The bounds are inclusive at the far edge: a centre exactly at screenWidth still
                // posts, while screenWidth + 1 or any value at or below 0 returns.
                if (widgetCenterX <= 0 || widgetCenterX > clockImageWidget.screenWidth || widgetLocation[1] <= 0 || widgetLocation[1] > clockImageWidget.screenHeight) {
                    return;
                }
                clockImageWidget.post(clockImageWidget.secondUpdater);
                return;
            default:
                // The default branch replays each currently active notification through
                // onNotificationPosted, so existing notifications are handled the same way as
                // newly posted ones.
                ShowBadgeListenerService showBadgeListenerService = (ShowBadgeListenerService) obj;
                showBadgeListenerService.getClass();
                try {
                    // A null array replays nothing. Any exception, whether from fetching the array
                    // or from handling one notification, ends the loop silently and skips the
                    // rest.
                    StatusBarNotification[] activeNotifications = showBadgeListenerService.getActiveNotifications();
                    if (activeNotifications != null) {
                        while (i < activeNotifications.length) {
                            showBadgeListenerService.onNotificationPosted(activeNotifications[i]);
                            i++;
                        }
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
