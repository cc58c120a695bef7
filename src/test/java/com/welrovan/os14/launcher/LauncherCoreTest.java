/*
 * Robolectric tests start the launcher after writing apps, favorites rows or settings, then act
 * through clicks, content notifications and activity results, and advance the main looper before
 * checking. They cover how stored folders show and open, how removals and widget additions reach
 * the favorites table, and how observers react to provider and system-setting changes. They also
 * check the link chooser, dialog and blur-layer listeners, JSON defaults of the clock bean, the
 * drawer's state transitions and settings, and the wallpaper blur made at start. The
 * WallpaperWithDrawable shadow is applied only to the blur test, through its Config annotation.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.icons;
import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher-core jobs: the home screen's state transitions (workspace and the all-apps drawer). */
@RunWith(RobolectricTestRunner.class)
public class LauncherCoreTest {
    /**
     * Apps, rows and settings written through this context are what every launcher started in
     * these tests reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static void runAnimations() {
        // 1000 ms of looper time is enough for the folder and drawer animations used here to
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void aStoredFolderShowsAndOpensWithItsAppsInTheirOrder() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        registerApp(context, "com.example.notes", "com.example.notes.Notes", "Notes");
        StartLauncher.storeFirstScreen(context);
        StartLauncher.storeFavorite(context, 10, "Work", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        // Mail is second in the folder (cell 1,0), Notes first (cell 0,0)
        StartLauncher.storeFavorite(context, 11, "Mail", "com.example.mail/.Inbox", 10, 1, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        // The rows are stored with Mail first, yet the folder orders its apps by cellX, so Notes
        // (cellX 0) is shown first.
        StartLauncher.storeFavorite(context, 12, "Notes", "com.example.notes/.Notes", 10, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = startLauncher();

        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        FolderIcon icon = (FolderIcon) page.getChildAt(0, 0);
        assertEquals("Work", icon.mFolderName.getText().toString());
        // The page holds only the folder icon; the two apps live inside the folder.
        assertEquals(1, page.getChildCount());

        icon.performClick();
        Folder folder = launcher.getOpenFolder();
        // Right after the click the folder is still animating, and its icon is hidden while the
        // folder grows from it.
        assertEquals(Folder.STATE_ANIMATING, folder.getState());
        assertEquals(View.INVISIBLE, icon.getVisibility());
        runAnimations();
        assertEquals(Folder.STATE_OPEN, folder.getState());
        assertEquals("Notes", ((BubbleTextView) folder.mContent.getChildAt(0, 0)).getText().toString());
        assertEquals("Mail", ((BubbleTextView) folder.mContent.getChildAt(1, 0)).getText().toString());

        // Back closes the folder at once: it is no longer the open folder, and its icon shows
        // again.
        launcher.onBackPressed();
        assertNull(launcher.getOpenFolder());
        assertFalse(folder.isOpen());
        assertEquals(View.VISIBLE, icon.getVisibility());

        // an app tapped in the folder starts and the folder closes
        icon.performClick();
        runAnimations();
        ((BubbleTextView) launcher.getOpenFolder().mContent.getChildAt(1, 0)).performClick();
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.Inbox"),
                shadowOf(launcher).getNextStartedActivity().getComponent());
        assertNull(launcher.getOpenFolder());
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void deletingTheOpenFolderRemovesItsIconAndItsAppsFromTheDatabase() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        StartLauncher.storeFirstScreen(context);
        StartLauncher.storeFavorite(context, 10, "Work", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        StartLauncher.storeFavorite(context, 11, "Mail", "com.example.mail/.Inbox", 10, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = startLauncher();
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        page.getChildAt(0, 0).performClick();
        runAnimations();

        // A plain dialog is shown only so the test can check that the listener dismisses whatever
        // dialog it is handed.
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(launcher).setMessage("Delete?").show();
        // The positive button dismisses the dialog, closes the open folder and removes the folder.
        new DeleteFolderDialogClickListener(launcher).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertNull(launcher.getOpenFolder());
        runAnimations();
        assertEquals(0, page.getChildCount());
        // No favorites row is left, so both the folder row and its Mail row were deleted.
        try (android.database.Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void theProvidersResetNoticeRestartsTheWidgetHost() {
        Launcher launcher = startLauncher();
        // Listening is stopped first, so only the reset notice can turn it back on.
        launcher.getAppWidgetHost().stopListening();
        assertFalse(shadowOf(launcher.getAppWidgetHost()).isListening());
        context.getContentResolver().notifyChange(LauncherProvider.CONTENT_APPWIDGET_RESET_URI, null);
        // The content observer is called through the main looper, so the looper must run before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(launcher.getAppWidgetHost()).isListening());
    }

    @Test
    public void theDigitalClockFollowsTheTimeFormatSetting() {
        Launcher launcher = startLauncher();
        DigitalClock clock = new DigitalClock(launcher);
        ((ViewGroup) launcher.findViewById(R.id.launcher)).addView(clock);
        // The setting is written, then its URI is notified, since the clock reacts to the change
        // notice.
        android.provider.Settings.System.putString(context.getContentResolver(), android.provider.Settings.System.TIME_12_24, "24");
        context.getContentResolver().notifyChange(android.provider.Settings.System.getUriFor(android.provider.Settings.System.TIME_12_24), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.text.format.DateFormat.format("HH:mm", java.util.Calendar.getInstance()).toString(), clock.getText().toString());
        android.provider.Settings.System.putString(context.getContentResolver(), android.provider.Settings.System.TIME_12_24, "12");
        context.getContentResolver().notifyChange(android.provider.Settings.System.getUriFor(android.provider.Settings.System.TIME_12_24), null);
        shadowOf(Looper.getMainLooper()).idle();
        // In 12-hour mode the expected text is "h:mm", without a leading zero or an AM/PM marker.
        assertEquals(android.text.format.DateFormat.format("h:mm", java.util.Calendar.getInstance()).toString(), clock.getText().toString());
    }

    /**
     * Registers a provider in the shadow AppWidgetManager and allows binding, so no
     * bind-permission screen is asked for; a configure component is set only when configure is
     * true, which makes addAppWidget start that screen first.
     */
    private android.appwidget.AppWidgetProviderInfo widgetProvider(String cls, boolean configure) {
        android.appwidget.AppWidgetProviderInfo info = new android.appwidget.AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.weather", cls);
        info.minWidth = 1;
        info.minHeight = 1;
        info.label = "Weather";
        if (configure) {
            info.configure = new ComponentName("com.example.weather", "com.example.weather.Configure");
        }
        org.robolectric.shadows.ShadowAppWidgetManager manager =
                shadowOf(android.appwidget.AppWidgetManager.getInstance(context));
        manager.addInstalledProvider(info);
        manager.setAllowedToBindAppWidgets(true);
        return info;
    }

    private int storedWidgets() {
        // Counts only app-widget rows; try-with-resources closes the cursor before the count is
        // returned.
        try (android.database.Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                LauncherSettings.Favorites.ITEM_TYPE + "=?", new String[]{String.valueOf(LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET)}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void anAddedWidgetIsPlacedStoredAndBoundAgainOnTheNextStart() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = startLauncher();
        // addAppWidget takes a screen id, so page index 0 is turned into its id first.
        long screenId = launcher.getWorkspace().getScreenIdForPageIndex(0);
        launcher.addAppWidget(widgetProvider("com.example.weather.Small", false), LauncherSettings.Favorites.CONTAINER_DESKTOP, screenId);
        shadowOf(Looper.getMainLooper()).idle();
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        // the Mail icon holds cell 0,0: the widget takes the next free cell
        assertTrue(page.getChildAt(1, 0) instanceof android.appwidget.AppWidgetHostView);
        assertEquals(1, storedWidgets());

        // A second start reloads from the same database, and the widget shows at the same cell
        // again, bound anew.
        Launcher again = startLauncher();
        CellLayout pageAgain = (CellLayout) again.getWorkspace().getChildAt(0);
        assertTrue(pageAgain.getChildAt(1, 0) instanceof android.appwidget.AppWidgetHostView);
    }

    @Test
    public void aWidgetWithAConfigureScreenIsPlacedOnlyWhenTheScreenSaysOk() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = startLauncher();
        long screenId = launcher.getWorkspace().getScreenIdForPageIndex(0);
        android.appwidget.AppWidgetProviderInfo info = widgetProvider("com.example.weather.Big", true);

        launcher.addAppWidget(info, LauncherSettings.Favorites.CONTAINER_DESKTOP, screenId);
        Intent configure = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(info.configure, configure.getComponent());
        // A cancelled configure screen leaves no widget row behind.
        shadowOf(launcher).receiveResult(configure, android.app.Activity.RESULT_CANCELED, configure);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, storedWidgets());

        launcher.addAppWidget(info, LauncherSettings.Favorites.CONTAINER_DESKTOP, screenId);
        configure = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // Only the OK result places and stores the widget, giving one row in total, as the
        // cancelled attempt added none.
        shadowOf(launcher).receiveResult(configure, android.app.Activity.RESULT_OK, configure);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, storedWidgets());
    }

    private void registerBrowser(String pkg, String cls, String label) {
        // Each app gets a VIEW filter with the DEFAULT category and the http scheme, so both apps
        // can open an http link.
        registerApp(context, pkg, cls, label);
        android.content.IntentFilter view = new android.content.IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, cls), view);
    }

    @Test
    public void aLinkThatSeveralAppsOpenAsksForTheAppAndCanKeepIt() {
        registerBrowser("com.example.surf", "com.example.surf.Browse", "Surf");
        registerBrowser("com.example.wave", "com.example.wave.Browse", "Wave");
        StartLauncher.storeFirstScreen(context);
        ContentValues link = new ContentValues();
        link.put(LauncherSettings.Favorites._ID, 20);
        link.put(LauncherSettings.Favorites.TITLE, "Web");
        // The intent is stored as a URI string, the form the loader reads back from the INTENT
        // column.
        link.put(LauncherSettings.Favorites.INTENT, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://example.com/")).toUri(0));
        link.put(LauncherSettings.Favorites.CONTAINER, LauncherSettings.Favorites.CONTAINER_DESKTOP);
        link.put(LauncherSettings.Favorites.SCREEN, 0);
        link.put(LauncherSettings.Favorites.CELLX, 0);
        link.put(LauncherSettings.Favorites.CELLY, 0);
        link.put(LauncherSettings.Favorites.SPANX, 1);
        link.put(LauncherSettings.Favorites.SPANY, 1);
        link.put(LauncherSettings.Favorites.ITEM_TYPE, LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT);
        context.getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, link);
        Launcher launcher = startLauncher();

        BubbleTextView web = (BubbleTextView) ((CellLayout) launcher.getWorkspace().getChildAt(0)).getChildAt(0, 0);
        // With two apps able to open the link, the tap adds a ChooseAppsLayout as the drag layer's
        // last child instead of starting anything.
        web.performClick();
        DragLayer dragLayer = launcher.getDragLayer();
        com.welrovan.os14.launcher.dialog.ChooseAppsLayout chooser =
                (com.welrovan.os14.launcher.dialog.ChooseAppsLayout) dragLayer.getChildAt(dragLayer.getChildCount() - 1);
        android.widget.ListView list = chooser.getListView();
        assertEquals(2, list.getAdapter().getCount());
        // Whatever app is at position 1 becomes the expected choice, so the test does not rely on
        // the list's order.
        AppInfo wave = (AppInfo) list.getAdapter().getItem(1);

        // Setting isSetDefault makes the choice stick to the shortcut.
        chooser.isSetDefault = true;
        list.performItemClick(null, 1, 1);
        // A choice removes the chooser from the drag layer.
        assertEquals(-1, dragLayer.indexOfChild(chooser));
        assertEquals(wave.componentName.getPackageName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        // the shortcut now is the chosen app, on screen and in the database
        assertEquals(wave.title.toString(), web.getText().toString());
        try (android.database.Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                LauncherSettings.Favorites._ID + "=?", new String[]{"20"}, null)) {
            c.moveToFirst();
            assertEquals(wave.title.toString(), c.getString(c.getColumnIndexOrThrow(LauncherSettings.Favorites.TITLE)));
        }
    }

    @Test
    public void aMaterialDialogButtonWithTheDismissListenerClosesIt() {
        Launcher launcher = startLauncher();
        com.welrovan.os14.launcher.dialog.MaterialDialog dialog = new com.welrovan.os14.launcher.dialog.MaterialDialog(launcher);
        dialog.setTitle(R.string.choose_app_title);
        dialog.setPositiveButton(android.R.string.ok, new DismissDialogClickListener(dialog, 0));
        dialog.show();
        assertTrue(dialog.isShowing());
        // The view argument is null here, and the listener still dismisses its dialog.
        new DismissDialogClickListener(dialog, 0).onClick(null);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPictureFromTheGalleryReachesTheWaitingWidgetOnce() {
        Launcher launcher = startLauncher();
        java.util.List<android.net.Uri> picked = new java.util.ArrayList<>();
        // Unlike pickGalleryPhotos, this path gives a single URI per call, kept in osGalleryWidget
        // until the result comes.
        launcher.pickGalleryImage(picked::add);
        Intent request = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        android.net.Uri image = android.net.Uri.parse("content://media/external/images/1");
        shadowOf(launcher).receiveResult(request, android.app.Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(java.util.Collections.singletonList(image), picked);
        // The gallery widget's callback is cleared once it has been fed.
        assertNull(launcher.osGalleryWidget);
    }

    @Test
    public void theBlurLayerLeavesTheDragLayerWhenItsFadeEnds() {
        Launcher launcher = startLauncher();
        com.welrovan.os14.launcher.blur.LauncherRootBlurView blur = new com.welrovan.os14.launcher.blur.LauncherRootBlurView(launcher, null);
        blur.setBackgroundDrawableNoAnimator(new android.graphics.drawable.ColorDrawable(0xA0000000));
        // A view is held weakly, so the test can check that the listener drops the reference.
        blur.mDragViewWeak = new java.lang.ref.WeakReference<>(new View(launcher));
        launcher.getDragLayer().addView(blur);
        android.animation.ObjectAnimator fade = android.animation.ObjectAnimator.ofFloat(blur, View.ALPHA, 1f, 0f);
        // When the fade ends, BlurViewRemoveListener takes the blur view out of the drag layer and
        // clears its background and its weak reference.
        fade.addListener(new BlurViewRemoveListener(launcher, blur));
        fade.start();
        runAnimations();
        assertNull(blur.getParent());
        assertNull(blur.getBackground());
        assertNull(blur.mDragViewWeak);
    }

    @Test
    public void aFreeStyleClockReadsFromItsJson() {
        com.welrovan.os14.launcher.widget.ClockFreeStyleBean bean = new com.google.gson.Gson().fromJson(
                "{\"name\":\"Neon\",\"span_x\":4,\"layer\":[{\"type\":\"text\",\"position\":{\"width\":100,\"height\":40,\"x\":8,\"y\":12}},{\"type\":\"image\"}]}",
                com.welrovan.os14.launcher.widget.ClockFreeStyleBean.class);
        assertEquals("Neon", bean.getName());
        assertEquals(4, bean.getSpan_x());
        // not in the JSON: the defaults of a new bean
        assertEquals(2, bean.getSpan_y());
        assertEquals(com.welrovan.os14.launcher.widget.ClockFreeStyleBean.sLastVersion, bean.getVersion());
        assertEquals("width=100 height=40 x=8 y=12", bean.getLayer()[0].toString());
        // The second layer has no position, so toString prints null for every field.
        assertEquals("width=null height=null x=null y=null", bean.getLayer()[1].toString());
    }

    @Test
    public void theDrawerZoomsInOverTheWorkspaceAndBackClosesIt() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        registerApp(context, "com.example.camera", "com.example.camera.Shoot", "Camera");
        Launcher launcher = startLauncher();
        AppsCustomizeTabHost drawer = launcher.mAppsCustomizeTabHost;

        launcher.showAllApps(true, true);
        // the state animation waits for the drawer's next frame (LauncherAnimUtils.startAnimationAfterNextDraw)
        drawer.getViewTreeObserver().dispatchOnDraw();
        runAnimations();
        // The dock fades out with the pages, and back in with them
        assertEquals(0f, launcher.getHotseat().getAlpha(), 1e-4f);
        assertEquals(Launcher.State.APPS_CUSTOMIZE, launcher.getState());
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(1f, drawer.getAlpha(), 1e-4f);
        assertEquals(1f, drawer.getScaleX(), 1e-4f);
        assertEquals(View.INVISIBLE, launcher.mWorkspace.getVisibility());
        assertEquals(0f, launcher.mWorkspace.getAlpha(), 1e-4f);

        // the drawer holds every app, and a tap starts it
        ViewGroup page = (ViewGroup) launcher.mAppsCustomizeContent.getChildAt(0);
        assertEquals(2, StartLauncher.drawerIcons(page).size());
        // The first drawer icon starts Camera, which comes before Mail by name.
        StartLauncher.drawerIcons(page).get(0).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.camera", "com.example.camera.Shoot"), started.getComponent());

        launcher.onBackPressed();
        runAnimations();
        assertEquals(Launcher.State.WORKSPACE, launcher.getState());
        assertEquals(View.GONE, drawer.getVisibility());
        assertEquals(View.VISIBLE, launcher.mWorkspace.getVisibility());
        assertEquals(1f, launcher.mWorkspace.getAlpha(), 1e-4f);
        assertEquals(1f, launcher.getHotseat().getAlpha(), 1e-4f);
        // toState 1 finished the state transition
        assertNull(Launcher.getStateAnimation(launcher));
    }

    @Test
    public void aNewerTransitionDropsTheStaleStart() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = startLauncher();
        launcher.showAllApps(true, false);
        // closed before the drawer drew: the pending start of the opening animation must not run
        launcher.showWorkspace(false);
        launcher.mAppsCustomizeTabHost.getViewTreeObserver().dispatchOnDraw();
        runAnimations();
        assertEquals(Launcher.State.WORKSPACE, launcher.getState());
        assertEquals(View.GONE, launcher.mAppsCustomizeTabHost.getVisibility());
        assertEquals(1f, launcher.mWorkspace.getAlpha(), 1e-4f);
    }

    @Test
    public void withoutAnimationTheDrawerShowsAtOnce() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = startLauncher();
        // With animation off, the drawer and the workspace take their final states at once.
        launcher.showAllApps(false, true);
        assertEquals(View.VISIBLE, launcher.mAppsCustomizeTabHost.getVisibility());
        assertEquals(1f, launcher.mAppsCustomizeTabHost.getAlpha(), 1e-4f);
        assertEquals(View.INVISIBLE, launcher.mWorkspace.getVisibility());
    }

    /** The drawer opens with the background the drawer settings chose: transparent, then the custom colour. */
    @Test
    public void theDrawerTakesTheStyleAndColourOfItsSettings() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = startLauncher();
        // The listener is called first, and the value is set only if the listener accepts it, as a
        // ListPreference does when the user picks an entry.
        ABCDrawerPrefActivity settings = org.robolectric.Robolectric.buildActivity(ABCDrawerPrefActivity.class).setup().get();
        android.preference.ListPreference style = (android.preference.ListPreference) settings.findPreference("pref_drawer_bg_color_style");
        if (style.getOnPreferenceChangeListener().onPreferenceChange(style, "Transparent")) style.setValue("Transparent");
        launcher.showAllApps(false, true);
        // The Transparent style gives the drawer a colour background with alpha 0.
        assertEquals(0, ((android.graphics.drawable.ColorDrawable) launcher.mAppsCustomizeTabHost.getBackground()).getAlpha());

        launcher.showWorkspace(false);
        runAnimations();
        // The custom colour is stored before the Custom style is chosen.
        com.welrovan.os14.launcher.setting.data.SettingData.setDrawerCustomBgColor(settings, 0xFFF44336);
        if (style.getOnPreferenceChangeListener().onPreferenceChange(style, "Custom")) style.setValue("Custom");
        launcher.showAllApps(false, true);
        assertEquals(0xFFF44336, ((android.graphics.drawable.ColorDrawable) launcher.mAppsCustomizeTabHost.getBackground()).getColor());
    }

    /** Robolectric's WallpaperManager keeps a set bitmap but gives no drawable back: this one does. */
    @org.robolectric.annotation.Implements(android.app.WallpaperManager.class)
    public static class WallpaperWithDrawable extends org.robolectric.shadows.ShadowWallpaperManager {
        /**
         * Static, so the test can set the bitmap before the launcher asks the WallpaperManager for
         * it.
         */
        static android.graphics.Bitmap wallpaper;

        @org.robolectric.annotation.Implementation
        protected android.graphics.drawable.Drawable getDrawable() {
            // Each call wraps the bitmap in a new BitmapDrawable, and returns null while no bitmap
            // is set.
            return wallpaper == null ? null : new android.graphics.drawable.BitmapDrawable(null, wallpaper);
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = WallpaperWithDrawable.class)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theLauncherStartBlursTheWallpaperForTheBlurredBackgrounds() throws Exception {
        // a wallpaper black on its left half, white on its right half
        android.graphics.Bitmap wall = android.graphics.Bitmap.createBitmap(400, 200, android.graphics.Bitmap.Config.ARGB_8888);
        new android.graphics.Canvas(wall).drawColor(0xFF000000);
        android.graphics.Paint white = new android.graphics.Paint();
        white.setColor(0xFFFFFFFF);
        // The white rectangle covers x 200 to 400, leaving the left half black.
        new android.graphics.Canvas(wall).drawRect(200, 0, 400, 200, white);
        WallpaperWithDrawable.wallpaper = wall;
        blur.BlurWallpaperProvider provider = blur.BlurWallpaperProvider.getInstance(context);
        // update(null) has the provider compute its blurred wallpaper again from the drawable
        // above.
        provider.update(null);
        startLauncher();
        // The blurred bitmap is set outside the test thread, so the loop polls for up to 100 × 50
        // ms = 5 s.
        for (int i = 0; i < 100 && provider.wallpaper == null; i++) {
            Thread.sleep(50);
        }
        // The 400 px wallpaper is scaled to 100 px, a factor of 4, so the black/white edge at x =
        // 200 lands at x = 50.
        assertEquals(100, provider.wallpaperWidth);
        // the edge in the middle is blurred into a grey; the far ends keep their colours
        int middle = provider.wallpaper.getPixel(50, 25) & 0xFF;
        assertTrue("middle " + middle, middle > 40 && middle < 215);
        // The far left stays fully black (0) and the far right fully white (255).
        assertEquals(0x00, provider.wallpaper.getPixel(0, 25) & 0xFF);
        assertEquals(0xFF, provider.wallpaper.getPixel(99, 25) & 0xFF);
    }
}
