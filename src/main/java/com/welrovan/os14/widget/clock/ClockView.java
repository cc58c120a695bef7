/*
 * Shows an analog clock widget built from inflated image views for the dial, hands and center, and
 * opens an installed clock app when tapped. init() inflates the layout, reads the screen size and
 * builds a color pair from the icon cache. Attaching posts the time and tick runnables on the
 * view's handler and registers with TimeReceiverRegistry and a broadcast receiver; detaching
 * undoes these. Time callbacks repost the time runnable and restart the second updater only while
 * the view's center lies on screen. The static screenOff flag, set through setTicking, is shared
 * by every instance and gates whether second updates are started.
 */
package com.welrovan.os14.widget.clock;

import app.ads.ActionRunnable;
import app.ads.SwitchTask;
import app.ads.TaskRunnable;

import app.listener.TaskRunner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.welrovan.os14.R;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.widget.OSBasicWidget;

import sidebar.ClockUpdateReceiver;

import theme.ColorScheme;

import clock.ClockUpdateListener;
import clock.TimeReceiverRegistry;

import java.util.ArrayList;

import colortheme.ColorPair;

/**
 * Listens for time changes through ClockUpdateListener and handles taps on both itself and the
 * center view.
 */
public class ClockView extends OSBasicWidget implements ClockUpdateListener, View.OnClickListener {
    public View handsLayout;
    public ImageView dialView;
    public ImageView hourHand;
    public ImageView minuteHand;
    public ImageView secondHand;
    public ImageView centerView;
    /**
     * Resolved once in the constructor; stays null when no candidate clock activity is found, and
     * then taps do nothing.
     */
    public final Intent clockIntent;
    /**
     * Built in init() from the icon pack config and the icon cache's color scheme.
     */
    public ColorPair colorScheme;
    public String timeText = "";
    /** The clock face shown by this view; empty: the one stored in settings. */
    public String themeKey;
    public final ClockUpdateReceiver updateReceiver = new ClockUpdateReceiver(this, 7);
    public final TaskRunnable tickRunnable = new TaskRunnable(this, 14);
    public final ActionRunnable timeRunnable = new ActionRunnable(this, 23);
    public TaskRunner secondUpdater;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view, so
     * posted runnables run on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * Static, so one setTicking call affects the second updates of all clock views, including
     * whether onAttachedToWindow creates an updater.
     */
    public static boolean screenOff = false;
    /** Faces are drawn without their second hand. */
    public static boolean hideSecondHand = false;
    /**
     * Full display size read in init(); onTimeChange uses it as the bounds for the on-screen
     * check.
     */
    public int screenWidth;
    public int screenHeight;

    public ClockView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ClockView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setOnClickListener(this);
        // centerView is assigned only in init(), so init() must already have run by this point or
        // this line throws NullPointerException.
        centerView.setOnClickListener(this);
        this.clockIntent = resolveClockIntent(getContext());
    }

    // Picks an exported clock activity from known vendor packages; a later match replaces an earlier one.
    public static Intent resolveClockIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Order matters: each exported match overwrites the intent's component, so the last
        // installed entry in this list is the one returned.
        ArrayList clockComponents = new ArrayList();
        clockComponents.add(new ComponentName("com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl"));
        clockComponents.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClockTabActivity"));
        clockComponents.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClockTabActivity"));
        clockComponents.add(new ComponentName("com.google.android.deskclock", "com.android.deskclock.DeskClock"));
        clockComponents.add(new ComponentName("com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock"));
        clockComponents.add(new ComponentName("com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage"));
        clockComponents.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock"));
        clockComponents.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock"));
        clockComponents.add(new ComponentName("com.android.alarmclock", "com.android.alarmclock.AlarmClock"));
        clockComponents.add(new ComponentName("com.google.android.deskclock", "com.android.deskclock.AlarmClock"));
        clockComponents.add(new ComponentName("com.android.deskclock", "com.android.deskclock.AlarmsMainActivity"));
        clockComponents.add(new ComponentName("com.lge.alarm", "com.lge.alarm.Super_Clock"));
        clockComponents.add(new ComponentName("com.lge.clock", "com.lge.clock.Clock"));
        clockComponents.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClockMainActivity"));
        clockComponents.add(new ComponentName("com.android.BBKClock", "com.android.BBKClock.Timer"));
        clockComponents.add(new ComponentName("com.yulong.android.xtime", "yulong.xtime.ui.main.XTimeActivity"));
        boolean canOpen = false;
        for (int i = 0; i < clockComponents.size(); i++) {
            try {
                ComponentName componentName = (ComponentName) clockComponents.get(i);
                // Packages that are not installed throw NameNotFoundException and are skipped.
                ActivityInfo info = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
                // Only exported activities can be launched from another package, so unexported
                // matches are ignored.
                if (!(info == null || !info.exported)) {
                    intent.setComponent(componentName);
                    canOpen = true;
                }
            } catch (PackageManager.NameNotFoundException ignore) {
            }
        }
        if (canOpen) {
            return intent;
        }
        // Null when no entry matched; callers must handle this, as onClick does.
        return null;
    }

    /**
     * Passing true stops second updates and drops the updater so it is rebuilt later; passing
     * false shows the center view, creates the updater if needed and posts it to run once right
     * away.
     */
    public final void setTicking(boolean off) {
        screenOff = off;
        if (!off) {
            centerView.setVisibility(View.VISIBLE);
            if (secondUpdater == null) {
                secondUpdater = new TaskRunner(this, 19);
            }
            TaskRunner updater = secondUpdater;
            if (updater != null) {
                post(updater);
                return;
            }
            return;
        }
        removeCallbacks(secondUpdater);
        secondUpdater = null;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final void init() {
        super.init();
        // Reads metrics from the default display rather than this view, so the bounds reflect the
        // whole screen.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display defaultDisplay = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        defaultDisplay.getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Offsets are cleared so the clock face sits at the container's origin before onMeasure
        // centers it.
        mWidgetContainer.offsetX = 0;
        mWidgetContainer.offsetY = 0;
        LayoutInflater.from(getContext()).inflate(2131558576, mWidgetContainer);
        int horizontalPadding = (int) getResources().getDimension(2131165425);
        int verticalPadding = (int) getResources().getDimension(2131165426);
        // The same horizontal padding is used left and right and the same vertical padding top and
        // bottom.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        dialView = findViewById(R.id.analog_clock__circle);
        hourHand = findViewById(R.id.analog_clock__hour);
        minuteHand = findViewById(R.id.analog_clock__min);
        secondHand = findViewById(R.id.analog_clock__seconds);
        centerView = findViewById(R.id.analog_clock_center_circle);
        handsLayout = findViewById(R.id.widget_clock_layout);
        ArrayList primaryColors = new ArrayList();
        ArrayList secondaryColors = new ArrayList();
        IconCache iconCache = LauncherAppState.getInstanceNoCreate().getIconCache();
        ColorScheme scheme = iconCache.getColorScheme();
        // Without a scheme the two lists stay empty and createColorPair receives empty inputs.
        if (scheme != null) {
            primaryColors = scheme.primaryColors;
            secondaryColors = scheme.secondaryColors;
        }
        this.colorScheme = iconCache.getIconPackConfig().createColorPair(getContext(), primaryColors, secondaryColors);
    }

    @Override
    public final void onAttachedToWindow() {
        // Posting the time runnable at attach time updates the hands immediately instead of
        // waiting for the next time broadcast.
        if (!(handler == null || timeRunnable == null)) {
            handler.post(timeRunnable);
        }
        if (!(handler == null || tickRunnable == null)) {
            // Removing before posting keeps repeated attaches from queueing more than one copy of
            // the tick runnable.
            handler.removeCallbacks(tickRunnable);
            handler.post(tickRunnable);
        }
        if (!screenOff) {
            if (secondUpdater == null) {
                // The updater is created here so it already exists when the delayed task runs 2000
                // ms later.
                secondUpdater = new TaskRunner(ClockView.this, 19);
            }
            postDelayed(new SwitchTask(this, 27), 2000);
        }
        TimeReceiverRegistry.register(getContext(), this);
        // Listens for the custom "action_clock_view_update" broadcast; onDetachedFromWindow
        // unregisters it.
        ContextCompat.registerReceiver(getContext(), updateReceiver, new IntentFilter("action_clock_view_update"), 2);
        super.onAttachedToWindow();
    }

    @Override
    public final void onClick(View view) {
        Intent intent = clockIntent;
        if (intent != null) {
            // Any launch failure, such as the activity having been uninstalled since resolution,
            // is swallowed so a tap cannot crash the launcher.
            try {
                getContext().startActivity(clockIntent);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onDetachedFromWindow() {
        // Undoes the registrations made in onAttachedToWindow, so the view receives no time
        // callbacks while detached.
        TimeReceiverRegistry.unregister(this);
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // hence the try.
            getContext().unregisterReceiver(updateReceiver);
        } catch (Exception ignored) {
        }

        if (!(handler == null || tickRunnable == null)) {
            handler.removeCallbacks(tickRunnable);
        }
        if (!(handler == null || timeRunnable == null)) {
            handler.removeCallbacks(timeRunnable);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square container of the smaller side; for example, a measured 300 by 200
        // container is remeasured at exactly 200 by 200.
        int min = Math.min(mWidgetContainer.getMeasuredWidth(), mWidgetContainer.getMeasuredHeight());
        mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY));
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams();
        // Centers the square within the widget's remaining space and drops any top margin.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = 0;
    }

    @Override
    public final void onTimeChange() {
        if (handler != null && timeRunnable != null) {
            handler.post(timeRunnable);
            // Any pending second update is removed first so only one copy is queued after this
            // call.
            TaskRunner updater = secondUpdater;
            if (updater != null) {
                removeCallbacks(updater);
                int[] iArr = new int[2];
                getLocationInWindow(iArr);
                // Converts the window location into the view's center; for example, position (100,
                // 400) with size 200 by 200 gives (200, 500), which passes the check on a 1080 by
                // 1920 screen.
                iArr[0] = iArr[0] + getWidth() / 2;
                iArr[1] = iArr[1] + getHeight() / 2;
                // Only keep the second hand running while the view's center is on screen.
                if (iArr[0] > 0 && iArr[0] <= screenWidth && iArr[1] > 0 && iArr[1] <= screenHeight) {
                    post(secondUpdater);
                }
            }
        }
    }

    @Override
    public final void onTimeTick() {
        // The minute tick is handled exactly like a time change.
        onTimeChange();
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        Handler currentHandler = handler;
        ActionRunnable runnable = timeRunnable;
        // 0 is View.VISIBLE and 8 is View.GONE; other values such as INVISIBLE leave registration
        // and pending runnables as they are.
        if (i != 0) {
            if (8 == i && runnable != null && currentHandler != null) {
                TimeReceiverRegistry.unregister(this);
                currentHandler.removeCallbacks(runnable);
            }
        } else if (runnable != null && currentHandler != null) {
            currentHandler.post(runnable);
            TimeReceiverRegistry.register(getContext(), this);
        }
        super.onWindowVisibilityChanged(i);
    }

    @Override
    public final void removeSecondUpdate() {
        TaskRunner updater = secondUpdater;
        if (updater != null) {
            removeCallbacks(updater);
        }
    }
}
