/*
 * Runs one of many small UI and background jobs, picked by an integer id, against a single target
 * object, so one Runnable class can be posted to handlers, views or executors for all of them.
 * Each branch casts the target to the type its id expects, then reads or updates that object's
 * fields and views. The switch thumb, ripple and pic-motion branches post their target's own
 * updater again, so repeated runs form a frame loop until a stop condition is met. Branches 7 and
 * 17 reach their real object through the target field of a DispatchTask. The id and target are
 * fixed at construction, so an instance performs the same job each time it runs.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.example.search.SearchActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPager;
import com.welrovan.os14.draggablegridviewpager.PageState;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.widget.ComposeWidgetView;
import com.welrovan.theme.store.RippleView;
import com.welrovan.os14.widget.clock.ClockView;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.liveeffectlib.picmotion.PicMotionActivity;
import com.liveeffectlib.views.PlayView;
import com.material.widget.Switch;
import com.spx.egl.MPlayerView;

import app.handlers.WallpaperAdCallback;
import app.handlers.ScrollController;
import app.color.tile.ColorSectionManager;
import app.calendar.DayClockView;
import app.calendar.NightClockView;
import app.calendar.FileUtils;
import widget.clock.ClockImageWidget;
import helper.PackageResourceHelper;
import iconshape.IconShapeTask;
import core.IconThemeStore;
import launcher.IconProvider;
import sites.SiteAdapter;
import picmotion.PicMotionController;
import ripple.RippleDrawable2;
import motion.PicMotionState;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Each run executes exactly one branch of the switch in run, chosen by taskId; the target's
 * runtime type must match the cast used by that branch, otherwise run throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; values 0 to 18 have their own cases and any other value falls
     * through to the default pic-motion progress branch.
     */
    public final int taskId;
    /**
     * The object the selected branch acts on; for ids 7 and 17 it is a DispatchTask whose own
     * target holds the real view or activity.
     */
    public final Object target;

    /**
     * Arguments come in the order target then id, the reverse of the field declarations.
     */
    public TaskRunnable(Object target, int i) {
        this.taskId = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only one case runs per call; every case ends in break, so no branch falls into the next.
        switch (taskId) {
            case 0:
                ((AdSlot) this.target).startLoad();
                break;
            case 1:
                ((RippleView) this.target).invalidate();
                break;
            case 2:
                // Lowers the calling thread to Android's background priority before running the
                // wrapped Runnable; the priority stays lowered on that thread after the call
                // returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                break;
            case 3:
                PageState pageState = DraggableGridViewPager.PAGE_STATE;
                ((DraggableGridViewPager) this.target).scrollToPage(0);
                break;
            case 4:
                int defaultStyle = Switch.DEFAULT_STYLE;
                Switch switchView = (Switch) this.target;
                // Animation progress is elapsed time over the duration, capped at 1; for example
                // 90 ms into a 180 ms animation gives 0.5, and any time past the duration stays at
                // 1.
                float min = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - switchView.startTime)) / switchView.animDuration);
                float interpolation = switchView.interpolator.getInterpolation(min);
                // When unchecked the thumb moves from startPosition toward 0: with startPosition
                // 0.8 and interpolation 0.5 the thumb sits at 0.4, and at interpolation 1 it
                // reaches 0.
                switchView.thumbPosition = switchView.checked ? android.support.v4.media.a_2.A(1.0f, interpolation, switchView.startPosition, interpolation) : (1.0f - interpolation) * switchView.startPosition;
                // Reaching full progress ends the animation so the running check below stops
                // posting further frames.
                if (min == 1.0f) {
                    switchView.stopAnimation();
                }
                if (switchView.running) {
                    // A view that is no longer attached has no handler, so the animation is
                    // stopped instead of posting another frame.
                    if (switchView.getHandler() != null) {
                        // Posts the switch's own updater about 16 ms ahead, roughly one frame at
                        // 60 fps, which repeats this branch until progress reaches 1.
                        switchView.getHandler().postAtTime(switchView.updater, SystemClock.uptimeMillis() + 16);
                    } else {
                        switchView.stopAnimation();
                    }
                }
                // Invalidates on every run, including the last, so the final thumb position is
                // drawn.
                switchView.invalidate();
                break;
            case 5:
                // The scroll controller is reached through the callback's owner and may be absent,
                // in which case nothing happens.
                ScrollController scrollController = ((WallpaperAdCallback) this.target).owner.scrollController;
                if (scrollController != null) {
                    scrollController.reset();
                    break;
                }
                break;
            case 6:
                ColorSectionManager colorSectionManager = (ColorSectionManager) this.target;
                // Records the current state as the saved one, so a later comparison or restore
                // starts from this point.
                colorSectionManager.savedState = colorSectionManager.currentState;
                break;
            case 7:
                // Posted by DispatchTask 5 once the picked images are copied.
                WallpaperWallPreviewActivity wallpaperWallPreviewActivity = (WallpaperWallPreviewActivity) ((DispatchTask) this.target).target;
                // The count is formatted with the current wallpaper count.
                wallpaperWallPreviewActivity.binding.countText.setText(wallpaperWallPreviewActivity.getResources().getString(2131953896, Integer.valueOf(wallpaperWallPreviewActivity.items.size())));
                // Tells the adapter the item list changed so the grid shows the images just added.
                wallpaperWallPreviewActivity.adapter.notifyDataSetChanged();
                break;
            case 8:
                IconShapeTask iconShapeTask = (IconShapeTask) this.target;
                // Works only when the icon theme store has a helper; otherwise no query is made.
                if (((PackageResourceHelper) IconThemeStore.getInstance(iconShapeTask.context).helper) != null) {
                    // Reads the current icon shape name from the provider; the value is taken from
                    // the first column of the first row.
                    Cursor query = iconShapeTask.resolver.query(((IconProvider) iconShapeTask.providerHolder.provider).buildUri("icon_shape_name"), null, null, null, null);
                    if (query != null) {
                        // An empty cursor, or one that cannot move to its first row, leaves the
                        // preview unchanged.
                        if (query.getCount() > 0 && query.moveToFirst()) {
                            String string = query.getString(0);
                            if (!TextUtils.isEmpty(string)) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("name", string);
                                // Copies the shape name into the preview entry under the key name,
                                // so the preview follows the shape currently set.
                                iconShapeTask.resolver.update(((IconProvider) iconShapeTask.providerHolder.provider).buildUri("icon_shape_name_preview"), contentValues, null, null);
                            }
                        }
                        // The cursor is closed whether or not a row was found, but only when the
                        // query returned one.
                        query.close();
                        break;
                    }
                }
                break;
            case 9:
                TeachingView teachingView = (TeachingView) this.target;
                Launcher launcher = teachingView.launcher;
                // The tip is shown only while the static teaching flag on Launcher is set.
                if (Launcher.isShowTeachingView) {
                    teachingView.showTip(2131953859);
                    // Schedules the tip runnable 2.6 seconds after the tip appears.
                    teachingView.postDelayed(teachingView.tipRunnable, 2600L);
                    break;
                }
                break;
            case 10:
                // Field 12 is Calendar.MINUTE, 0 to 59.
                int dayMinute = Calendar.getInstance().get(12);
                DayClockView dayClockView = (DayClockView) this.target;
                int dayHour;
                // In 24-hour mode field 11 (HOUR_OF_DAY, 0 to 23) is used; otherwise field 10
                // (HOUR, 0 to 11) is used.
                if (DateFormat.is24HourFormat(dayClockView.getContext())) {
                    dayHour = Calendar.getInstance().get(11);
                } else {
                    dayHour = Calendar.getInstance().get(10);
                    // In 12-hour mode HOUR reports midnight and noon as 0, so it is shown as 12.
                    if (dayHour == 0) {
                        dayHour = 12;
                    }
                }
                // Builds two digits from tens and units, so 9 becomes "09" and 14 becomes "14".
                dayClockView.hourText.setText("" + (dayHour / 10) + (dayHour % 10));
                dayClockView.minuteText.setText("" + (dayMinute / 10) + (dayMinute % 10));
                Date date = new Date(System.currentTimeMillis());
                // Weekday and date use English names whatever the device locale is, for example
                // "Monday" and "March 05".
                String weekday = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date);
                dayClockView.weekdayText.setText(weekday);
                String monthDay = new SimpleDateFormat("MMMM dd", Locale.ENGLISH).format(date);
                dayClockView.dateText.setText(monthDay);
                break;
            case 11:
                // Same as the day clock branch, applied to the night clock's text views.
                int nightMinute = Calendar.getInstance().get(12);
                NightClockView nightClockView = (NightClockView) this.target;
                int nightHour;
                if (DateFormat.is24HourFormat(nightClockView.getContext())) {
                    nightHour = Calendar.getInstance().get(11);
                } else {
                    nightHour = Calendar.getInstance().get(10);
                    // Hour 0 from Calendar.HOUR is shown as 12 in 12-hour mode.
                    if (nightHour == 0) {
                        nightHour = 12;
                    }
                }
                // Pads hour and minute to two digits, so 7:05 is shown as "07" and "05".
                nightClockView.hourText.setText("" + (nightHour / 10) + (nightHour % 10));
                nightClockView.minuteText.setText("" + (nightMinute / 10) + (nightMinute % 10));
                Date nightDate = new Date(System.currentTimeMillis());
                // English weekday and month names are used here too, independent of the locale.
                String nightWeekday = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(nightDate);
                nightClockView.weekdayText.setText(nightWeekday);
                String nightMonthDay = new SimpleDateFormat("MMMM dd", Locale.ENGLISH).format(nightDate);
                nightClockView.dateText.setText(nightMonthDay);
                break;
            case 12:
                Pattern pattern = SearchActivity.URL_PATTERN;
                ((SearchActivity) this.target).refreshResults();
                break;
            case 13:
                TopSitesTask topSitesTask = (TopSitesTask) this.target;
                // A missing file yields null text, which is treated like an empty file.
                File topSitesFile = FileUtils.getFile((SearchActivity) topSitesTask.delegate, "TopSites.txt");
                String topSitesText = topSitesFile != null ? FileUtils.readFile(topSitesFile) : null;
                // With no saved top sites the whole section is hidden rather than shown empty.
                if (TextUtils.isEmpty(topSitesText)) {
                    ((SearchActivity) topSitesTask.delegate).binding.topSitesLayout.setVisibility(View.GONE);
                    break;
                } else {
                    ((SearchActivity) topSitesTask.delegate).binding.topSitesLayout.setVisibility(View.VISIBLE);
                    SearchActivity searchActivity = (SearchActivity) topSitesTask.delegate;
                    searchActivity.topSites = com.bumptech.glide.g.x0(topSitesText);
                    SiteAdapter siteAdapter = searchActivity.topSitesAdapter;
                    // The adapter shares the activity's parsed list and is refreshed so the
                    // section shows it at once.
                    siteAdapter.sites = searchActivity.topSites;
                    siteAdapter.notifyDataSetChanged();
                    break;
                }
            case 14:
                ClockView clockView = (ClockView) this.target;
                // The theme key stored in settings is used unless the view has its own non-empty
                // themeKey, which takes precedence.
                String widgetClockThemeKey = SettingData.getWidgetClockThemeKey(clockView.getContext());
                if (!TextUtils.isEmpty(clockView.themeKey)) {
                    widgetClockThemeKey = clockView.themeKey;
                }
                // Resets the center image, hand order, margins and scale to a common baseline
                // first, so offsets or scaling left by an earlier theme (such as themes 7 and 10
                // below) do not carry over.
                clockView.centerView.setVisibility(View.GONE);
                clockView.hourHand.bringToFront();
                clockView.minuteHand.bringToFront();
                clockView.secondHand.bringToFront();
                // The margins are changed on the hands layout's existing params object; later
                // branches may overwrite the zeros set here.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) clockView.handsLayout.getLayoutParams();
                marginLayoutParams.leftMargin = 0;
                marginLayoutParams.topMargin = 0;
                clockView.handsLayout.setScaleX(1.0f);
                clockView.handsLayout.setScaleY(1.0f);
                // The first two built-in themes set all five images directly and turn ticking off.
                if (TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_first")) {
                    clockView.dialView.setImageResource(2131231093);
                    clockView.centerView.setImageDrawable(null);
                    clockView.hourHand.setImageResource(2131231094);
                    clockView.minuteHand.setImageResource(2131231095);
                    clockView.secondHand.setImageResource(2131231096);
                    clockView.setTicking(false);
                } else if (TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_second")) {
                    clockView.dialView.setImageResource(2131231102);
                    clockView.centerView.setImageDrawable(null);
                    clockView.hourHand.setImageResource(2131231103);
                    clockView.minuteHand.setImageResource(2131231104);
                    clockView.secondHand.setImageResource(2131231105);
                    clockView.setTicking(false);
                } else if (TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_third") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_fourth") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_fifth") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_6") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_7") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_8") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_9") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_10") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_11") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_12") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_13") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_14") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_15") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_16")) {
                    clockView.centerView.setVisibility(View.VISIBLE);
                    clockView.centerView.setImageResource(2131231107);
                    clockView.setTicking(false);
                    int themeIndex = -1;
                    // Maps each built-in key to an index: keys 6 to 16 become 0 to 10, fifth
                    // becomes 11, third 12 and fourth 13; for example key 9 gives index 3.
                    switch (widgetClockThemeKey) {
                        case "kk_clock_theme_key_default_6":
                            themeIndex = 0;
                            break;
                        case "kk_clock_theme_key_default_7":
                            themeIndex = 1;
                            break;
                        case "kk_clock_theme_key_default_8":
                            themeIndex = 2;
                            break;
                        case "kk_clock_theme_key_default_9":
                            themeIndex = 3;
                            break;
                        case "kk_clock_theme_key_default_10":
                            themeIndex = 4;
                            break;
                        case "kk_clock_theme_key_default_11":
                            themeIndex = 5;
                            break;
                        case "kk_clock_theme_key_default_12":
                            themeIndex = 6;
                            break;
                        case "kk_clock_theme_key_default_13":
                            themeIndex = 7;
                            break;
                        case "kk_clock_theme_key_default_14":
                            themeIndex = 8;
                            break;
                        case "kk_clock_theme_key_default_15":
                            themeIndex = 9;
                            break;
                        case "kk_clock_theme_key_default_16":
                            themeIndex = 10;
                            break;
                        case "kk_clock_theme_key_default_fifth":
                            themeIndex = 11;
                            break;
                        case "kk_clock_theme_key_default_third":
                            themeIndex = 12;
                            break;
                        case "kk_clock_theme_key_default_fourth":
                            themeIndex = 13;
                            break;
                        default:
                            break;
                    }
                    // Each index sets its own dial, center and hand images; when a case sets a
                    // view to null or skips it, that view shows nothing from this theme.
                    switch (themeIndex) {
                        case 0:
                            clockView.dialView.setImageResource(2131231070);
                            clockView.centerView.setImageResource(2131231069);
                            clockView.hourHand.setImageResource(2131231071);
                            clockView.minuteHand.setImageResource(2131231072);
                            clockView.secondHand.setImageResource(2131231073);
                            // bringToFront puts a view above its siblings, so the last call wins:
                            // here the second hand ends on top, above the hour hand.
                            clockView.hourHand.bringToFront();
                            clockView.secondHand.bringToFront();
                            break;
                        case 1:
                            clockView.dialView.setImageResource(2131231074);
                            clockView.centerView.setImageResource(2131231075);
                            clockView.hourHand.setImageResource(2131231076);
                            clockView.minuteHand.setImageResource(2131231077);
                            // This theme has no second hand image, so the drawable is cleared
                            // rather than left from a previous theme.
                            clockView.secondHand.setImageDrawable(null);
                            break;
                        case 2:
                            clockView.dialView.setImageResource(2131231078);
                            clockView.centerView.setImageResource(2131231079);
                            clockView.hourHand.setImageResource(2131231080);
                            clockView.minuteHand.setImageResource(2131231081);
                            clockView.secondHand.setImageResource(2131231082);
                            break;
                        case 3:
                            clockView.dialView.setImageResource(2131231084);
                            clockView.centerView.setImageResource(2131231083);
                            clockView.hourHand.setImageResource(2131231085);
                            clockView.minuteHand.setImageResource(2131231086);
                            clockView.secondHand.setImageResource(2131231087);
                            clockView.hourHand.bringToFront();
                            clockView.secondHand.bringToFront();
                            break;
                        case 4:
                            clockView.dialView.setImageResource(2131231040);
                            clockView.centerView.setImageDrawable(null);
                            clockView.hourHand.setImageResource(2131231041);
                            clockView.minuteHand.setImageResource(2131231042);
                            clockView.secondHand.setImageResource(2131231043);
                            break;
                        case 5:
                            clockView.dialView.setImageResource(2131231044);
                            clockView.centerView.setImageDrawable(null);
                            clockView.hourHand.setImageResource(2131231045);
                            clockView.minuteHand.setImageResource(2131231046);
                            break;
                        case 6:
                            clockView.dialView.setImageResource(2131231047);
                            clockView.centerView.setImageDrawable(null);
                            clockView.hourHand.setImageResource(2131231048);
                            clockView.minuteHand.setImageResource(2131231049);
                            clockView.secondHand.setImageResource(2131231050);
                            break;
                        case 7:
                            // Offsets the hands by a share of the dial's measured size; a 200 by
                            // 200 dial gives a top margin of 16 and a left margin of 20, and an
                            // unmeasured dial gives 0 for both.
                            marginLayoutParams.topMargin = (int) (clockView.dialView.getMeasuredHeight() * 0.08f);
                            marginLayoutParams.leftMargin = (int) (clockView.dialView.getMeasuredWidth() * 0.1f);
                            clockView.dialView.setImageResource(2131231051);
                            clockView.centerView.setImageResource(2131231052);
                            clockView.hourHand.setImageResource(2131231053);
                            clockView.minuteHand.setImageResource(2131231054);
                            clockView.secondHand.setImageResource(2131231055);
                            break;
                        case 8:
                            clockView.dialView.setImageResource(2131231056);
                            clockView.centerView.setImageResource(2131231057);
                            clockView.hourHand.setImageResource(2131231058);
                            clockView.minuteHand.setImageResource(2131231059);
                            clockView.secondHand.setImageResource(2131231060);
                            break;
                        case 9:
                            clockView.dialView.setImageResource(2131231061);
                            clockView.centerView.setImageDrawable(null);
                            clockView.hourHand.setImageResource(2131231062);
                            clockView.minuteHand.setImageResource(2131231063);
                            clockView.secondHand.setImageDrawable(null);
                            break;
                        case 10:
                            // Moves the hands down by 13% of the dial height and shrinks them to
                            // 85%; a 200-pixel-high dial gives a top margin of 26.
                            marginLayoutParams.topMargin = (int) (clockView.dialView.getMeasuredHeight() * 0.13f);
                            clockView.handsLayout.setScaleX(0.85f);
                            clockView.handsLayout.setScaleY(0.85f);
                            clockView.dialView.setImageResource(2131231064);
                            clockView.centerView.setImageResource(2131231065);
                            clockView.hourHand.setImageResource(2131231066);
                            clockView.minuteHand.setImageResource(2131231067);
                            clockView.secondHand.setImageResource(2131231068);
                            break;
                        case 11:
                            clockView.dialView.setImageResource(2131231088);
                            clockView.centerView.setImageResource(2131231089);
                            clockView.hourHand.setImageResource(2131231090);
                            clockView.minuteHand.setImageResource(2131231091);
                            clockView.secondHand.setImageResource(2131231092);
                            // The minute hand is raised first and the hour hand second, so the
                            // hour hand ends up topmost.
                            clockView.minuteHand.bringToFront();
                            clockView.hourHand.bringToFront();
                            break;
                        case 12:
                            clockView.dialView.setImageResource(2131231106);
                            clockView.centerView.setImageResource(2131231107);
                            clockView.hourHand.setImageResource(2131231108);
                            clockView.minuteHand.setImageResource(2131231109);
                            clockView.secondHand.setImageDrawable(null);
                            // Only this built-in theme turns ticking on.
                            clockView.setTicking(true);
                            break;
                        case 13:
                            clockView.dialView.setImageResource(2131231097);
                            clockView.centerView.setImageResource(2131231098);
                            clockView.hourHand.setImageResource(2131231099);
                            clockView.minuteHand.setImageResource(2131231100);
                            clockView.secondHand.setImageResource(2131231101);
                            break;
                    }
                } else {
                    // Any other key is looked up in the separate clock theme package
                    try {
                        // A missing package throws NameNotFoundException, which the catch below
                        // handles by restoring the first default theme.
                        Context context = clockView.getContext().createPackageContext("com.kk.kkwidget.kkclockwidgettheme", 2);
                        if (context != null) {
                            Resources resources = context.getResources();
                            int keysId = resources.getIdentifier("widget_clock_style_list_key", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            int dialsId = resources.getIdentifier("widget_clock_style_list_dial", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            int hoursId = resources.getIdentifier("widget_clock_style_list_hour", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            int minutesId = resources.getIdentifier("widget_clock_style_list_minute", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            int secondsId = resources.getIdentifier("widget_clock_style_list_second", "array", "com.kk.kkwidget.kkclockwidgettheme");
                            // The dial, key, hour and minute arrays are all required; without any
                            // of them nothing is applied beyond the baseline reset. The
                            // second-hand array is optional.
                            if (dialsId != 0 && keysId != 0 && hoursId != 0 && minutesId != 0) {
                                String[] keys = resources.getStringArray(keysId);
                                TypedArray dials = resources.obtainTypedArray(dialsId);
                                TypedArray hours = resources.obtainTypedArray(hoursId);
                                TypedArray minutes = resources.obtainTypedArray(minutesId);
                                // Ticking is enabled exactly when the theme package has no
                                // second-hand array.
                                clockView.setTicking(secondsId == 0);
                                // The second-hand array is read only when seconds are shown and
                                // the package provides one; otherwise it stays null.
                                TypedArray seconds = !ClockView.hideSecondHand && secondsId != 0 ? resources.obtainTypedArray(secondsId) : null;
                                // The arrays are used only when the key, dial, hour and minute
                                // arrays have the same length, since one index is used across all
                                // of them.
                                if (keys.length == dials.length() && keys.length == hours.length() && keys.length == minutes.length()) {
                                    for (int index = 0; index < keys.length; index++) {
                                        // The first key equal to the chosen theme key gives the
                                        // index used for every drawable; with no match no images
                                        // change.
                                        if (TextUtils.equals(widgetClockThemeKey, keys[index])) {
                                            clockView.dialView.setImageDrawable(resources.getDrawable(dials.getResourceId(index, 0)));
                                            clockView.hourHand.setImageDrawable(resources.getDrawable(hours.getResourceId(index, 0)));
                                            clockView.minuteHand.setImageDrawable(resources.getDrawable(minutes.getResourceId(index, 0)));
                                            // A hidden second hand is INVISIBLE, so it still
                                            // keeps its place in the layout.
                                            clockView.secondHand.setVisibility(ClockView.hideSecondHand ? View.INVISIBLE : View.VISIBLE);
                                            if (!ClockView.hideSecondHand && seconds != null) {
                                                clockView.secondHand.setImageDrawable(resources.getDrawable(seconds.getResourceId(index, 0)));
                                            }
                                            break;
                                        }
                                    }
                                }
                                // The typed arrays are recycled whether or not a match was found;
                                // seconds is recycled only when it was obtained.
                                dials.recycle();
                                hours.recycle();
                                minutes.recycle();
                                if (seconds != null) {
                                    seconds.recycle();
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        // Falls back to the first default theme's images and stores its key, so
                        // later runs take the built-in first-theme branch instead of looking up
                        // the package again.
                        clockView.dialView.setImageResource(2131231093);
                        clockView.hourHand.setImageResource(2131231094);
                        clockView.minuteHand.setImageResource(2131231095);
                        clockView.secondHand.setImageResource(2131231096);
                        SettingData.setWidgetClockThemeKey(clockView.getContext(), "kk_clock_theme_key_default_first");
                    }
                }
                // Tinting applies only when the XDROID flag is set; the center view's filter is
                // cleared first so a tint from an earlier run is not kept.
                if (Utilities.IS_XDROID_LAUNCHER) {
                    clockView.centerView.clearColorFilter();
                    // An empty theme key clears every tint below; a non-empty key tints only when
                    // a color scheme is present.
                    if (!TextUtils.isEmpty(widgetClockThemeKey)) {
                        try {
                            if (clockView.colorScheme != null) {
                                // Dial and hands take colors by role from the scheme, surface for
                                // the dial and primary and secondary for the hands; any exception
                                // stops the tinting where it failed and is ignored.
                                clockView.dialView.setColorFilter(ComposeWidgetView.Companion.getColorByRole(clockView.colorScheme, "surface"));
                                clockView.centerView.setColorFilter((int) ((TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_6") || TextUtils.equals(widgetClockThemeKey, "kk_clock_theme_key_default_9")) ? ComposeWidgetView.Companion.getColorByRole(clockView.colorScheme, "on_secondary") : ComposeWidgetView.Companion.getColorByRole(clockView.colorScheme, "on_secondary")));
                                clockView.hourHand.setColorFilter(ComposeWidgetView.Companion.getColorByRole(clockView.colorScheme, "primary"));
                                clockView.minuteHand.setColorFilter(ComposeWidgetView.Companion.getColorByRole(clockView.colorScheme, "secondary"));
                            }
                        } catch (Exception ignored) {
                        }
                    } else {
                        // The second hand is not tinted or cleared in either path of this block.
                        clockView.dialView.clearColorFilter();
                        clockView.centerView.clearColorFilter();
                        clockView.hourHand.clearColorFilter();
                        clockView.minuteHand.clearColorFilter();
                    }
                }
                break;
            case 15:
                // Fields 10, 12 and 13 are HOUR (0 to 11), MINUTE and SECOND.
                int hour = Calendar.getInstance().get(10);
                int minute = Calendar.getInstance().get(12);
                int second = Calendar.getInstance().get(13);
                ClockImageWidget clockImageWidget = (ClockImageWidget) this.target;
                // The hour hand turns 30 degrees per hour, half a degree per minute and 1/120
                // degree per second; at 3:15:30 that is 90 + 7.5 + 0.25 = 97.75 degrees.
                clockImageWidget.hourHand.setRotation((second / 120.0f) + ((minute / 2.0f) + (hour * 30)));
                // The minute hand turns 6 degrees per minute plus a tenth of a degree per second;
                // at 15 minutes 30 seconds that is 90 + 3 = 93 degrees.
                clockImageWidget.minuteHand.setRotation((second / 10.0f) + (minute * 6));
                // The second hand steps 6 degrees per second, so 30 seconds is 180 degrees.
                clockImageWidget.secondHand.setRotation(second * 6);
                break;
            case 16:
                RippleDrawable2 rippleDrawable2 = (RippleDrawable2) this.target;
                // Progress is elapsed time over the duration, capped at 1; 150 ms into a 300 ms
                // ripple gives 0.5.
                float progress = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - rippleDrawable2.startTime)) / rippleDrawable2.duration);
                rippleDrawable2.progress = progress;
                // Full progress clears running, which stops the rescheduling below.
                if (progress == 1.0f) {
                    rippleDrawable2.running = false;
                }
                if (rippleDrawable2.running) {
                    // Schedules the drawable's own updater about 16 ms later, so this branch
                    // repeats once per frame while running.
                    rippleDrawable2.scheduleSelf(rippleDrawable2.updater, SystemClock.uptimeMillis() + 16);
                }
                // Invalidates on every run, so the frame with progress 1 is still drawn.
                rippleDrawable2.invalidateSelf();
                break;
            case 17:
                MPlayerView mPlayerView = (MPlayerView) ((DispatchTask) this.target).target;
                // The player is created once; when one already exists this branch does nothing.
                if (mPlayerView.mediaPlayer == null) {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    mPlayerView.mediaPlayer = mediaPlayer;
                    // Stream type 3 is the music stream.
                    mediaPlayer.setAudioStreamType(3);
                    mPlayerView.mediaPlayer.setScreenOnWhilePlaying(true);
                    // The view itself receives the prepared callback, which follows the
                    // prepareAsync call below.
                    mPlayerView.mediaPlayer.setOnPreparedListener(mPlayerView);
                    mPlayerView.mediaPlayer.setLooping(true);
                    // Waits until the renderer has created its surface
                    Surface surface = null;
                    // Blocks the running thread, checking every 30 ms, until the renderer has a
                    // surface; the loop leaves only once the surface is non-null.
                    while (true) {
                        Surface readySurface = mPlayerView.renderer.surface;
                        if (readySurface != null) {
                            surface = readySurface;
                            break;
                        } else {
                            try {
                                Thread.sleep(30L);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    try {
                        mPlayerView.mediaPlayer.setDataSource((String) null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The player draws onto the renderer's surface found above.
                    mPlayerView.mediaPlayer.setSurface(surface);
                    // Preparation finishes in the background and is reported to the view through
                    // its prepared listener.
                    mPlayerView.mediaPlayer.prepareAsync();
                    break;
                }
                break;
            case 18:
                ((ControlCenterPanel) this.target).binding.pressedView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                break;
            default:
                // Any id without its own case lands here, so the target must be a
                // PicMotionActivity.
                PicMotionActivity picMotionActivity = (PicMotionActivity) this.target;
                PicMotionController picMotionController = picMotionActivity.controller;
                PlayView playView = picMotionController.playView;
                // The displayed position is updated only while the play view is in mode 1.
                if (playView.mode == 1) {
                    PicMotionState picMotionState = picMotionController.surfaceView.renderer.state;
                    // The position is the renderer's progress minus 0.2, clamped at 0, times the
                    // length; position 0.7 with length 1000 gives 500, and position 0.1 gives 0.
                    int max = Math.max(0, (int) (Math.max(0.0f, picMotionState.position - 0.2f) * picMotionState.length));
                    int maxProgress = playView.duration;
                    // The value is capped at the play view's duration, so with duration 400 the
                    // 500 above becomes 400.
                    if (max > maxProgress) {
                        max = maxProgress;
                    }
                    playView.position = Math.max(max, 0);
                    playView.invalidate();
                }
                // Posts the activity's progress updater 300 ms later on every run, including when
                // the mode is not 1, so the updates keep repeating.
                picMotionActivity.handler.postDelayed(picMotionActivity.progressUpdater, 300L);
                break;
        }
    }
}
