/*
 * Shows a month grid of the current month, the day number and month name, and up to a handful of
 * today's calendar events inside a launcher widget. When the window becomes visible,
 * onWindowVisibilityChanged rebuilds the day cells and calls updateData, which passes local
 * midnight to refreshCalendar. refreshCalendar shows a permission prompt if calendar access is
 * missing; otherwise it hands the date on so that loadEvents can fill the shared events list off
 * the UI thread. onMeasure sizes the grid cells and event rows from the container size and the
 * number of day cells. Both adapters re-read these sizes when they change.
 */
package app.widget;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.iy;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.PermissionHelper;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.widget.OSBasicWidget;

import datetime.DateTime;
import recurrence.InvalidRecurrenceRuleException;
import recurrence.RecurrenceIterator;
import recurrence.RecurrenceRule;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public final class CalendarWidget extends OSBasicWidget implements View.OnClickListener {

    /**
     * Set to the day of month each time the window becomes visible; todayCopy always receives the
     * same value.
     */
    public int today = 0;
    public int todayCopy = 0;

    public Typeface typeface;
    public TextView monthView;
    public TextView dayView;
    public RecyclerView eventList;
    public RecyclerView dayGrid;
    public TextView permissionView;
    public View contentView;
    /**
     * Natural height of the inflated layout, taken once in init; onMeasure first measures the
     * widget at exactly this height.
     */
    public int headerHeight;
    /**
     * Recomputed on every measure pass; a change in cellHeight or rowHeight makes onMeasure
     * re-notify the matching adapter.
     */
    public int cellWidth = 0;
    public int cellHeight = 0;
    public int rowHeight = 0;

    public CalendarWidget(Context context) {
        super(context, null);
    }

    /**
     * Seven weekday labels followed by one string per grid cell, either empty or a day number; its
     * size decides whether the grid has six or seven rows.
     */
    public final ArrayList dayCells = new ArrayList<String>();
    /**
     * Replaced as a whole under its own lock at the end of loadEvents, which runs off the UI
     * thread.
     */
    public final ArrayList events = new ArrayList<CalendarEvent>();

    public DayGridAdapter dayAdapter;
    public EventListAdapter eventAdapter;

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.calendar);
    }

    @Override
    public final void init() {
        super.init();
        mWidgetContainer.fixedWidth = -0x1;
        mWidgetContainer.fixedHeight = -0x1;

        final Context context = mLauncher;
        LayoutInflater.from(context).inflate(R.layout.widget_calendar, mWidgetContainer);

        // A spec of 0 is MeasureSpec.UNSPECIFIED for both axes, so the container reports the
        // natural height of the inflated layout.
        mWidgetContainer.measure(0x0, 0x0);
        headerHeight = mWidgetContainer.getMeasuredHeight();

        contentView = findViewById(R.id.content);
        monthView = findViewById(R.id.month);
        dayView = findViewById(R.id.date);
        permissionView = findViewById(R.id.permission);

        typeface = Typeface.createFromAsset(
                context.getAssets(), "fonts/Aileron-Bold.ttf");

        if (dayView != null)
            dayView.setTypeface(typeface);

        eventList = findViewById(R.id.event_list);
        dayGrid = findViewById(R.id.days);

        // Seven columns, one for each weekday label in dayCells.
        final DayGridLayoutManager dayLayout = new DayGridLayoutManager(getContext(), 7);
        dayAdapter = new DayGridAdapter(this);
        dayGrid.setLayoutManager(dayLayout);
        dayGrid.setAdapter(dayAdapter);

        eventAdapter = new EventListAdapter(this);
        final EventLayoutManager layout = new EventLayoutManager(this, getContext());
        eventList.setLayoutManager(layout);
        eventList.setAdapter(eventAdapter);

        // The header title is hidden; tapping the permission text goes to onClick, which asks for
        // READ_CALENDAR.
        mWidgetTitleView.setVisibility(GONE);
        permissionView.setOnClickListener(this);
    }

    @Override
    public final void updateData() {
        // Drops the milliseconds and then zeroes the local hour, minute and second, giving local
        // midnight. For example, 1700000123456 becomes 1700000123000 before the time fields are
        // cleared.
        final Date date = new Date(System.currentTimeMillis() / 1000L * 1000L);
        date.setHours(0x0);
        date.setMinutes(0x0);
        date.setSeconds(0x0);
        refreshCalendar(date.getTime());
    }

    public final void refreshCalendar(final long date) {

        // A result other than 0 means calendar access is not granted; the prompt stays visible and
        // no events are loaded.
        if (Utilities.ATLEAST_MARSHMALLOW
                && (PermissionHelper.checkCalendarPermission(getContext()) != 0x0)) {

            if (permissionView != null) {
                permissionView.setVisibility(VISIBLE);
            }
            return;
        }

        // Once access is granted, the prompt is taken out of its parent and the field is cleared,
        // so later calls skip this step.
        if (Utilities.ATLEAST_MARSHMALLOW && permissionView != null) {

            final ViewGroup parent = (ViewGroup) permissionView.getParent();
            if (parent != null) {
                parent.removeView(permissionView);
                permissionView = null;
            }
        }

        com.bumptech.glide.g.F(new iy(this, date, 1), new androidx.activity.result.a_2(this, 3));
    }

    // Reads today's events from the calendar provider; runs off the UI thread.
    public static void loadEvents(final CalendarWidget widget, final long date) {
        // Any exception ends the load, leaves events as it was, and produces no error.
        try {
            final ArrayList<CalendarEvent> list = new ArrayList<>();
            // The first clause keeps every row whose rrule differs from "0". Rows with a NULL
            // rrule compare as unknown in SQL, so they match only through the second clause, which
            // keeps single events lying fully inside the 24-hour window that starts at date.
            String selection = "rrule != ? or (" +
                    CalendarContract.Events.DTSTART + " >= ? and " +
                    CalendarContract.Events.DTEND + " <= ? )";
            String[] selectionArgs = new String[] { "0", date + "", (date + 86400000L) + "" };

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.HOUR_OF_DAY, 0x8);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            String[] projection = new String[] {
                    CalendarContract.Events.TITLE, CalendarContract.Events.CALENDAR_COLOR,
                    CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND,
                    CalendarContract.Events.RRULE, CalendarContract.Events.DURATION
            };

            Cursor cursor = null;
            Cursor cursor2 = null;
            // On Android R and later, the selection, its arguments and the title sort order are
            // passed as query-argument Bundle keys rather than as separate query parameters.
            if (Utilities.ATLEAST_R) {
                final ContentResolver contentResolver = widget.getContext().getContentResolver();
                final Bundle args = new Bundle();
                args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
                args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
                args.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, CalendarContract.Events.TITLE);

                final Uri uri = android.provider.CalendarContract.Events.CONTENT_URI.buildUpon().build();
                cursor = com.google.android.gms.internal.ads.b_2.c(contentResolver, uri, projection, args);
                // Realme devices also keep events in the ColorOS calendar provider
                if ("realme".equalsIgnoreCase(Build.BRAND)) {
                    final Uri uri2 = Uri.parse("content://com.coloros.calendar/events").buildUpon()
                            .build();
                    // Reads with the same projection and arguments; this cursor is handled by the
                    // second loop.
                    cursor2 = com.google.android.gms.internal.ads.b_2.c(contentResolver, uri2, projection, args);
                }

            } else {
                cursor = widget.getContext().getContentResolver().query(
                        android.provider.CalendarContract.Events.CONTENT_URI,
                        projection, selection, selectionArgs,
                        CalendarContract.Events.TITLE);
            }

            // Column indexes follow the projection order: title, color, start, end, rrule,
            // duration.
            if (cursor != null) {
                DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

                while (cursor.moveToNext()) {
                    String title = cursor.getString(0);
                    String color = cursor.getString(1);
                    long start = cursor.getLong(2);
                    long end = cursor.getLong(3);
                    String periodic = cursor.getString(4);
                    String duration = cursor.getString(5);

                    SimpleDateFormat sdF = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH);
                    Date startDate = new Date(start);
                    String startStr = sdF.format(startDate);

                    if (TextUtils.isEmpty(title)) {
                        continue;
                    }

                    String time;
                    if (TextUtils.isEmpty(periodic)) {
                        // No time range is shown for an event that starts at or before midnight,
                        // has zero length, or lasts exactly one day. An event from 09:00 to 10:30
                        // gets "09:00 - 10:30".
                        if (start <= date || start == end || (end - start) == 86400000L) {
                            time = null;
                        } else {
                            time = timeFormat.format(new Date(start)) + " - " +
                                    timeFormat.format(new Date(end));
                        }
                    } else {
                        try {
                            // For a recurring event, the iterator starts at the original start and
                            // is fast-forwarded to midnight. The first occurrence from there
                            // replaces start.
                            RecurrenceRule rule = new RecurrenceRule(periodic);
                            DateTime startTime = new DateTime(start);
                            RecurrenceIterator iterator = rule.iterator(startTime);
                            iterator.fastForward(date);

                            // An iterator whose nextInstance is Long.MIN_VALUE after
                            // fast-forwarding gives no occurrence, so the row is dropped.
                            if (iterator.nextInstance == Long.MIN_VALUE) {
                                continue;
                            }

                            DateTime nextDate = iterator.next();
                            long s = nextDate.getTimestamp();

                            Date today = new Date(date);
                            today.setHours(0x0);
                            start = s;
                            // The occurrence is kept only if it lies between midnight and one day
                            // after midnight.
                            long ended = today.getTime() + 86400000L;
                            if (start < date || start > ended) {
                                continue;
                            }

                            if (!TextUtils.isEmpty(duration)) {
                                // The end is derived from the duration column, not from DTEND. For
                                // example, "PT1H30M" gives 5400 s, so an occurrence at 09:00 shows
                                // "09:00 - 10:30".
                                int seconds = parseDuration(duration);

                                long durationTime = (long) seconds * 1000L;
                                end = start + durationTime;
                                time = timeFormat.format(new Date(start)) + " - " + timeFormat.format(new Date(end));
                            } else {
                                time = null;
                            }
                        } catch (InvalidRecurrenceRuleException e) {
                            continue;
                        }
                    }
                    list.add(new CalendarEvent(title, time, color, start));
                    // Reading stops once the list holds five or more entries.
                    if (list.size() >= 0x5) {
                        break;
                    }
                }
                cursor.close();
            }
            // Same filtering and formatting as the first loop, applied to the second provider's
            // rows. It adds to the same list and uses the same size check.
            if (cursor2 != null) {
                DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

                while (cursor2.moveToNext()) {
                    String title = cursor2.getString(0);
                    String color = cursor2.getString(1);
                    long start = cursor2.getLong(2);
                    long end = cursor2.getLong(3);
                    String periodic = cursor2.getString(4);
                    String duration = cursor2.getString(5);

                    SimpleDateFormat sdF = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH);

                    if (TextUtils.isEmpty(title)) {
                        continue;
                    }

                    String time;
                    if (TextUtils.isEmpty(periodic)) {
                        if (start <= date || start == end || (end - start) == 0x5265C00L) {
                            time = null;
                        } else {
                            time = timeFormat.format(new Date(start)) + " - " +
                                    timeFormat.format(new Date(end));
                        }
                    } else {
                        try {
                            RecurrenceRule rule = new RecurrenceRule(periodic);
                            DateTime startTime = new DateTime(start);
                            RecurrenceIterator iterator = rule.iterator(startTime);
                            iterator.fastForward(date);

                            if (iterator.nextInstance == Long.MIN_VALUE) {
                                continue;
                            }

                            DateTime nextDate = iterator.next();
                            long s = nextDate.getTimestamp();

                            Date today = new Date(date);
                            today.setHours(0x0);

                            start = s;

                            // Skip occurrences that do not fall on the requested day
                            long ended = today.getTime() + 0x5265C00L;
                            if (start < date || start > ended) {
                                continue;
                            }

                            if (!TextUtils.isEmpty(duration)) {
                                int dur = parseDuration(duration);

                                long durationTime = (long) dur * 1000L;
                                end = start + durationTime;
                                time = timeFormat.format(new Date(start)) + " - " + timeFormat.format(new Date(end));
                            } else {
                                time = null;
                            }
                        } catch (InvalidRecurrenceRuleException e) {
                            continue;
                        }
                    }

                    list.add(new CalendarEvent(title, time, color, start));
                    if (list.size() >= 0x5) {
                        break;
                    }
                }
                cursor2.close();
            }

            final Launcher main = widget.mLauncher;

            // With no events, one placeholder carrying the empty-state text is added, so the list
            // never ends up empty after a successful load.
            if (list.size() == 0) {
                final Resources resources = widget.getResources();
                String observation = resources.getString(R.string.event_empty);
                CalendarEvent event = new CalendarEvent();
                event.title = observation;
                list.add(event);
                main.runOnUiThread(() -> {
                    widget.eventList.smoothScrollToPosition(0x1);
                });
            } else {
                main.runOnUiThread(() -> {
                    widget.eventList.scrollToPosition(0x0);
                });
            }

            // Sorting happens after the placeholder is added. The shared list is then swapped in
            // under its lock so that readers on other threads never see it half-filled.
            Collections.sort(list, new EventComparator(0));
            synchronized (widget.events) {
                widget.events.clear();
                widget.events.addAll(list);
            }
        } catch (Exception w) {
        }
    }

    /**
     * These three accessors all return the same launcher.
     */
    public static Launcher getLauncher(final CalendarWidget widget) {
        return widget.mLauncher;
    }

    public static Launcher getLauncherCopy(final CalendarWidget widget) {
        return widget.mLauncher;
    }

    public static Launcher getLauncherRef(final CalendarWidget widget) {
        return widget.mLauncher;
    }

    /**
     * Builds an androidx.activity.m_2 from the widget and 0x14 and posts it to the launcher's UI
     * thread.
     */
    public static void postUpdate(final CalendarWidget dx) {
        final androidx.activity.m_2 b = new androidx.activity.m_2(dx, 0x14);
        dx.mLauncher
                .runOnUiThread(b);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // The widget is first measured at exactly the header height, and the container is then
        // sized from that result.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));

        final int in = getMeasuredHeight();
        final int mut = getMeasuredWidth();

        final android.widget.FrameLayout.LayoutParams r = (FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams();
        r.height = in;
        r.width = mut - getPaddingLeft() - getPaddingRight();
        r.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        final int widthSpec = MeasureSpec.makeMeasureSpec(r.width, MeasureSpec.EXACTLY);
        final ViewGroup.LayoutParams p = mWidgetContainer.getLayoutParams();
        final int h = p.height;
        final int w = p.width;

        // Both the cells and the rows use 88% of the available space.
        final double f = 0.88D;
        int v1 = cellHeight;
        // Half the container width is split across seven columns. For example, w = 1000 gives 500
        // × 0.88 / 7 = 62.
        cellWidth = (int) ((w / 0x2) * f / (float) 0x7);
        final int c = dayCells.size();
        final double d = ((double) h) * f - monthView.getMeasuredHeight();
        // Seven rows are used when dayCells has more than 42 entries (the 7 labels plus more than
        // five weeks of cells), otherwise six. For example, h = 400 and a month label of 40 give
        // (352 − 40) / 6 = 52.
        cellHeight = (int) (d / (c > 0x2a ? 0x7 : 0x6));
        int i = 0x0;
        // Cells may not be narrower than they are tall; grow the widget instead
        if (cellHeight < cellWidth) {
            // Continuing the example, (62 − 52) × 6 = 60 extra pixels are needed, and cells become
            // 62 tall and 62 wide.
            i = (cellWidth - cellHeight) * (c > 0x2a ? 0x7 : 0x6);
            cellHeight = cellWidth;
        }

        // The height starts again from the measured value on each pass, so the extra height does
        // not build up across passes.
        p.height = h + i;
        final int heightSpec = MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY);
        mWidgetContainer.measure(widthSpec, heightSpec);
        contentView.measure(widthSpec, heightSpec);
        int v = rowHeight;
        // Four event rows share 88% of the final height. For example, 460 gives 101.
        rowHeight = (int) (p.height * f / 0x4);

        // Adapters are re-notified only when a size actually changed, so repeated measure passes
        // do not rebind every cell.
        if (v1 != cellHeight) {
            if (dayAdapter != null) {
                dayAdapter.notifyDataSetChanged();
            }
        }
        if (v != rowHeight) {
            if (eventAdapter != null) {
                eventAdapter.notifyDataSetChanged();
            }
        }
        setMeasuredDimension(mut, p.height);
    }

    @Override
    public final void onClick(final View view) {
        final Launcher launcher = mLauncher;

        // Without access, READ_CALENDAR is requested and this widget is recorded on the launcher.
        // Only with access does a tap open the calendar app, and a failure to start it is ignored.
        if (Utilities.ATLEAST_MARSHMALLOW && PermissionHelper.checkLauncherCalendarPermission(launcher) != 0x0) {
            PermissionHelper.requestLauncherPermissions(launcher, new String[] {
                    Manifest.permission.READ_CALENDAR
            });
            launcher.mPermissionReqBaseView = this;
            return;
        }

        try {
            final Intent intent = UIUtil.getCalenderIntent(launcher.getPackageManager());
            launcher.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onWindowVisibilityChanged(final int visibility) {

        // Rebuilds the grid and reloads events each time the window becomes visible, so a new day
        // or month appears after the widget is shown again.
        if (visibility == VISIBLE) {

            final Calendar calendar = Calendar.getInstance();
            today = calendar.get(Calendar.DAY_OF_MONTH);
            todayCopy = today;

            final int month = calendar.get(Calendar.MONTH);
            final int weekday = calendar.get(Calendar.DAY_OF_WEEK);

            if (dayView != null) {
                dayView.setText(today + "");
            }

            final String[] months = {
                    "JANUARY", "FEBRUARY", "MARCH",
                    "APRIL", "MAY", "JUNE", "JULY", "AUGUST",
                    "SEPTEMBER", "OCTOBER", "NOVEMBER", "DECEMBER"
            };

            // Guards the array index; Calendar.MONTH runs from 0 to 11.
            if (month < 0xc) {
                monthView.setText(months[month]);
            }

            // The first seven cells are the Sunday-first weekday labels.
            dayCells.clear();
            dayCells.add("S");
            dayCells.add("M");
            dayCells.add("T");
            dayCells.add("W");
            dayCells.add("T");
            dayCells.add("F");
            dayCells.add("S");

            // Weekday offset of the first day of the month
            final int z = (weekday - (today % 0x7) + 0x7) % 0x7;
            final int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            // Cell indexes start after the seven labels. Cells before z + 7 are blanks that push
            // day 1 into its weekday column. After that come the days 1 to max, and any remaining
            // cells up to Count stay blank.
            int i = 0x7;
            int L = max + z;
            int Count = androidx.slice.compat.a_2.A(L / 0x7, ((L % 0x7) > 0) ? 1 : 0, 0x7, 0x7);
            int m = (z <= 0) ? 0x1 : ((z < 0x7) ? 0x1 : 0x1);
            while (i < Count) {

                // For example, if today is Wednesday the 15th, z = (4 − 1 + 7) % 7 = 3, so three
                // blanks come before day 1 in the Wednesday column.
                if ((i < z + 0x7) || (m > max)) {
                    dayCells.add("");
                    i++;
                    continue;
                } else {
                    dayCells.add(m + "");
                    m++;
                    i++;
                }
            }

            // The grid is redrawn before events are reloaded through updateData.
            dayAdapter.notifyDataSetChanged();
            updateData();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    // Converts a duration such as P1DT2H30M15S into seconds
    public static int parseDuration(String duration) {
        // Strings shorter than three characters give 0.
        if (duration.length() < 3) {
            return 0;
        }
        if (duration.startsWith("P")) {
            duration = duration.substring(1);
        }

        int days = 0;
        int weeks = 0;
        int hours = 0;
        int minutes = 0;
        int seconds = 0;

        // A number that fails to parse is printed, and the total is then built from whatever
        // fields were read before it.
        try {
            // When a T is present, a day count is read only if D comes directly before it.
            // Everything after T is then parsed for hours, minutes and seconds.
            int nextTPos = duration.indexOf("T");
            if (nextTPos >= 0) {
                if (nextTPos > 0 && duration.charAt(nextTPos - 1) == 'D') {
                    days = Integer.parseInt(duration.substring(0, nextTPos - 1));
                }
                if (nextTPos == duration.length() - 1) {
                    return days * 24 * 60 * 60;
                }
                duration = duration.substring(nextTPos + 1);
            } else {
                int nextDPos = duration.indexOf("D");
                if (nextDPos > 0) {
                    days = Integer.parseInt(duration.substring(0, nextDPos));
                    if (nextDPos == duration.length() - 1) {
                        return days * 24 * 60 * 60;
                    }
                    duration = duration.substring(nextDPos + 1);
                }
            }

            // Weeks count as seven days each. For example, "P2W" gives 14 × 86400 = 1209600.
            int nextWPos = duration.indexOf("W");
            if (nextWPos > 0) {
                weeks = Integer.parseInt(duration.substring(0, nextWPos));
                if (nextWPos == duration.length() - 1) {
                    return (days + (7 * weeks)) * 24 * 60 * 60;
                }
                duration = duration.substring(nextWPos + 1);
            }

            int nextHPos = duration.indexOf("H");
            if (nextHPos > 0) {
                hours = Integer.parseInt(duration.substring(0, nextHPos));
                if (nextHPos == duration.length() - 1) {
                    return (days + (7 * weeks)) * 24 * 60 * 60 + (hours * 60 * 60);
                }
                duration = duration.substring(nextHPos + 1);
            }

            int nextMPos = duration.indexOf("M");
            if (nextMPos > 0) {
                minutes = Integer.parseInt(duration.substring(0, nextMPos));
                // Each unit returns early when it ends the string, so a trailing field does not
                // leave an empty remainder to search.
                if (nextMPos >= duration.length() - 1) {
                    return (days + (7 * weeks)) * 24 * 60 * 60 + (hours * 60 * 60) + (minutes * 60);
                }
                duration = duration.substring(nextMPos + 1);
            }

            int nextSPos = duration.indexOf("S");
            if (nextSPos > 0) {
                seconds = Integer.parseInt(duration.substring(0, nextSPos));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, "P1DT2H30M15S" gives 86400 + 7200 + 1800 + 15 = 95415.
        int totalDurationInSeconds = (days + (7 * weeks)) * 24 * 60 * 60 +
                (hours * 60 * 60) +
                (minutes * 60) +
                seconds;

        return totalDurationInSeconds;
    }
}
