/*
 * Tests for the icon studio editor under Robolectric. Each test starts MainActivity with a
 * "config" extra and drives it through real views and dialogs. startEditorOnMine writes a
 * third-party pack and a saved config into external files, registers two apps, and waits on the
 * editor's flows until the pack list, preview and config are loaded. The zoom, preview and apply
 * test feeds synthetic multi-finger touches through touch and pinch. The picker test opens
 * IconPickerFragment with openPicker, lays out its grid and finds the Mail item with mailPosition
 * before clicking it. waitFor bounds every wait on background work.
 */
package com.galnerel.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.iconpicker.IconPickerFragment;
import ui.click.ClickRouter;

import com.welrovan.os14.launcher.StartLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The editor's jobs, from MainActivity's Intent as HomeActivity sends it. */
@RunWith(RobolectricTestRunner.class)
public class IconStudioEditorJobsTest {
    /**
     * The Robolectric application: the Context for registering apps and the place where
     * broadcasts, persisted URI grants and preferences are read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 300 times, about six seconds, idling the main looper each time so posted results
     * are delivered. On timeout it returns quietly, so callers assert the condition themselves
     * afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** onCreate asks for the icon_studio folder; the picker's answer is kept. */
    @Test
    public void storageDialogOpensTheFolderPickerAndKeepsTheGrant() throws Exception {
        // Image permission is granted up front so the only prompt is the folder dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity editor = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("config", "MyIconPack 1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The positive button has to start a tree picker. The test then answers it with a tree URI
        // for Pictures/icon_studio.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3APictures%2Ficon_studio");
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        shadowOf(Looper.getMainLooper()).idle();

        // The grant is checked in two places: the persisted URI permission and the URI string in
        // the "app_prefs" preferences.
        List<UriPermission> kept = app.getContentResolver().getPersistedUriPermissions();
        assertEquals(tree, kept.get(0).getUri());
        assertEquals(tree.toString(), app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .getString("icon_studio_dir_uri", null));
    }

    /**
     * Writes a solid 48x48 PNG, which serves as the pack's drawable for one app.
     */
    private static void png(File file, int color) throws Exception {
        Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Two launchable apps, a third-party pack that maps both, and a saved pack "Mine" drawing from it. */
    private MainActivity startEditorOnMine() throws Exception {
        StartLauncher.registerApp(app, "com.example.mail", "com.example.mail.Inbox", "Mail");
        StartLauncher.registerApp(app, "com.example.notes", "com.example.notes.List", "Notes");
        // mkdirs returns false when the folder already exists, so the assertion requires a fresh
        // external files folder.
        File pack = new File(app.getExternalFilesDir(null), "icon_studio/iconpack/P");
        assertTrue(pack.mkdirs());
        // The appfilter maps the Mail and Notes components to the drawables "mail" and "notes".
        // The PNGs for those are written right after.
        Files.write(new File(pack, "appfilter.xml").toPath(), ("<resources>"
                + "<item component=\"ComponentInfo{com.example.mail/com.example.mail.Inbox}\" drawable=\"mail\"/>"
                + "<item component=\"ComponentInfo{com.example.notes/com.example.notes.List}\" drawable=\"notes\"/>"
                + "</resources>").getBytes(StandardCharsets.UTF_8));
        png(new File(pack, "mail.png"), Color.BLUE);
        png(new File(pack, "notes.png"), Color.GREEN);
        File mine = new File(app.getExternalFilesDir(null), "icon_studio/configs/Mine");
        assertTrue(mine.mkdirs());
        // The saved config "Mine" uses pack P for logos at half size, drawn on a circle filled
        // with fixed red.
        Files.write(new File(mine, "configs.json").toPath(), ("{\"title\":\"Mine\",\"iconPack\":\"P\",\"logo\":{\"size\":0.5},"
                + "\"background\":{\"shape\":\"circle\",\"fill\":{\"hexCode\":[\"#FFFF0000\"],\"colorSource\":[\"fixed\"]}}}")
                .getBytes(StandardCharsets.UTF_8));

        MainActivity editor = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("config", "Mine")).setup().get();
        // Returns only once the editor reports two icon packs and has both a preview and a config.
        waitFor(() -> editor.getIconPacksFlow().getValue().size() == 2 && editor.previewFlow.getValue() != null
                && editor.getConfigFlow().getValue() != null);
        return editor;
    }

    /**
     * Builds one touchscreen event with a finger pointer for each x value. The pointer ids match
     * the indices, and every pointer is at the same y.
     */
    private static MotionEvent touch(int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 2; // the preview area's top left corner, beside the image even when zoomed, so the area itself takes the pinch
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Down and event times are 0. The precision values are 1 and the meta, button, device,
        // edge and flag fields are 0.
        return MotionEvent.obtain(0, 0, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** Two fingers on the preview area (sent to its card, which hands them on), moved from one distance apart to another. */
    private static void pinch(View previewArea, float from, float to) {
        // Events go to the preview view's parent, the card, which hands them on.
        View area = (View) previewArea.getParent();
        // Shifting 1 into the pointer-index bits marks POINTER_DOWN and POINTER_UP as events for
        // the second finger, index 1.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        area.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5));
        area.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 5, 5 + from));
        // Ten evenly spaced moves change the finger gap from `from` to `to`. For 300 to 1300, step
        // 5 puts the second finger at 5 + 300 + 500 = 805.
        for (int step = 1; step <= 10; step++) {
            area.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 5, 5 + from + (to - from) * step / 10));
        }
        area.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, 5, 5 + to));
        area.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5));
    }

    /** The pinch zoom stays within 50-200 %, the preview tap shows the next app, apply sends the title. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void previewControlsZoomShowTheNextAppAndApplyThePack() throws Exception {
        MainActivity editor = startEditorOnMine();

        // Widening the gap from 300 to 1300 asks for more than four times the size, which is held
        // at the 200% limit.
        pinch(editor.binding.previewLayout, 300, 1300);
        assertEquals("200%", editor.binding.zoomText.getText().toString());
        assertEquals(2f, editor.binding.previewImage.getScaleX(), 0.001f);
        // Narrowing the gap back from 1300 to 300 would take the zoom well below half, so it stops
        // at the 50% floor.
        pinch(editor.binding.previewLayout, 1300, 300);
        assertEquals("50%", editor.binding.zoomText.getText().toString());

        ComponentName first = editor.previewFlow.getValue().componentName;
        // There are only two apps, so one tap moves the preview to the other app and a second tap
        // returns to the first.
        editor.binding.previewImage.performClick();
        ComponentName next = editor.previewFlow.getValue().componentName;
        assertFalse(first.equals(next));
        editor.binding.previewImage.performClick();
        assertEquals(first, editor.previewFlow.getValue().componentName);

        editor.binding.actionButton.performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The apply broadcast is the most recent one. It is limited to this app's package and
        // carries the config title.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("apply_icon_pack", last.getAction());
        assertEquals(app.getPackageName(), last.getPackage());
        assertEquals("Mine", last.getStringExtra("extra_icon_pack"));
    }

    /**
     * Depth-first search for the first RecyclerView, starting with the root itself. Returns null
     * when the tree has none.
     */
    private static RecyclerView grid(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = grid(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static IconPickerFragment openPicker(MainActivity editor) throws Exception {
        // Opening the picker goes through ClickRouter with id 9 and a null view. The fragment is
        // then looked up by its "icon_preview" tag.
        new ClickRouter(editor, 9).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        IconPickerFragment picker = (IconPickerFragment) editor.getSupportFragmentManager().findFragmentByTag("icon_preview");
        RecyclerView list = grid(picker.requireView());
        // The grid is measured and laid out at 1080x1920 so the RecyclerView creates and binds
        // child views that can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return picker;
    }

    private static int mailPosition(IconPickerFragment picker) {
        // Scans the adapter's current list rather than the child views. If Mail is missing, the
        // error reports how many apps were listed.
        List<?> items = ((androidx.recyclerview.widget.ListAdapter<?, ?>) grid(picker.requireView()).getAdapter()).getCurrentList();
        for (int i = 0; i < items.size(); i++) {
            if (((apps.AppItem) items.get(i)).componentName.getPackageName().equals("com.example.mail")) return i;
        }
        throw new AssertionError("no Mail in " + items.size() + " apps");
    }

    /** The picker shows the apps drawn with the config; a pick makes its sub-config, a long press saves it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void iconPickerMakesAndSavesAnAppsSubConfig() throws Exception {
        MainActivity editor = startEditorOnMine();
        IconPickerFragment picker = openPicker(editor);
        int mail = mailPosition(picker);
        // The wait requires a bitmap for both apps, so the items are drawn with the config before
        // they are clicked.
        waitFor(() -> picker.getBitmapCache().size() >= 2);
        assertTrue(picker.getBitmapCache().size() >= 2);

        // The adapter position is used as a child index, which assumes the laid-out children line
        // up with adapter positions from the top.
        grid(picker.requireView()).getChildAt(mail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A click selects the app's sub-config, named after the app, and moves the preview to that
        // app.
        assertEquals("sub_configs_mail.json", editor.getSelectedFlow().getValue().getName());
        assertEquals("com.example.mail", editor.previewFlow.getValue().componentName.getPackageName());

        IconPickerFragment again = openPicker(editor);
        waitFor(() -> again.getBitmapCache().size() >= 2);
        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(grid(again.requireView()).getChildAt(mailPosition(again)).performLongClick());
        File dir = new File(app.getExternalFilesDir(null), "icon_studio/configs/Mine");
        // The save happens in the background. The test waits for the sub-config file and then
        // checks that sub_configs.json lists it.
        waitFor(() -> new File(dir, "sub_configs_mail.json").exists());
        String list = new String(Files.readAllBytes(new File(dir, "sub_configs.json").toPath()), StandardCharsets.UTF_8);
        assertTrue(list, list.contains("sub_configs_mail.json"));
        assertTrue(new File(dir, "sub_configs_mail.json").exists());
    }
}
