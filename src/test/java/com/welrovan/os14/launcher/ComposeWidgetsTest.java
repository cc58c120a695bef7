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
        LauncherAppWidgetInfo widget = new LauncherAppWidgetInfo(kind, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
        widget.spanX = spanX;
        widget.spanY = spanY;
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
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(8022, provider);

        Launcher launcher = startLauncher();
        Workspace workspace = launcher.getWorkspace();
        for (int p = 0; p < workspace.getChildCount(); p++) {
            android.view.ViewGroup page = (android.view.ViewGroup) workspace.getChildAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                assertFalse(page.getChildAt(i) instanceof AppWidgetHostView);
            }
        }
        ItemInfo loaded = LauncherModel.sBgDataModel.itemsIdMap.get(calendar.id);
        assertTrue(loaded instanceof LauncherAppWidgetInfo);
        assertEquals(8022, ((LauncherAppWidgetInfo) loaded).appWidgetId);
        assertEquals(LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET, loaded.itemType);
        assertEquals(4, loaded.spanX);
        assertEquals(2, loaded.spanY);
    }

    /** LX1: the launcher's start makes a stored built-in row's view through the built-in widget host. */
    @Test
    public void storedBuiltInWidgetsShowOnTheHomeScreen() {
        startLauncher();
        storeBuiltIn(8022, 4, 2, 0);
        storeBuiltIn(8090, 2, 2, 2);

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

    /** LC27 (PermissionHelper): a tap on the calendar widget's schedule without calendar access asks the launcher for it. */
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
        calendar.findViewById(R.id.calendar_widget_schedule_view).performClick();
        assertEquals(android.Manifest.permission.READ_CALENDAR,
                shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(calendar, launcher.mPermissionReqBaseView);
    }
}
