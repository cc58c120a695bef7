/*
 * Tests for a set of launcher features run under Robolectric: the wallpaper palette cache's
 * dark/light answer, device helpers that start intents and convert dp, clock-face provider setup
 * and task dispatch, the rotating-wallpaper broadcast, the page-turn effect, the photo-frame
 * widget's pick-and-crop flow, icon-pack parsing and the icon chooser, the firework screen, the
 * prime prompt's opt-out, and a memory-cache key. Most tests build activities or insert launcher
 * rows, then drive the main and worker loopers by hand, or poll with short sleeps, until
 * background work lands. The static iconPack helper sets up a fake installed icon pack, and the
 * chooser test uses it.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.palette.graphics.Palette;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.clockface.ProviderConfig;
import app.prefs.SharedPrefsManager;
import app.util.DeviceUtils;

/** launcher-extras: jobs from their starts, the palette cache, device helpers, clock-face config and the faults mended in them. */
@RunWith(RobolectricTestRunner.class)
public class LauncherExtrasTest {
    /**
     * The Robolectric application for each test, used as the Context for every object under test
     * and for reading the prefs, files and broadcasts they leave behind.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a two-swatch palette: a dark navy swatch that stands out against white and a
     * near-white one that does not. Only the two populations change between cases, so each case is
     * decided by which side has more pixels.
     */
    private static Palette palette(int darkPopulation, int lightPopulation) {
        return Palette.from(Arrays.asList(
                new Palette.Swatch(Color.rgb(20, 20, 60), darkPopulation),
                new Palette.Swatch(Color.rgb(245, 245, 235), lightPopulation)));
    }

    /**
     * With dark 500 against light 300, the contrasting side outnumbers the rest, so the answer is
     * "not dark". With 300 against 500 it is dark. A 400/400 tie also counts as dark because the
     * contrasting side does not outnumber the rest. A null palette gives false.
     */
    @Test
    public void aPaletteIsDarkWhenTheSwatchesThatStandOutAgainstWhiteDoNotOutnumberTheRest() {
        // Dark swatches contrast with white (ratio >= 2) and count on the first side.
        assertFalse(new WallpaperPaletteCache().isDarkPalette(palette(500, 300)));
        assertTrue(new WallpaperPaletteCache().isDarkPalette(palette(300, 500)));
        assertTrue(new WallpaperPaletteCache().isDarkPalette(palette(400, 400)));
        assertFalse(new WallpaperPaletteCache().isDarkPalette(null));
    }

    @Test
    public void theFirstAnswerIsKeptWhateverPaletteComesLater() {
        // One cache instance is reused so that the second call sees the answer the first call
        // stored.
        WallpaperPaletteCache cache = new WallpaperPaletteCache();
        assertFalse(cache.isDarkPalette(palette(500, 300)));
        // Taken on its own, a 0/900 palette would be dark by the rule in the previous test. It
        // still reads false here, which shows the first result is kept.
        assertFalse(cache.isDarkPalette(palette(0, 900)));
    }

    @Test
    public void anIntentNoActivityTakesShowsAToast() {
        shadowOf(app).checkActivities(true);
        DeviceUtils.startIntentOrToast(app, new Intent(Intent.ACTION_VIEW, Uri.parse("nothing://here")));
        assertEquals("Failed to activate", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dpRoundToTheNearestPixel() {
        DisplayMetrics metrics = new DisplayMetrics();
        // 16 dp at density 2.75 is exactly 44.0 px, so this case checks the conversion result for
        // this density.
        metrics.density = 2.75f;
        assertEquals(44, DeviceUtils.dpToPixels(16, metrics));
    }

    @Test
    public void withNoAuthorityConfiguredNoClockFaceProviderIsUsed() {
        // The test app configures no clock-face authority, so the config ends up with no provider
        // and does not report it as installed.
        ProviderConfig config = new ProviderConfig(app);
        assertNull(config.provider);
        assertFalse(config.installed);
    }

    /** The rotating-wallpaper broadcast sets the downloaded rotating_wallpaper.jpg as the wallpaper in mode 2. */
    @Test
    public void aRotatingWallpaperUpdateSetsTheDownloadedImageInMode2() throws Exception {
        // The image is solid green, so any pixel of the resulting wallpaper can be checked. JPEG
        // is lossy, which is why the final check uses colour thresholds and not an exact value.
        android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GREEN);
        try (java.io.FileOutputStream out = app.openFileOutput("rotating_wallpaper.jpg", 0)) {
            image.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        ((module.BaseInjector) module.ListUtils.getInjector()).getPreferences(app).preferences.edit()
                .putInt("wallpaper_presentation_mode", 2).commit();
        // Sending the broadcast only queues it. The loop below idles the main looper so the
        // receiver runs and its work completes.
        app.sendBroadcast(new Intent(app, com.android.wallpaper.module.RotationWallpaperUpdateReceiver.class));
        // The receiver can move the download into device-protected storage, so the wait watches
        // both locations.
        java.io.File moved = app.createDeviceProtectedStorageContext().getFileStreamPath("rotating_wallpaper.jpg");
        // Polls up to 100 times with 50 ms sleeps, about five seconds. It stops as soon as neither
        // copy of the file exists, which means the image has been consumed.
        for (int i = 0; i < 100 && (moved.exists() || app.getFileStreamPath("rotating_wallpaper.jpg").exists()); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(moved.exists());
        assertFalse(app.getFileStreamPath("rotating_wallpaper.jpg").exists());
        // Reads the pixel at the centre of the 8x8 system wallpaper that the shadow
        // WallpaperManager recorded.
        int pixel = shadowOf(android.app.WallpaperManager.getInstance(app))
                .getBitmap(android.app.WallpaperManager.FLAG_SYSTEM).getPixel(4, 4);
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 60);
    }

    /** With a stored page-turn effect (4099, the cube), the home screen's pages turn while they scroll. */
    @Test
    public void theStoredPageTurnEffectTurnsThePagesWhileTheyScroll() {
        // commit() writes synchronously, so the launcher sees the effect as soon as it is created
        // below.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("pref_workspace_transition_effect", 4099).commit();
        // Without at least one workspace screen row, the launcher would have no page to scroll and
        // turn.
        android.content.ContentValues screen = new android.content.ContentValues();
        screen.put(com.welrovan.os14.launcher.LauncherSettings.WorkspaceScreens._ID, 0);
        screen.put(com.welrovan.os14.launcher.LauncherSettings.WorkspaceScreens.SCREEN_RANK, 0);
        app.getContentResolver().insert(com.welrovan.os14.launcher.LauncherSettings.WorkspaceScreens.CONTENT_URI, screen);
        com.welrovan.os14.launcher.Workspace workspace = org.robolectric.Robolectric
                .buildActivity(com.welrovan.os14.launcher.Launcher.class).setup().get().getWorkspace();
        // Loading passes back and forth between the model's worker thread and the main thread.
        // Three rounds of idling both loopers let the pages be bound before the page is read.
        for (int i = 0; i < 3; i++) {
            shadowOf(com.welrovan.os14.launcher.LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        android.view.View page = workspace.getChildAt(0);
        // Scrolls half a page width past page 0. At that point the expected turn is -45 degrees
        // about the page's right edge, checked within 0.5.
        workspace.scrollTo(workspace.getScrollForPage(0) + workspace.getWidth() / 2, 0);
        assertEquals(-45f, page.getRotationY(), 0.5f);
        assertEquals(page.getWidth(), page.getPivotX(), 0.5f);
    }

    /** A failed clock-face query (null list) reaches the listener as an error, as an empty one does. */
    @Test
    public void aFailedClockFaceQueryIsReportedAsAnError() {
        // A one-element array lets the anonymous callback set the flag, since a captured local
        // variable cannot be reassigned.
        boolean[] failed = {false};
        new app.clockface.DispatchTask(new ProviderConfig(app), 0, null, new manager.ClockFaceCallback() {
            @Override
            public void onOptionsLoaded(java.util.List options) {
            }

            @Override
            public void onError(Throwable th) {
                failed[0] = true;
            }
        }).run();
        assertTrue(failed[0]);
    }

    /**
     * Searches depth-first in child order and returns the first view of the given type. The view
     * itself is checked first. Null is returned when nothing in the tree matches.
     */
    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof check sits in the loop condition, so a plain View ends the loop at once
        // and the method falls through to null.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A tap on the photo-frame widget (row 8087) picks its photo in the system picker and hands it to the crop
     * screen; its confirm saves the framed PNG and the widget shows it.
     */
    @Test
    public void aCroppedPhotoFramePngIsSavedAndShownOnTheWidget() throws Exception {
        // As in the page-turn test, a screen row at rank 0 gives the widget a desktop page to sit
        // on.
        android.content.ContentValues screen = new android.content.ContentValues();
        screen.put(com.welrovan.os14.launcher.LauncherSettings.WorkspaceScreens._ID, 0);
        screen.put(com.welrovan.os14.launcher.LauncherSettings.WorkspaceScreens.SCREEN_RANK, 0);
        app.getContentResolver().insert(com.welrovan.os14.launcher.LauncherSettings.WorkspaceScreens.CONTENT_URI, screen);
        // The favourites row places the widget on that desktop with a 2x2 span. Its widget id
        // connects the tapped view to the config that is read later.
        android.content.ContentValues row = new android.content.ContentValues();
        row.put(com.welrovan.os14.launcher.LauncherSettings.Favorites._ID, 31);
        row.put(com.welrovan.os14.launcher.LauncherSettings.Favorites.ITEM_TYPE,
                com.welrovan.os14.launcher.LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
        row.put(com.welrovan.os14.launcher.LauncherSettings.Favorites.APPWIDGET_ID, 8087);
        row.put(com.welrovan.os14.launcher.LauncherSettings.Favorites.CONTAINER,
                com.welrovan.os14.launcher.LauncherSettings.Favorites.CONTAINER_DESKTOP);
        row.put(com.welrovan.os14.launcher.LauncherSettings.Favorites.SPANX, 2);
        row.put(com.welrovan.os14.launcher.LauncherSettings.Favorites.SPANY, 2);
        app.getContentResolver().insert(com.welrovan.os14.launcher.LauncherSettings.Favorites.CONTENT_URI, row);
        com.welrovan.os14.launcher.Launcher launcher = org.robolectric.Robolectric
                .buildActivity(com.welrovan.os14.launcher.Launcher.class).setup().get();
        // Three rounds of idling the worker and main loopers let the launcher load and bind the
        // widget row before the view tree is searched.
        for (int i = 0; i < 3; i++) {
            shadowOf(com.welrovan.os14.launcher.LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        rahmen.RahmenConstants widget = find(launcher.getWorkspace(), rahmen.RahmenConstants.class);
        widget.performClick();
        // The widget's click starts the hidden selector activity. Robolectric does not launch it
        // automatically, so it is built from the recorded intent.
        com.welrovan.os14.widget.rahmen.SelectPhotoHideActivity pick = org.robolectric.Robolectric
                .buildActivity(com.welrovan.os14.widget.rahmen.SelectPhotoHideActivity.class,
                        shadowOf(app).getNextStartedActivity()).setup().get();
        Intent picker = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        java.io.File file = new java.io.File(app.getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the 40x40 red PNG as the picker's result. The selector then has to finish and
        // pass the photo on to the crop screen.
        shadowOf(pick).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(pick.isFinishing());
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The crop intent carries the widget id, which is needed to read back the saved config,
        // and the frame resource, which gives the expected output width.
        int widgetId = intent.getIntExtra("widget_id", 0);
        com.welrovan.os14.widget.rahmen.CropPhotoActivity crop = org.robolectric.Robolectric
                .buildActivity(com.welrovan.os14.widget.rahmen.CropPhotoActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        crop.findViewById(com.welrovan.os14.launcher.R.id.crop_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first item in the widget's stored config is the name of the saved PNG in the app's
        // files directory.
        String saved = (String) new com.welrovan.os14.widget.rahmen.CropPhotoActivity.ConfigStore(app).loadConfig(widgetId).items.get(0);
        int frame = android.graphics.BitmapFactory.decodeResource(app.getResources(), intent.getIntExtra("frame_res", 0)).getWidth();
        // The saved image has the frame's width rather than the 40 px source, which shows that the
        // crop was composed into the frame.
        assertEquals(frame, android.graphics.BitmapFactory.decodeFile(app.getFileStreamPath(saved).getPath()).getWidth());
        assertTrue(crop.isFinishing());
        // The widget's last child is the image view that shows the framed picture.
        android.widget.ImageView shown = (android.widget.ImageView) widget.getChildAt(widget.getChildCount() - 1);
        assertEquals(frame, ((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    /** An installed icon pack "com.example.iconpack": appfilter.xml maps a.b/a.b.C0..C6 to ic_0..ic_6, each a red square. */
    public static void iconPack(Application app) throws Exception {
        // The zip is used only as an asset path that holds assets/appfilter.xml. It has no
        // compiled resources, so the Resources subclass below answers every lookup itself.
        java.io.File apk = new java.io.File(app.getCacheDir(), "pack.apk");
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(apk))) {
            zip.putNextEntry(new java.util.zip.ZipEntry("assets/appfilter.xml"));
            StringBuilder items = new StringBuilder("<resources>");
            // Seven entries, a.b.C0 to a.b.C6, each mapped to the drawable ic_0 to ic_6 with the
            // same index.
            for (int i = 0; i < 7; i++) {
                items.append("<item component=\"ComponentInfo{a.b/a.b.C").append(i).append("}\" drawable=\"ic_").append(i).append("\"/>");
            }
            zip.write(items.append("</resources>").toString().getBytes("UTF-8"));
        }
        android.content.res.AssetManager assets = new android.content.res.AssetManager();
        assets.addAssetPath(apk.getPath());
        android.content.res.Resources pack = new android.content.res.Resources(assets, app.getResources().getDisplayMetrics(),
                app.getResources().getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String packageName) {
                // Qualified names are stripped to their bare form. The id is then the base plus
                // the character code of the single digit after "ic_". For example, "ic_3" gives
                // 0x7f000100 + 51. Only that one character counts, which covers ic_0 to ic_6.
                name = name.replace("com.example.iconpack:drawable/", "");
                return name.startsWith("ic_") ? 0x7f000100 + name.charAt(3) : 0;
            }

            @Override
            public String getResourceName(int id) {
                // Reverses getIdentifier: subtracting the base gives back the digit character, so
                // the qualified name round-trips.
                return "com.example.iconpack:drawable/ic_" + (char) (id - 0x7f000100);
            }

            @Override
            public android.graphics.drawable.Drawable getDrawable(int id, Theme theme) {
                // Every id returns the same red drawable, so any icon the pack supplies is a red
                // square.
                return new android.graphics.drawable.ColorDrawable(Color.RED);
            }

            @Override
            public android.graphics.drawable.Drawable getDrawableForDensity(int id, int density, Theme theme) {
                // Density-specific lookups go through the same path, so every caller gets the red
                // drawable.
                return getDrawable(id, theme);
            }
        };
        com.welrovan.os14.launcher.StartLauncher.registerApp(app, "com.example.iconpack", "com.example.iconpack.Main", "Round Icons");
        // Putting the Resources into the shadow package manager's map makes the package manager
        // return them for this package name.
        org.robolectric.shadows.ShadowPackageManager.resources.put("com.example.iconpack", pack);
    }

    /** A pack whose appfilter is only its xml resource (no asset): the parser maps its components from the resource. */
    @Test
    public void theIconPackParserReadsAnXmlResourceAppfilter() throws Exception {
        // The appfilter content comes from this pull parser rather than from any resource data.
        // getXml hands it out below.
        org.xmlpull.v1.XmlPullParser filter = android.util.Xml.newPullParser();
        filter.setInput(new java.io.StringReader("<resources><item component=\"ComponentInfo{a.b/a.b.C0}\" drawable=\"ic_0\"/></resources>"));
        iconselect.IconPackParser parser = new iconselect.IconPackParser();
        parser.packageName = "com.example.iconpack";
        parser.resources = new android.content.res.Resources(new android.content.res.AssetManager(), app.getResources().getDisplayMetrics(),
                app.getResources().getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String packageName) {
                // Only the name "appfilter" resolves to an id. This leaves the parser with the
                // xml-resource route.
                return "appfilter".equals(name) ? 0x7f000100 : 0;
            }

            @Override
            public android.content.res.XmlResourceParser getXml(int id) {
                // A dynamic proxy turns the plain pull parser into an XmlResourceParser by
                // forwarding each call to it. close is answered with null because that method is
                // not on the pull parser, so forwarding it would fail on invoke.
                return (android.content.res.XmlResourceParser) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class[] {android.content.res.XmlResourceParser.class}, (p, m, a) -> "close".equals(m.getName()) ? null : m.invoke(filter, a));
            }
        };
        parser.parse();
        assertEquals("ic_0", parser.componentDrawables.get("ComponentInfo{a.b/a.b.C0}"));
    }

    /** The icon-pack chooser (as the launcher opens it) shows the pack's icons in rows of five. */
    @Test
    public void theIconPackChooserShowsThePacksIconsInRowsOfFive() throws Exception {
        // Installs the fake pack, whose seven components each have an icon.
        iconPack(app);
        Intent intent = new Intent(app, com.welrovan.editlib.ChangeIconSelectActivity.class)
                .putExtra("package_name", "com.example.iconpack").putExtra("app_name", "Round Icons");
        com.welrovan.editlib.ChangeIconSelectActivity chooser = org.robolectric.Robolectric
                .buildActivity(com.welrovan.editlib.ChangeIconSelectActivity.class, intent).setup().get();
        // Icons load off the main thread. This polls up to 100 times with 20 ms sleeps until the
        // adapter has items, idling the main looper so results can be posted.
        for (int i = 0; i < 100 && chooser.iconAdapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Seven icons in rows of five give two rows: a full row of 5 and a second row of 2.
        assertEquals(2, chooser.iconAdapter.getItemCount());
        assertEquals(5, ((java.util.List) chooser.iconAdapter.rows.get(0)).size());
        assertEquals(2, ((java.util.List) chooser.iconAdapter.rows.get(1)).size());
    }
    /** On the firework screen (its Intent) a touch sends a trail to the touched point; a picked background is kept. */
    @Test
    public void aTouchLaunchesAFireworkTrailAndAPickedBackgroundIsKept() throws Exception {
        org.robolectric.android.controller.ActivityController<com.tcg.libgdxwallpaper.MainActivity> controller = org.robolectric
                .Robolectric.buildActivity(com.tcg.libgdxwallpaper.MainActivity.class,
                        new Intent(app, com.tcg.libgdxwallpaper.MainActivity.class)).setup();
        com.tcg.libgdxwallpaper.MainActivity screen = controller.get();
        app.particle.ParticleScene scene = screen.sceneHolder.scene;
        // The particle texture loads off the main thread. Touches are sent only after it is ready,
        // waiting up to about four seconds.
        for (int i = 0; i < 200 && scene.particleTexture == null; i++) {
            Thread.sleep(20);
        }
        long now = android.os.SystemClock.uptimeMillis();
        // A single ACTION_DOWN at view coordinates (100, 20) starts the launch. No looper idling
        // is done, so the polling below waits for the scene's own thread.
        screen.content.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int i = 0; i < 200 && scene.particles.isEmpty(); i++) {
            Thread.sleep(20);
        }
        int height = app.getResources().getDisplayMetrics().heightPixels;
        assertEquals(100, scene.particles.get(0).position[0]);
        // The scene's y axis runs up from the bottom, so a touch 20 px from the top lands at
        // screen height minus 20.
        assertEquals(height - 20, scene.particles.get(0).position[1]);
        assertEquals(2, scene.stage.getActors().size);

        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.File file = new java.io.File(app.getCacheDir(), "night.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.backgroundButton.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Returns the 8x8 PNG as the picker's result. The screen copies it to firework_bg.jpg in
        // its files directory and stores that path in the default preferences.
        shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        String kept = android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("firework_bg_url", null);
        assertEquals(new java.io.File(screen.getFilesDir(), "firework_bg.jpg").getPath(), kept);
        // Waits until the scene's backgroundChanged flag reads false again, up to about four
        // seconds, and the assertion after it requires that the flag is clear.
        for (int i = 0; i < 200 && scene.backgroundChanged; i++) {
            Thread.sleep(20);
        }
        assertFalse(scene.backgroundChanged);
        // Destroying the activity stops the screen's work before the next test starts.
        controller.destroy();
    }
    /** ActionClickListener 2 (the opt-out was only staged): closing the prime prompt with "don't show again" keeps it;
     *  its buttons and box have their words. */
    @Test
    public void closingThePrimePromptWithDontShowAgainKeepsTheOptOut() {
        com.welrovan.os14.ad.billing.UpgradePrimeDialogActivity prompt = org.robolectric.Robolectric.buildActivity(
                com.welrovan.os14.ad.billing.UpgradePrimeDialogActivity.class,
                new Intent(app, com.welrovan.os14.ad.billing.UpgradePrimeDialogActivity.class)).setup().get();
        // All three labels are joined into one string, so a single assertion covers the buy
        // button, the close button and the check box.
        assertEquals("Buy prime|Close|Don't show again", prompt.buyButton.getText() + "|" + prompt.closeButton.getText()
                + "|" + prompt.noShowCheckBox.getText());
        prompt.noShowCheckBox.setChecked(true);
        prompt.closeButton.performClick();
        assertTrue(prompt.isFinishing());
        SharedPrefsManager prefs = SharedPrefsManager.getInstance(app);
        // SharedPrefsManager writes through its handler's looper. That looper is idled before the
        // stored flag is read, so the write has landed.
        shadowOf(((android.os.Handler) prefs.handler).getLooper()).idle();
        assertTrue(((android.content.Context) prefs.context).getSharedPreferences("launcher_extra_pre_name", 0)
                .getBoolean("no_show_popup_prime", false));
    }
    /** The clock's colour refresh (ClockRefreshTask) hands itself to ClockFaceTask 21, which fills its palette slot. */
    @Test
    public void theClocksColourRefreshGetsTheWallpaperPalette() {
        // A cache with a palette already set stands in for the wallpaper cache through the static
        // instance. The task reads the palette from there.
        WallpaperPaletteCache cache = new WallpaperPaletteCache();
        cache.palette = palette(500, 300);
        WallpaperPaletteCache.instance = cache;
        try {
            Palette[] slot = new Palette[1];
            new app.clockface.ClockFaceTask(21, new ClockRefreshTask(new com.weather.widget.LiuDigtalClock(app)), slot).run();
            // The check uses identity rather than equals: the slot must hold the cached palette
            // object itself.
            assertTrue(slot[0] == cache.palette);
        } finally {
            // The static instance is cleared in finally, so the injected cache does not leak into
            // other tests even if the assertion fails.
            WallpaperPaletteCache.instance = null;
        }
    }

    /** PackageResourceHelper.buildMemoryCacheKey (it once reached `throw null`): a parameter's cache key goes into the key. */
    @Test
    public void aRequestParameterWithACacheKeyGoesIntoTheMemoryCacheKey() {
        // The keyer turns data into "image:" + data, so "a.png" becomes "image:a.png". It is
        // registered for String data in the loader's components.
        keys.Keyer<Object> keyer = (data, options) -> "image:" + data;
        helper.PackageResourceHelper resources = new helper.PackageResourceHelper(0, new loader.ImageLoaderImpl(kotlin.LazyKt.lazyOf(null),
                new loader.ImageLoaderImpl.Components(java.util.Collections.singletonList(new kotlin.Pair<>(keyer, String.class)))), null);
        // The "crop" parameter has the value "x" and the cache key "crop=x". The expected key
        // holds the cache key, not the value.
        request.LoadRequest load = new request.LoadRequest(app, null, coil.request.CachePolicy.ENABLED,
                java.util.Collections.singletonMap("crop", new coil.request.Parameters.Entry("x", "crop=x")),
                java.util.Collections.emptyList(), true, false);
        assertEquals(new coil.memory.MemoryCache.Key("image:a.png", java.util.Collections.singletonMap("crop", "crop=x")),
                resources.buildMemoryCacheKey(load, "a.png", new request.LoadOptions(app, new size.ImageSize(null, null)),
                        new loader.LoadEventListener() { }));
    }
}
