/*
 * Covers built-in widgets stored as favorites rows: how kind and size load back, which view each
 * kind makes, and the calendar's permission request and month view. It also covers the search
 * bar's confirm dialog, the compose widget's style sheet served from a local file server, and the
 * clocks. The tests write rows through storeBuiltIn after a first startLauncher, then start or
 * build another launcher that binds them; shown finds the resulting view on the workspace pages.
 * EventsProvider is a static fake calendar provider whose rows the month test sets before
 * registering it.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Built-in widgets: a built-in widget stored in the favorites table is loaded back with its kind and size, and
 * is not taken for an app widget of the same number. */
@RunWith(RobolectricTestRunner.class)
public class ComposeWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A built-in widget row of the given kind and size, stored on the first page at cell (0, y). */
    private LauncherAppWidgetInfo storeBuiltIn(int kind, int spanX, int spanY, int y) {
        // The kind is passed as the widget id, so appWidgetId holds the kind, as the first test
        // reads back 8022.
        LauncherAppWidgetInfo widget = new LauncherAppWidgetInfo(kind, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
        widget.spanX = spanX;
        widget.spanY = spanY;
        // The arguments after the container are page 0, column 0 and row y; callers start a
        // launcher before calling this.
        LauncherModel.addItemToDatabase(context, widget, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, y);
        return widget;
    }

    @Test
    public void aStoredBuiltInWidgetLoadsBackWithItsKindAndSizeAndIsNoAppWidget() {
        startLauncher();
        LauncherAppWidgetInfo calendar = storeBuiltIn(8022, 4, 2, 0);

        // An app widget that happens to have the same number as the built-in widget's kind.
        android.appwidget.AppWidgetProviderInfo provider = new android.appwidget.AppWidgetProviderInfo();
        provider.provider = new android.content.ComponentName("com.example.clock", "com.example.clock.Widget");
        // An app widget bound under id 8022 as well; since no AppWidgetHostView may appear, the
        // built-in row must not be taken for it.
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(8022, provider);

        Launcher launcher = startLauncher();
        Workspace workspace = launcher.getWorkspace();
        for (int p = 0; p < workspace.getChildCount(); p++) {
            android.view.ViewGroup page = (android.view.ViewGroup) workspace.getChildAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                assertFalse(page.getChildAt(i) instanceof AppWidgetHostView);
            }
        }
        // Looked up by the stored row's id in the loader's item map.
        ItemInfo loaded = LauncherModel.sBgDataModel.itemsIdMap.get(calendar.id);
        assertTrue(loaded instanceof LauncherAppWidgetInfo);
        assertEquals(8022, ((LauncherAppWidgetInfo) loaded).appWidgetId);
        assertEquals(LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET, loaded.itemType);
        assertEquals(4, loaded.spanX);
        assertEquals(2, loaded.spanY);
    }

    /** The launcher's start makes a stored built-in row's view through the built-in widget host. */
    @Test
    public void storedBuiltInWidgetsShowOnTheHomeScreen() {
        startLauncher();
        storeBuiltIn(8022, 4, 2, 0);
        storeBuiltIn(8090, 2, 2, 2);

        // Kinds 8022 and 8090 must show as CalendarWidget and ClockView; every child's class is
        // collected so that a failure message lists what did show.
        Workspace workspace = startLauncher().getWorkspace();
        java.util.List<Class<?>> shown = new java.util.ArrayList<>();
        for (int p = 0; p < workspace.getChildCount(); p++) {
            android.view.ViewGroup page = (android.view.ViewGroup) workspace.getChildAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                shown.add(page.getChildAt(i).getClass());
            }
        }
        assertTrue(shown.toString(), shown.contains(app.calendar.CalendarWidget.class));
        assertTrue(shown.toString(), shown.contains(com.welrovan.os14.widget.clock.ClockView.class));
    }

    /** A tap on the calendar widget's schedule without calendar access asks the launcher for it. */
    @Test
    public void tappingTheCalendarWithoutAccessAsksForIt() {
        startLauncher();
        storeBuiltIn(8022, 4, 2, 0);
        Launcher launcher = startLauncher();
        Workspace workspace = launcher.getWorkspace();
        app.calendar.CalendarWidget calendar = null;
        for (int p = 0; p < workspace.getChildCount(); p++) {
            android.view.ViewGroup page = (android.view.ViewGroup) workspace.getChildAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                if (page.getChildAt(i) instanceof app.calendar.CalendarWidget) {
                    calendar = (app.calendar.CalendarWidget) page.getChildAt(i);
                }
            }
        }
        // READ_CALENDAR is not granted here, so the tap must request it, and the launcher records
        // the asking widget in mPermissionReqBaseView.
        calendar.findViewById(R.id.calendar_widget_schedule_view).performClick();
        assertEquals(android.Manifest.permission.READ_CALENDAR,
                shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(calendar, launcher.mPermissionReqBaseView);
    }

    /** The first shown view of this class on the home screen's pages. */
    private static <T> T shown(Launcher launcher, Class<T> type) {
        Workspace workspace = launcher.getWorkspace();
        for (int p = 0; p < workspace.getChildCount(); p++) {
            android.view.ViewGroup page = (android.view.ViewGroup) workspace.getChildAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                // The first match in page order is returned, or null; callers dereference the
                // result, so a missing view fails with a NullPointerException.
                if (type.isInstance(page.getChildAt(i))) return type.cast(page.getChildAt(i));
            }
        }
        return null;
    }

    /** A long press on the desktop search bar asks first; cancel only closes, "continue" opens the search. */
    @Test
    public void aLongPressOnTheSearchBarAsksBeforeTheSearchOpens() {
        startLauncher();
        storeBuiltIn(8081, 4, 1, 0);
        Launcher launcher = startLauncher();
        // The search bar is the first child of the view shown for kind 8081.
        android.view.View bar = shown(launcher, preference.PreferenceHelper.class).getChildAt(0);
        // Drains every intent started during startup, so the null check after cancel sees only
        // what the long press started.
        while (shadowOf(launcher).getNextStartedActivity() != null) { }

        bar.performLongClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button cancels: the dialog closes and nothing is started; the second long
        // press confirms with the positive button.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        StartLauncher.settle();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());

        bar.performLongClick();
        dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StartLauncher.settle();
        assertEquals(com.example.search.SearchActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** A tap on the compose widget opens its style sheet with the served styles; the tapped style is kept for
     * the widget's id and is the widget's style on the next start. */
    @Test
    public void theComposeWidgetsStyleSheetListsTheServedStylesAndKeepsTheChosenOne() throws Exception {
        // A temp directory holds the style list JSON with two nodes, classic and mono; it is
        // served by a FileServer whose address is put into ServerAddress.SETTING.
        java.io.File root = java.nio.file.Files.createTempDirectory("compose").toFile();
        new java.io.File(root, "compose").mkdirs();
        java.nio.file.Files.write(new java.io.File(root, "compose/compose_widget_config.json").toPath(),
                ("{\"version\":\"1\",\"nodes\":[{\"name\":\"classic\",\"download_url\":\"\"},"
                        + "{\"name\":\"mono\",\"download_url\":\"\"}]}").getBytes("UTF-8"));
        fileserver.FileServer server = new fileserver.FileServer(root, 0);
        System.setProperty(com.lib.request.ServerAddress.SETTING, server.address());
        // The finally block clears the property and stops the server even when an assertion fails,
        // so later tests do not point at a stopped server.
        try {
            startLauncher();
            LauncherAppWidgetInfo row = storeBuiltIn(8032, 4, 2, 0);
            Launcher launcher = startLauncher();
            shown(launcher, com.welrovan.os14.launcher.widget.ComposeWidgetView.class).performClick();
            StartLauncher.settle();
            com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragment sheet =
                    (com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragment)
                            launcher.getSupportFragmentManager().findFragmentByTag("compose_widget_style");
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView)
                    ((android.view.ViewGroup) sheet.requireView()).getChildAt(0);
            // The styles arrive later, so this polls up to 100 times with 50 ms sleeps (about five
            // seconds) until both served nodes are listed.
            for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
                Thread.sleep(50);
                StartLauncher.settle();
            }
            assertEquals(2, list.getAdapter().getItemCount());
            // Measured and laid out so that the list binds view holders; adapter position 1 is the
            // second node, mono.
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            StartLauncher.settle();
            assertEquals("mono", com.bumptech.glide.e_2.C(context, (int) row.id)); // kept for this widget (its row id)
            // A fresh launcher start must bind the widget with the kept style.
            assertEquals("mono", shown(startLauncher(), com.welrovan.os14.launcher.widget.ComposeWidgetView.class).widgetType);
        } finally {
            System.clearProperty(com.lib.request.ServerAddress.SETTING);
            server.stop();
        }
    }

    /** The calendar provider's events (title, colour, start, end): those in the query's window (start >= ?, end <= ?). */
    public static class EventsProvider extends android.content.ContentProvider {
        /**
         * Set by the test before the provider is registered; each row holds title, colour string,
         * start millis and end millis, and MatrixCursor.addRow needs the projection to have
         * exactly four columns.
         */
        static Object[][] rows;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (Object[] row : rows) {
                // args[0] and args[1] are the window's start and end in millis; a row passes only
                // if it starts at or after the first and ends at or before the second, and the
                // uri, selection and sort are ignored.
                if ((long) row[2] >= Long.parseLong(args[0]) && (long) row[3] <= Long.parseLong(args[1])) cursor.addRow(row);
            }
            return cursor;
        }
    }

    /** With calendar access the month widget marks today and lists the week's events (not those ending later); a tap
     * opens the calendar. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMonthCalendarMarksTodayAndListsTheEvents() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        // Dentist starts in an hour and Holiday a week later; only Dentist is expected in the
        // window the widget asks for.
        long start = System.currentTimeMillis() + 3600_000L;
        long nextWeek = start + 7 * 86400_000L;
        EventsProvider.rows = new Object[][]{{"Dentist", "-16776961", start, start + 1800_000L},
                {"Holiday", "-16776961", nextWeek, nextWeek + 1800_000L}};
        // Registered under the com.android.calendar authority, so the widget's calendar queries
        // reach EventsProvider.
        org.robolectric.Robolectric.setupContentProvider(EventsProvider.class, "com.android.calendar");
        startLauncher();
        storeBuiltIn(8022, 4, 2, 0);
        Launcher launcher = startLauncher();
        app.calendar.CalendarWidget calendar = shown(launcher, app.calendar.CalendarWidget.class);
        // The launcher's window comes into view (Robolectric leaves it GONE): the widget fills in.
        launcher.getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.VISIBLE);
        // Events arrive later, so this polls up to 100 times with 20 ms sleeps, idling the main
        // looper until the list fills.
        for (int i = 0; i < 100 && calendar.events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals("Dentist", ((app.calendar.EventItem) calendar.events.get(0)).title);
        assertEquals(1, calendar.events.size());
        // Laid out on the screen: every cell of the grid (day names first) and the event row show, the month clear of them.
        android.view.View decor = launcher.getWindow().getDecorView();
        // Measured and laid out twice, idling in between, so that layout work posted by the first
        // pass has run before any position is read.
        for (int i = 0; i < 2; i++) {
            decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 720, 1280);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        int drawn = 0;
        for (int i = 0; i < calendar.dayGrid.getChildCount(); i++) {
            android.view.View cellView = calendar.dayGrid.getChildAt(i);
            // A cell counts as drawn only if it has a size and its bottom lies inside the grid, so
            // clipped rows make the count fall short of cells.
            if (cellView.getWidth() > 0 && cellView.getHeight() > 0 && cellView.getBottom() <= calendar.dayGrid.getHeight()) drawn++;
        }
        assertEquals(calendar.cells.size(), drawn);
        android.graphics.Rect month = new android.graphics.Rect();
        android.graphics.Rect grid = new android.graphics.Rect();
        android.graphics.Rect list = new android.graphics.Rect();
        calendar.monthLabel.getGlobalVisibleRect(month);
        calendar.dayGrid.getGlobalVisibleRect(grid);
        calendar.eventList.getGlobalVisibleRect(list);
        // The month label must have height and overlap neither the grid nor the event list.
        assertTrue(month.toString(), month.height() > 0 && !android.graphics.Rect.intersects(month, grid) && !android.graphics.Rect.intersects(month, list));
        assertTrue(list.toString(), calendar.eventList.getChildCount() == 1 && calendar.eventList.getChildAt(0).getHeight() > 0);

        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        assertEquals("" + today, calendar.dayLabel.getText().toString());
        int todayCell = calendar.cells.indexOf("" + today);
        // A view holder is created and bound by hand at today's position, so its text colour can
        // be read whichever child shows it.
        androidx.recyclerview.widget.RecyclerView.ViewHolder cell = calendar.dayAdapter.createViewHolder(calendar.dayGrid, 0);
        calendar.dayAdapter.bindViewHolder(cell, todayCell);
        assertEquals(android.graphics.Color.WHITE, ((android.widget.TextView) cell.itemView).getCurrentTextColor());
        // Sunday first: the 1st stands in its weekday's column of the first row under the letters.
        int weekday = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK);
        // The cells start with 7 day letters; if today is the 10th and a Wednesday (4), floorMod(4
        // - 10, 7) = 1, so the 1st is a Monday at index 8.
        assertEquals(7 + Math.floorMod(weekday - today, 7), calendar.cells.indexOf("1"));

        calendar.calendarButton.performClick();
        android.content.Intent opened = shadowOf(launcher).getNextStartedActivity();
        // Either way of opening the calendar passes: a selector with CATEGORY_APP_CALENDAR, or
        // data equal to the calendar provider's time URI.
        assertTrue(opened.toString(), opened.getSelector() != null
                ? opened.getSelector().hasCategory(android.content.Intent.CATEGORY_APP_CALENDAR)
                : "content://com.android.calendar/time".equals(String.valueOf(opened.getData())));
    }

    /** The launcher's start with a stored month calendar: the window shows before the loader's bind, as on a device;
     * at that first showing every day cell has a size and shows its number. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMonthGridShowsItsDaysAtTheFirstShowing() {
        startLauncher();
        storeBuiltIn(8022, 4, 2, 0);
        // Pausing the loader's worker looper holds back the bind, so the window is shown before
        // any item is bound.
        shadowOf(LauncherModel.sWorkerThread.getLooper()).pause();
        Launcher launcher = org.robolectric.Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Resuming the worker and settling lets the load and bind finish after the window is
        // already visible.
        shadowOf(LauncherModel.sWorkerThread.getLooper()).unPause();
        StartLauncher.settle();
        app.calendar.CalendarWidget calendar = shown(launcher, app.calendar.CalendarWidget.class);
        assertEquals(calendar.cells.size(), calendar.dayGrid.getChildCount());
        for (int i = 0; i < calendar.dayGrid.getChildCount(); i++) {
            android.widget.TextView cell = (android.widget.TextView) calendar.dayGrid.getChildAt(i);
            // Child order need not match adapter order, so each cell is checked against cells at
            // its own adapter position.
            int pos = calendar.dayGrid.getChildAdapterPosition(cell);
            assertTrue(pos + ": " + cell.getWidth() + "x" + cell.getHeight(), cell.getWidth() > 0 && cell.getHeight() > 0);
            assertEquals(calendar.cells.get(pos), cell.getText().toString());
        }
        assertTrue(calendar.cells.contains("1"));
    }

    private static void assertNowOn(android.view.View secondHand) {
        // Six degrees per second: at 30 seconds the hand is expected at 180 degrees.
        float expected = java.util.Calendar.getInstance().get(java.util.Calendar.SECOND) * 6;
        float off = Math.abs(secondHand.getRotation() - expected);
        // One tick either way is allowed, and a difference of 348 or more covers the wrap at 0 and
        // 360, e.g. a hand at 354 while 0 is expected.
        assertTrue(secondHand.getRotation() + " vs " + expected, off <= 6 || off >= 348);
    }

    /** The stored clocks show the time, their second hands tick while on screen; a tap opens the clock app. */
    @Test
    public void theClocksTickAndATapOpensTheClockApp() {
        StartLauncher.registerApp(context, "com.google.android.deskclock", "com.android.deskclock.DeskClock", "Clock");
        startLauncher();
        storeBuiltIn(8090, 2, 2, 0);
        storeBuiltIn(8015, 2, 2, 2);
        Launcher launcher = startLauncher();
        com.welrovan.os14.widget.clock.ClockView clock = shown(launcher, com.welrovan.os14.widget.clock.ClockView.class);
        widget.clock.ClockImageWidget imageClock = shown(launcher, widget.clock.ClockImageWidget.class);
        // Both hands are moved off the time first, so the checks reflect ticking during the 3.1
        // seconds of looper time that follow.
        clock.secondHand.setRotation(-1f);
        imageClock.secondHand.setRotation(-1f);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3100));
        assertNowOn(clock.secondHand);
        assertNowOn(imageClock.secondHand);
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Hour hand: 30 degrees per hour plus half a degree per minute, so 3:20 gives 90 + 10 =
        // 100.
        assertEquals(now.get(java.util.Calendar.HOUR) * 30 + now.get(java.util.Calendar.MINUTE) / 2f,
                clock.hourHand.getRotation(), 1f);
        assertEquals(-14935011, ((com.welrovan.os14.widget.OSWidgetContainer) imageClock.findViewById(R.id.widgetview)).backgroundColor);

        // The clock activity registered at the start is what the tap must open.
        clock.performClick();
        assertEquals("com.android.deskclock.DeskClock",
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** A stored ticker clock row (kind 8016) shows, at the launcher's start, the time to the second. */
    @Test
    public void aStoredTickerClockShowsTheTimeToTheSecond() {
        startLauncher();
        storeBuiltIn(8016, 4, 2, 0);
        // The text must have the form of two digits, a colon, two digits, a colon and two digits.
        CharSequence time = shown(startLauncher(), widget.clock.TickerView.class).getText();
        assertTrue(String.valueOf(time), String.valueOf(time).matches("\\d\\d:\\d\\d:\\d\\d"));
    }
}
