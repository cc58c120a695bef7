/*
 * Drives the icon studio's pack list (HomeActivity) and pack editor (MainActivity) under
 * Robolectric, checking what each tap, long press and button starts, sends, saves, deletes or
 * redraws. Much of the work under test finishes after the call that starts it, so the tests poll:
 * they sleep briefly, idle the main looper so posted results land, and recheck a condition for a
 * bounded number of rounds. Pack folders are written under the app's external files dir, in
 * icon_studio/configs for saved packs and icon_studio/iconpack for third-party packs, before an
 * activity is built so they are present when it loads. givePackData and startEditorWithPreview
 * together give the editor an installed app, a pack that maps it and a saved pack to render.
 */
package com.galnerel.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.IconConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.jalrovik.handlers.IconListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The icon studio's jobs from the pack list's Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class IconStudioJobsTest {
    /**
     * Robolectric's application; its external files dir is the root of every pack folder these
     * tests write, and its shadow records sent broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the pack list and waits for its adapter to fill, up to 100 rounds of 20 ms (about 2
     * s). It then measures and lays the list out at 1080x1920, because a RecyclerView creates no
     * child views until it is laid out, and the tests tap rows through getChildAt.
     */
    private HomeActivity startHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // If the list never fills, the loop simply ends and the caller's assertions report the
        // failure.
        for (int i = 0; i < 100 && adapter(home).getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = home.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return home;
    }

    /**
     * The cast requires the list's adapter to be an IconListAdapter; any other adapter type throws
     * ClassCastException here.
     */
    private static IconListAdapter adapter(HomeActivity home) {
        return (IconListAdapter) home.binding.recyclerView.getAdapter();
    }

    @Test
    public void packListShowsTheBuiltInPacksAndOpensTheTappedOne() throws Exception {
        // With no saved folders, only the three built-in packs are expected, in this order.
        HomeActivity home = startHome();
        List<String> titles = new ArrayList<>();
        for (IconConfig c : adapter(home).getItems()) titles.add(c.getTitle());
        assertEquals(List.of("MyIconPack 1", "MyIconPack 2", "MyIconPack 3"), titles);

        // Child 1 is the second row, so the editor must be started with that row's title,
        // "MyIconPack 2", as its "config" extra.
        home.binding.recyclerView.getChildAt(1).performClick();
        // getNextStartedActivity hands back the earliest start not yet consumed, which here is the
        // one the tap caused.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("MyIconPack 2", started.getStringExtra("config"));
    }

    @Test
    public void newButtonOpensTheEditorWithoutAPack() throws Exception {
        HomeActivity home = startHome();
        home.binding.secondButton.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("", started.getStringExtra("config"));
    }

    @Test
    public void applyButtonSendsTheApplyBroadcastToThisApp() throws Exception {
        HomeActivity home = startHome();
        home.binding.firstButton.performClick();
        // Only the last broadcast is checked, which is the one the click sent; earlier entries in
        // the recorded list are ignored.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("apply_icon_pack", last.getAction());
        // A package on the intent makes it an explicit broadcast that is delivered only to this
        // app.
        assertEquals(app.getPackageName(), last.getPackage());
    }

    @Test
    public void longPressDeletesASavedPackButNotABuiltInOne() throws Exception {
        // A saved pack is a folder under icon_studio/configs holding configs.json; "{}" is all it
        // contains, and it is listed fourth, after the three built-ins.
        File dir = new File(app.getExternalFilesDir(null), "icon_studio/configs/Mine");
        // mkdirs returns false when the folder already exists, so leftover state fails the test
        // here.
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "configs.json").toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        HomeActivity home = startHome();
        RecyclerView list = home.binding.recyclerView;

        // a built-in pack offers no dialog
        assertFalse(list.getChildAt(0).performLongClick());
        // the saved pack (fourth) asks first, then its folder goes
        assertTrue(list.getChildAt(3).performLongClick());
        // The latest dialog is the confirmation that the long press on the saved row opened.
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The folder's removal is polled for, up to about 2 s, rather than expected the moment the
        // button is clicked.
        for (int i = 0; i < 100 && dir.exists(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dir.exists());
        // After the delete, the list is expected to reload back down to the three built-in packs.
        for (int i = 0; i < 100 && adapter(home).getItemCount() > 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, adapter(home).getItemCount());
    }

    @Test
    public void editorOpensOnAPackWithItsThreeTabs() throws Exception {
        Intent intent = new Intent(app, MainActivity.class).putExtra("config", "MyIconPack 1");
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Both the tab strip and the pager's adapter must report three entries.
        assertEquals(3, editor.binding.tabLayout.getTabCount());
        assertEquals(3, editor.binding.viewPager.getAdapter().getCount());
        // The pack's config arrives after startup, so this waits up to 200 rounds (about 4 s) for
        // getConfigFlow to hold a value.
        for (int i = 0; i < 200 && editor.getConfigFlow().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("MyIconPack 1", editor.getConfigFlow().getValue().getTitle());
        // a built-in pack must be saved under a new name before it is changed
        assertTrue(editor.getNeedsNewIconPack());
    }

    /** A launchable app, a third-party pack that maps it, and a saved pack "Mine" drawing from that pack. */
    private void givePackData(String fill) throws Exception {
        // Registers a fake installed app with one exported activity, com.example.mail.Inbox
        // labelled "Mail"; the MAIN and LAUNCHER filter added below lets a launcher query find it.
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(app.getPackageManager());
        android.content.pm.PackageInfo pi = new android.content.pm.PackageInfo();
        pi.packageName = "com.example.mail";
        pi.applicationInfo = new android.content.pm.ApplicationInfo();
        pi.applicationInfo.packageName = "com.example.mail";
        android.content.pm.ActivityInfo ai = new android.content.pm.ActivityInfo();
        ai.packageName = "com.example.mail";
        ai.name = "com.example.mail.Inbox";
        ai.nonLocalizedLabel = "Mail";
        ai.exported = true;
        ai.applicationInfo = pi.applicationInfo;
        pm.installPackage(pi);
        pm.addOrUpdateActivity(ai);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(new android.content.ComponentName("com.example.mail", "com.example.mail.Inbox"), filter);

        // Third-party pack "P": its appfilter.xml maps the Inbox component to drawable "mail", and
        // mail.png supplies that drawable as a 48x48 solid blue PNG.
        File pack = new File(app.getExternalFilesDir(null), "icon_studio/iconpack/P");
        assertTrue(pack.mkdirs());
        Files.write(new File(pack, "appfilter.xml").toPath(), ("<resources><item component=\"ComponentInfo{com.example.mail/com.example.mail.Inbox}\" "
                + "drawable=\"mail\"/></resources>").getBytes(StandardCharsets.UTF_8));
        android.graphics.Bitmap icon = android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888);
        icon.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(pack, "mail.png"))) {
            icon.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // configs.json for "Mine" selects pack "P", sets the logo size to 0.5 and a circle
        // background with one fixed colour, fill.
        File mine = new File(app.getExternalFilesDir(null), "icon_studio/configs/Mine");
        assertTrue(mine.mkdirs());
        // fill is spliced into the JSON text unescaped, so callers pass a plain colour string such
        // as "#FFFF0000".
        Files.write(new File(mine, "configs.json").toPath(), ("{\"iconPack\":\"P\",\"logo\":{\"size\":0.5},\"background\":{\"shape\":\"circle\","
                + "\"fill\":{\"hexCode\":[\"" + fill + "\"],\"colorSource\":[\"fixed\"]}}}").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Opens the editor on "Mine" and waits up to 300 rounds (about 6 s) until a preview app is
     * chosen and the preview image has a drawable; both are checked because the first can be set
     * before the image is drawn.
     */
    private MainActivity startEditorWithPreview() throws Exception {
        Intent intent = new Intent(app, MainActivity.class).putExtra("config", "Mine");
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (int i = 0; i < 300 && (editor.previewFlow.getValue() == null || editor.binding.previewImage.getDrawable() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return editor;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void editorListsTheAppsAndRedrawsThePreviewWhenAColourChanges() throws Exception {
        givePackData("#FFFF0000");
        MainActivity editor = startEditorWithPreview();
        // The only app that pack "P" maps is com.example.mail, so it must be the one previewed.
        assertEquals("com.example.mail", editor.previewFlow.getValue().componentName.getPackageName());
        // Pausing beyond the editor's redraw interval lets any draw still pending land before the
        // baseline pixel is read.
        Thread.sleep(150);
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Bitmap before = ((android.graphics.drawable.BitmapDrawable) editor.binding.previewImage.getDrawable()).getBitmap();
        // Samples a point a tenth of the way across at half height, for example (10, 50) on a
        // 100x100 bitmap, where the background fill rather than the centred logo is expected.
        int edgeBefore = before.getPixel(before.getWidth() / 10, before.getHeight() / 2);

        // Edits the live config's first fill colour in place; saveConfig then pushes the change,
        // and the test idles a fixed 100 rounds (about 2 s) before comparing that same pixel
        // again.
        editor.getConfigFlow().getValue().getBackground().getFill().getHexCode().set(0, "#FF00FF00");
        util.ListUtils.saveConfig(editor);
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        android.graphics.Bitmap after = ((android.graphics.drawable.BitmapDrawable) editor.binding.previewImage.getDrawable()).getBitmap();
        org.junit.Assert.assertNotEquals(edgeBefore, after.getPixel(after.getWidth() / 10, after.getHeight() / 2));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void saveButtonWritesThePackUnderItsNameAndThePackListShowsIt() throws Exception {
        givePackData("#FFFF0000");
        MainActivity editor = startEditorWithPreview();
        // Saving first opens a name dialog; its text field is located by searching the dialog's
        // view tree.
        editor.binding.saveButton.performClick();
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText name = findEditText(dialog.getWindow().getDecorView());
        name.setText("Saved");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        File saved = new File(app.getExternalFilesDir(null), "icon_studio/configs/Saved");
        // mail.png is polled for because copying the app icons is the save's last step.
        for (int i = 0; i < 200 && !new File(saved, "mail.png").exists(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A saved pack holds its config, a rendered preview, the source pack's appfilter.xml and
        // the icons it maps.
        for (String f : new String[] {"configs.json", "preview.png", "appfilter.xml", "mail.png"}) {
            assertTrue(f, new File(saved, f).exists());
        }
        // The name typed in the dialog is expected to appear as a quoted string in the saved
        // configs.json.
        assertTrue(new String(Files.readAllBytes(new File(saved, "configs.json").toPath()), StandardCharsets.UTF_8).contains("\"Saved\""));

        // A fresh pack list is started so it has to read the new folder from disk.
        HomeActivity home = startHome();
        List<String> titles = new ArrayList<>();
        for (IconConfig c : adapter(home).getItems()) titles.add(c.getTitle());
        assertTrue(titles.toString(), titles.contains("Saved"));
    }

    /** The new button names a new pack "IconPack N" after the first number no saved pack holds. */
    @Test
    public void newPackIsNamedAfterTheFirstFreeNumber() throws Exception {
        // "IconPack" and "IconPack 1" are already taken, so the first free name offered is
        // expected to be "IconPack 2".
        File configs = new File(app.getExternalFilesDir(null), "icon_studio/configs");
        assertTrue(new File(configs, "IconPack").mkdirs());
        assertTrue(new File(configs, "IconPack 1").mkdirs());
        MainActivity editor = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("config", "")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        editor.binding.newButton.performClick();
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("IconPack 2", findEditText(dialog.getWindow().getDecorView()).getText().toString());
    }

    /** Saving under a saved pack's name asks first; only the confirm replaces that pack's folder. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void savingUnderAnExistingNameReplacesThePackOnlyWhenConfirmed() throws Exception {
        givePackData("#FFFF0000");
        // An existing pack folder with a marker file, to show whether the save merges into the
        // folder or replaces it.
        File old = new File(app.getExternalFilesDir(null), "icon_studio/configs/Old");
        assertTrue(old.mkdirs());
        assertTrue(new File(old, "stale.txt").createNewFile());
        MainActivity editor = startEditorWithPreview();
        editor.binding.saveButton.performClick();
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText("Old");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // After the name is confirmed, a second dialog is expected; until it is accepted, the old
        // folder must stay untouched.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog ask =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.junit.Assert.assertNotSame(dialog, ask);
        assertTrue(new File(old, "stale.txt").exists());
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The save ends with the app icons (mail.png); waiting for it keeps the copy from outliving the test.
        for (int i = 0; i < 200 && !new File(old, "mail.png").exists(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(new File(old, "configs.json").exists());
        assertTrue(new File(old, "mail.png").exists());
        // The marker is gone afterwards, so the confirmed save replaces the folder's contents
        // rather than adding to them.
        assertFalse(new File(old, "stale.txt").exists());
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree has
     * none.
     */
    private static android.widget.EditText findEditText(View v) {
        if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.EditText e = findEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** The host's documents app, as far as the studio uses it: a granted tree over a plain folder (ids are paths from its parent). */
    public static class FolderDocuments extends android.content.ContentProvider {
        /**
         * The granted folder, set by a test before the provider is queried; document ids are paths
         * relative to its parent, so a root named "granted" has the id "granted".
         */
        static File root;

        @Override public boolean onCreate() { return true; }

        /**
         * Resolves the id under root's parent; a URI ending in "/children" yields one row per file
         * in that folder, otherwise one row for the file itself, or none when it does not exist.
         */
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String sel, String[] args, String order) {
            String id = android.provider.DocumentsContract.getDocumentId(uri);
            File f = new File(root.getParentFile(), id);
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            File[] rows = uri.getPath().endsWith("/children") ? f.listFiles() : f.exists() ? new File[] {f} : new File[0];
            for (File r : rows) {
                Object[] row = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    switch (projection[k]) {
                        case android.provider.DocumentsContract.Document.COLUMN_DOCUMENT_ID:
                            // Rebuilds each row's id the same way incoming ids are resolved, so
                            // ids returned here open again through query and openFile.
                            row[k] = root.getParentFile().toPath().relativize(r.toPath()).toString(); break;
                        case android.provider.DocumentsContract.Document.COLUMN_DISPLAY_NAME: row[k] = r.getName(); break;
                        case android.provider.DocumentsContract.Document.COLUMN_MIME_TYPE:
                            // Folders report the directory MIME type and every plain file reports
                            // "application/zip", whatever its name; columns not handled here get
                            // 0.
                            row[k] = r.isDirectory() ? android.provider.DocumentsContract.Document.MIME_TYPE_DIR : "application/zip"; break;
                        default: row[k] = 0;
                    }
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            // Always opens read-only, whatever mode is requested.
            return android.os.ParcelFileDescriptor.open(new File(root.getParentFile(), android.provider.DocumentsContract.getDocumentId(uri)),
                    android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * The remaining operations are stubs that return null or 0.
         */
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void iconPackButtonListsTheGrantedFolderZipsAndUnpacksThePickedOne() throws Exception {
        // Root is filesDir/granted, which makes the tree id "granted" resolve back to that folder
        // through root's parent.
        FolderDocuments.root = new File(app.getFilesDir(), "granted");
        File zips = new File(FolderDocuments.root, "iconpack");
        assertTrue(zips.mkdirs());
        // Neon.zip holds one entry, an empty appfilter.xml resource list, which is enough to be
        // unpacked as a pack.
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(new File(zips, "Neon.zip")))) {
            zip.putNextEntry(new java.util.zip.ZipEntry("appfilter.xml"));
            zip.write("<resources/>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        // A non-zip file in the same folder; the picker is expected to leave it out.
        Files.write(new File(zips, "notes.txt").toPath(), "x".getBytes(StandardCharsets.UTF_8));
        // Registers the provider under the authority used in the tree URI below.
        Robolectric.setupContentProvider(FolderDocuments.class, "test.documents");
        // the grant as the folder picker leaves it
        app.getSharedPreferences("app_prefs", android.content.Context.MODE_PRIVATE).edit().putString("icon_studio_dir_uri",
                android.provider.DocumentsContract.buildTreeDocumentUri("test.documents", "granted").toString()).commit();

        Intent intent = new Intent(app, MainActivity.class).putExtra("config", "MyIconPack 1");
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Option group 0 is the logo tab; its view binding is null until the pager creates its
        // view.
        app.studio.ui.IconListFragment logoTab = editor.optionGroupsFlow.getValue().get(0);
        // The pager makes the tab's view on a later frame, after the editor's background work (slow under load).
        for (int i = 0; i < 250 && logoTab.binding == null; i++) {
            // Parks the thread for 20 ms, then lets the main looper run for up to 20 ms, for at
            // most 250 rounds.
            java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // Tapping the logo tab's first row opens the logo bottom sheet, found below by its tag.
        layout(logoTab.binding.recyclerView).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.studio.ui.LogoFragment sheet =
                (app.studio.ui.LogoFragment) logoTab.getChildFragmentManager().findFragmentByTag("LogoDisplayBottomSheetFragment");
        // The sheet's button opens the icon pack picker in the same fragment manager.
        sheet.binding.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.studio.ui.IconPackDialogFragment packs =
                (app.studio.ui.IconPackDialogFragment) sheet.getParentFragmentManager().findFragmentByTag("IconPackSelectFragment");
        List<String> names = new ArrayList<>();
        for (androidx.documentfile.provider.DocumentFile d : packs.adapter.getCurrentList()) names.add(d.getName());
        // "Default" comes first, then the granted folder's zip; notes.txt is not listed.
        assertEquals(List.of("Default", "Neon.zip"), names);

        // Row 1 is Neon.zip; picking it should unpack to icon_studio/iconpack/Neon and set the
        // config's iconPack to "Neon".
        layout(packs.binding.recyclerView).getChildAt(1).performClick();
        File unpacked = new File(app.getExternalFilesDir(null), "icon_studio/iconpack/Neon/appfilter.xml");
        for (int i = 0; i < 200 && !"Neon".equals(editor.getConfigFlow().getValue().getIconPack()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(unpacked.exists());
        assertEquals("Neon", editor.getConfigFlow().getValue().getIconPack());
    }

    /**
     * Measures and lays out the list at 1080x1920 so that it creates the child views the tests
     * tap.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The preview after change, once the editor has drawn it again. */
    private static android.graphics.Bitmap previewAfter(MainActivity editor, Runnable change) throws Exception {
        // the editor draws at most once in 100 ms
        Thread.sleep(150);
        // The drawable shown before the change is kept so a redraw can be spotted by object
        // identity rather than by pixels.
        android.graphics.drawable.Drawable shown = editor.binding.previewImage.getDrawable();
        change.run();
        util.ListUtils.saveConfig(editor);
        // Waits up to 150 rounds (about 3 s) for a new drawable; if none arrives, the old bitmap
        // is returned.
        for (int i = 0; i < 150 && editor.binding.previewImage.getDrawable() == shown; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((android.graphics.drawable.BitmapDrawable) editor.binding.previewImage.getDrawable()).getBitmap();
    }

    /** The logo's stroke, inner shadow and blur, and each of the mode list's treatments, change the preview. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void logoStrokeInnerShadowBlurAndModeAreDrawn() throws Exception {
        givePackData("#FFFF0000");
        MainActivity editor = startEditorWithPreview();
        com.galnerel.edit.studio.bean.Logo logo = editor.getConfigFlow().getValue().getLogo();
        // An empty change still saves and redraws, giving the baseline every later image is
        // compared with.
        android.graphics.Bitmap plain = previewAfter(editor, () -> { });
        // The stroke is set on the live logo before previewAfter runs, so its empty change only
        // triggers the save.
        logo.getStroke().setEnabled(true);
        logo.getStroke().setWidth(0.2f);
        logo.getStroke().getFill().getHexCode().set(0, "#FF00FF00");
        assertFalse("stroke", previewAfter(editor, () -> { }).sameAs(plain));
        // Bitmap.sameAs compares size, config and every pixel, so turning the stroke off must
        // restore the baseline exactly.
        assertTrue(previewAfter(editor, () -> logo.getStroke().setEnabled(false)).sameAs(plain));
        logo.getInnerShadow().setOffsetX(0.05f);
        logo.getInnerShadow().setOpacity(255f);
        assertFalse("inner shadow", previewAfter(editor, () -> logo.getInnerShadow().setEnabled(true)).sameAs(plain));
        // Each effect is switched off again so that the next one is compared against the plain
        // preview alone.
        previewAfter(editor, () -> logo.getInnerShadow().setEnabled(false));
        logo.getBlur().setOffsetX(30f);
        assertFalse("blur", previewAfter(editor, () -> logo.getBlur().setEnabled(true)).sameAs(plain));
        previewAfter(editor, () -> logo.getBlur().setEnabled(false));
        // Modes are not reset between rounds, so each of modes 1 to 6 is compared only with the
        // plain preview; m is a copy because the lambda needs an effectively final value.
        for (int mode = 1; mode <= 6; mode++) {
            int m = mode;
            assertFalse("mode " + mode, previewAfter(editor, () -> logo.setMode(m)).sameAs(plain));
        }
    }
}
