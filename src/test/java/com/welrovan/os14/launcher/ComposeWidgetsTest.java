package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Built-in widgets: a built-in widget stored in the favorites table is loaded back with its kind and size. */
@RunWith(RobolectricTestRunner.class)
public class ComposeWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aStoredBuiltInWidgetLoadsBackWithItsKindAndSize() {
        startLauncher();
        LauncherAppWidgetInfo calendar = new LauncherAppWidgetInfo(8022, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
        calendar.spanX = 4;
        calendar.spanY = 2;
        LauncherModel.addItemToDatabase(context, calendar, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);

        startLauncher();
        ItemInfo loaded = LauncherModel.sBgDataModel.itemsIdMap.get(calendar.id);
        assertTrue(loaded instanceof LauncherAppWidgetInfo);
        assertEquals(8022, ((LauncherAppWidgetInfo) loaded).appWidgetId);
        assertEquals(LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET, loaded.itemType);
        assertEquals(4, loaded.spanX);
        assertEquals(2, loaded.spanY);
    }
}
