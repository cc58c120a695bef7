/*
 * Registers launchable apps with Robolectric's package manager, starts the Launcher activity, and
 * reports what its home screen shows. registerApp, storeFirstScreen and storeFavorite prepare the
 * package manager and the launcher's content provider, so they must run before startLauncher.
 * startLauncher creates the activity and then calls settle, which drains the model's worker looper
 * and the main looper so the pages are bound before anything reads them. icons and drawerIcons
 * collect the icon views of one page and are also used by the other test classes. run prints each
 * workspace page, taps the first icon it finds and saves the whole window as a PNG.
 */
package com.welrovan.os14.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Starts the launcher as the host would: registers three launchable apps, starts LauncherApplication
 * and Launcher, prints the icons of each page, taps one, prints the Intent started and writes
 * target/home-screen.png. Run: mvn -q test -Dtest=StartLauncher
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {

    /** Registers a launchable activity (MAIN/LAUNCHER) with the package manager. */
    public static void registerApp(Context context, String packageName, String activity, String label) {
        // Robolectric's ShadowPackageManager lets the test install packages that the launcher's
        // package queries then return.
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        PackageInfo pi = new PackageInfo();
        pi.packageName = packageName;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = packageName;
        pi.applicationInfo.nonLocalizedLabel = label;
        ActivityInfo ai = new ActivityInfo();
        ai.packageName = packageName;
        ai.name = activity;
        ai.nonLocalizedLabel = label;
        // Exported so the activity can be resolved and started from outside its own package.
        ai.exported = true;
        ai.applicationInfo = pi.applicationInfo;
        pm.installPackage(pi);
        pm.addOrUpdateActivity(ai);
        // Without this MAIN/LAUNCHER filter, a query for launcher activities would not match this
        // activity and the app would not appear.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(new ComponentName(packageName, activity), filter);
    }

    /** Lets the loader thread and the main thread finish what they were given. */
    static void settle() {
        // Runs several rounds, worker looper first and then main, so that work one looper posts to
        // the other during a pass is also run; a single pass could leave such follow-up work
        // pending.
        for (int i = 0; i < 3; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Launcher startLauncher() {
        // setup() takes the activity through create, start, postCreate, resume and visible, so
        // loading starts before settle runs.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        settle();
        // The controller is dropped here, so callers cannot drive pause or resume later; a test
        // that needs the lifecycle builds its own controller.
        return controller.get();
    }

    /** The icons of a cell layout, in cell order. */
    static List<BubbleTextView> icons(ViewGroup layout) {
        List<BubbleTextView> out = new ArrayList<>();
        // Children of any other view type are skipped, so the list can be shorter than
        // getChildCount().
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof BubbleTextView) out.add((BubbleTextView) layout.getChildAt(i));
        }
        return out;
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        registerApp(context, "com.example.camera", "com.example.camera.Shoot", "Camera");
        registerApp(context, "com.example.notes", "com.example.notes.Notes", "Notes");
        Launcher launcher = startLauncher();

        Workspace workspace = launcher.getWorkspace();
        // Holds the first icon across all pages, starting with page 0; it stays null if no page
        // has an icon, and then nothing is tapped.
        BubbleTextView tapped = null;
        for (int page = 0; page < workspace.getChildCount(); page++) {
            StringBuilder line = new StringBuilder("page " + page + ":");
            for (BubbleTextView icon : icons((ViewGroup) workspace.getChildAt(page))) {
                // The tag is cast to ShortcutInfo, so an icon carrying any other tag type throws
                // ClassCastException.
                ShortcutInfo info = (ShortcutInfo) icon.getTag();
                // Each icon appends "  [label @x,y]"; for example, an icon labelled Mail at cell
                // 0,0 appends "  [Mail @0,0]".
                line.append("  [").append(icon.getText()).append(" @").append(info.cellX).append(',').append(info.cellY).append(']');
                if (tapped == null) tapped = icon;
            }
            System.out.println(line);
        }
        System.out.println("dock: " + icons(launcher.getHotseat().getLayout()).size() + " icons");
        if (tapped != null) {
            System.out.println("tap: " + tapped.getText());
            tapped.performClick();
            // Robolectric records started activities instead of running them;
            // getNextStartedActivity returns the recorded Intent, or null if the click started
            // nothing.
            System.out.println("started: " + shadowOf(launcher).getNextStartedActivity());
        }

        View root = launcher.getWindow().getDecorView();
        // Uses the decor view's laid-out size; if either side is 0, createBitmap throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 70, 120)); // stands for the wallpaper
        // The background colour is drawn first so that transparent parts of the window show it and
        // not black.
        root.draw(canvas);
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect; the relative target/ folder
            // must already exist or FileOutputStream throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("home screen: " + png.getAbsolutePath());
    }

    /** Stores the first home-screen page (id 0, rank 0). */
    static void storeFirstScreen(Context context) {
        ContentValues screen = new ContentValues();
        screen.put(LauncherSettings.WorkspaceScreens._ID, 0);
        screen.put(LauncherSettings.WorkspaceScreens.SCREEN_RANK, 0);
        context.getContentResolver().insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, screen);
    }

    /** Stores one favorites row (1x1, page 0) as the launcher's database holds it. */
    static void storeFavorite(Context context, long id, String title, String component, long container, int cellX, int cellY, int type) {
        ContentValues values = new ContentValues();
        values.put(LauncherSettings.Favorites._ID, id);
        values.put(LauncherSettings.Favorites.TITLE, title);
        if (component != null) {
            // The intent is stored only when a component is given; folder rows pass null and get
            // no INTENT column. A short form such as "com.example.calc/.Main" expands to the class
            // com.example.calc.Main.
            values.put(LauncherSettings.Favorites.INTENT,
                    AppInfo.makeLaunchIntent(ComponentName.unflattenFromString(component)).toUri(0));
        }
        // This is either a desktop constant or the _ID of a folder row; for example, the toolbox
        // test passes 10 to put an app inside folder row 10.
        values.put(LauncherSettings.Favorites.CONTAINER, container);
        // Screen 0 matches the page that storeFirstScreen stores.
        values.put(LauncherSettings.Favorites.SCREEN, 0);
        values.put(LauncherSettings.Favorites.CELLX, cellX);
        values.put(LauncherSettings.Favorites.CELLY, cellY);
        values.put(LauncherSettings.Favorites.SPANX, 1);
        values.put(LauncherSettings.Favorites.SPANY, 1);
        values.put(LauncherSettings.Favorites.ITEM_TYPE, type);
        context.getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, values);
    }

    /** The icons of a page of the all-apps drawer (PagedViewIcons), in cell order. */
    static List<PagedViewIcon> drawerIcons(ViewGroup page) {
        List<PagedViewIcon> out = new ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof PagedViewIcon) out.add((PagedViewIcon) page.getChildAt(i));
        }
        return out;
    }
}
