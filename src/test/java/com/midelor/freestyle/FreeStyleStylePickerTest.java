/*
 * Robolectric tests of the launcher's free-style widget. The first runs the whole flow against a
 * local FileServer that serves a style list and one style zip from a temporary folder: widget,
 * style picker, setting screen, save, and back to the widget. The server's address reaches the app
 * through the ServerAddress.SETTING system property, which is cleared in finally together with
 * stopping the server, so later tests do not see it. The other two check that a saved icon size
 * becomes the widget's scale, and that free-style rows stored in the launcher database come back
 * after a restart as one widget per row.
 */
package com.midelor.freestyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.PrefUtils;
import com.lib.request.ServerAddress;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;

import app.freestyle.style.ConfigFreeStyle;
import app.freestyle.ui.FreeStyleWidgetView;
import fileserver.FileServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The empty free-style widget's tap opens the style picker, which lists the served styles (an unpacked SVG preview drawn); a tap on one fetches its
 * zip and opens the setting screen with it in the preview; a tap on another style there applies it, and save stores it
 * (<id>free_style_config): the widget shows it at once and when made anew.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeStyleStylePickerTest {
    /**
     * JUnit creates and deletes this folder around each test; it becomes the server's root
     * directory.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Polls up to 100 times with 50 ms sleeps, idling the main looper each time, so about five
     * seconds at most; it returns quietly when time runs out, which is why each caller asserts the
     * condition again afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out, so it is given a
     * fixed 1080×1920 frame before the holder at the index is looked up and its preview view
     * returned.
     */
    private static View layOut(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.free_style_preview);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: an SVG is no bitmap
    public void theWidgetsStylePickerFetchesAStyleAndTheSettingScreenAppliesAndSavesIt() throws Exception {
        // The served list names two styles: neon, with a preview url and a zip, and aurora, with
        // an empty preview url; only neon's zip is written to the root.
        File root = folder.newFolder();
        new File(root, "freestyle").mkdirs();
        Files.write(new File(root, "freestyle/free_style_config.json").toPath(), ("{\"version\":\"1\",\"nodes\":["
                + "{\"name\":\"neon\",\"preview_name\":\"neon\",\"preview_url\":\"https://config.example/freestyle/neon_preview.zip\",\"zip_url\":\"https://config.example/freestyle/neon.zip\"},"
                + "{\"name\":\"aurora\",\"preview_name\":\"aurora\",\"preview_url\":\"\",\"zip_url\":\"https://config.example/freestyle/aurora.zip\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        // neon.zip holds a single config.json entry, which the test later expects to find unpacked
        // in neon's local folder.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "freestyle/neon.zip")))) {
            zip.putNextEntry(new ZipEntry("config.json"));
            zip.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        // neon's preview is already unpacked, as an SVG: the picker shows it drawn (ThumbnailGlideModule's SvgDecoder)
        File svg = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "res/preview/neon_preview/neon.svg");
        // No neon preview zip is served, so the drawn preview can only come from this file already
        // placed where the picker looks for unpacked previews.
        svg.getParentFile().mkdirs();
        Files.write(svg.toPath(), "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"8\" height=\"8\"><rect width=\"8\" height=\"8\"/></svg>"
                .getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, which address() then reports.
        FileServer server = new FileServer(root, 0);
        System.setProperty(ServerAddress.SETTING, server.address());
        try {
            Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
            // widget 7 has no style yet: its empty view opens the picker
            FreeStyleWidgetView widget = new FreeStyleWidgetView(launcher, 7);
            // The widget is attached to the drag layer at 400×400 so it has a window and a size
            // like a placed widget.
            launcher.getDragLayer().addView(widget, new FrameLayout.LayoutParams(400, 400));
            assertEquals(View.VISIBLE, widget.emptyView.getVisibility());
            widget.emptyView.performClick();
            Intent pick = shadowOf(launcher).getNextStartedActivity();
            assertEquals(FreeStyleSelectStyleActivity.class.getName(), pick.getComponent().getClassName());
            // getIntExtra falls back to 0, so reading 7 proves the picker was told which widget it
            // is choosing for.
            assertEquals(7, pick.getIntExtra(FreeStyleSelectStyleActivity.EXTRA_STYLE_ID, 0));

            // The picker is started from the very intent the widget sent and loads the list from
            // the server off the main thread, hence the wait for both entries.
            FreeStyleSelectStyleActivity picker = Robolectric.buildActivity(FreeStyleSelectStyleActivity.class, pick).setup().get();
            waitFor(() -> picker.adapter.getItemCount() == 2);
            assertEquals(2, picker.adapter.getItemCount());
            // The picker's list is the first child of its content view.
            RecyclerView list = (RecyclerView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            ImageView neonPreview = (ImageView) layOut(list, 0);
            // The preview is decoded asynchronously; a PictureDrawable is what the rendered SVG
            // becomes, unlike a bitmap drawable.
            waitFor(() -> neonPreview.getDrawable() instanceof PictureDrawable);
            assertTrue(neonPreview.getDrawable() instanceof PictureDrawable);
            // The tap downloads and unpacks neon.zip before starting the setting screen, so the
            // started intent is polled for rather than read once.
            neonPreview.performClick();
            Intent[] setting = new Intent[1];
            waitFor(() -> (setting[0] = shadowOf(picker).getNextStartedActivity()) != null);
            assertNotNull(setting[0]);
            assertTrue(new File(PrefUtils.Companion.getFile(picker, "neon"), "config.json").isFile());
            assertEquals(7, setting[0].getIntExtra(FreeStyleSettingActivity.EXTRA_STYLE_ID, 0));

            FreeStyleSettingActivity screen = Robolectric.buildActivity(FreeStyleSettingActivity.class, setting[0]).setup().get();
            // The setting screen opens with the fetched neon style already in its preview.
            assertEquals("neon", ((ConfigFreeStyle) screen.shapeView.style).item.getName());
            // the second style is already here: a tap applies it to the preview
            File aurora = PrefUtils.Companion.getFile(screen, "aurora");
            // Placing a file where PrefUtils keeps aurora is enough for the setting screen's style
            // list to show a second entry.
            aurora.getParentFile().mkdirs();
            Files.write(aurora.toPath(), "style".getBytes(StandardCharsets.UTF_8));
            waitFor(() -> screen.styleAdapter.getItemCount() == 2);
            // The style list is the second child of the preview's parent.
            RecyclerView styles = (RecyclerView) ((ViewGroup) screen.shapeView.getParent()).getChildAt(1);
            layOut(styles, 1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("aurora", ((ConfigFreeStyle) screen.shapeView.style).item.getName());

            // state_button saves: the screen finishes with RESULT_OK, and the idle lets the
            // attached widget take the saved style.
            screen.findViewById(R.id.state_button).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            shadowOf(Looper.getMainLooper()).idle();
            // the widget shows the picked style at once, and again when it is made anew (the next start)
            assertEquals("aurora", ((ConfigFreeStyle) widget.style).item.getName());
            assertEquals(View.GONE, widget.emptyView.getVisibility());
            // A new widget with the same id 7 reads the stored config, which shows the choice
            // persisted beyond the live view.
            assertEquals("aurora", ((ConfigFreeStyle) new FreeStyleWidgetView(launcher, 7).style).item.getName());
        } finally {
            server.stop();
            System.clearProperty(ServerAddress.SETTING);
        }
    }

    /** The widget's icons take the icon size saved on its setting screen (100: scale 1). */
    @Test
    public void theWidgetTakesItsSavedIconSize() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The keys carry the style id 7 as prefix, and mode 4 is the multi-process mode; an icon
        // size of 100 gives a scale of 100 / 100 = 1.
        launcher.getSharedPreferences("free_style_share_pre", 4).edit()
                .putInt("7free_style_switch_pattern", 0).putInt("7free_style_icon_size", 100).commit();
        assertEquals(1f, ((app.freestyle.style.BaseFreeStyle) new FreeStyleWidgetView(launcher, 7).style).iconScale, 0f);
    }

    /** Each free-style widget row (kind 8091) stored on the home screen shows, at the launcher's start, its own widget (style id = row id). */
    @Test
    public void storedFreeStyleRowsShowEachItsOwnWidget() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        java.util.Set<Integer> rowIds = new java.util.HashSet<>();
        // Two 2×2 rows are stored at cells 0 and 2 of screen 0, side by side without overlap;
        // addItemToDatabase gives each row its id, collected right after.
        for (int x = 0; x < 4; x += 2) {
            com.welrovan.os14.launcher.LauncherAppWidgetInfo row = new com.welrovan.os14.launcher.LauncherAppWidgetInfo(8091,
                    com.welrovan.os14.launcher.LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
            row.spanX = 2;
            row.spanY = 2;
            com.welrovan.os14.launcher.LauncherModel.addItemToDatabase(launcher,
                    row, com.welrovan.os14.launcher.LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, x, 0);
            rowIds.add((int) row.id);
        }
        // A second Launcher is built so the workspace is loaded from the database rather than kept
        // from the first instance's views.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Loading passes work between the model's worker thread and the main thread, so several
        // rounds of idling both let each side run what the other posted.
        for (int i = 0; i < 3; i++) {
            shadowOf(com.welrovan.os14.launcher.LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        java.util.Set<Integer> styleIds = new java.util.HashSet<>();
        ViewGroup page = (ViewGroup) launcher.getWorkspace().getChildAt(0);
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof com.welrovan.os14.widget.FreeStyleWrapView) {
                FreeStyleWidgetView widget = (FreeStyleWidgetView) ((com.welrovan.os14.widget.FreeStyleWrapView) page.getChildAt(i)).styleView;
                assertNotNull(widget.shapeView);
                styleIds.add(widget.styleId);
            }
        }
        // The ids are compared as sets, so order does not matter; equality means each stored row
        // produced a widget whose style id is that row's id, with none missing or extra.
        assertEquals(rowIds, styleIds);
    }
}
