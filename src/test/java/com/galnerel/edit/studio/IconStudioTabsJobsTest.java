package com.galnerel.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.studio.ui.BackgroundFragment;
import app.studio.ui.BlurFragment;
import app.studio.ui.ColorEditBottomSheet;
import app.studio.ui.DecorationFragment;
import app.studio.ui.DecorationViewHolder;
import app.studio.ui.GlossyFragment;
import app.studio.ui.ShadowFragment;
import app.studio.ui.IconListFragment;
import app.studio.ui.StrokeFragment;
import app.studio.ui.TextureFragment;
import com.galnerel.edit.studio.bean.IconConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The editor's tabs: a tab's option opens its sheet, and the sheet's controls change the editor's config. */
@RunWith(RobolectricTestRunner.class)
public class IconStudioTabsJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity openEditor() {
        MainActivity editor = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("config", "MyIconPack 1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Selects the tab, taps the option at that place in its grid and returns the sheet shown under the tag. */
    private static <T extends Fragment> T openSheet(MainActivity editor, int tab, int option, String tag) {
        IconListFragment grid = tapOption(editor, tab, option);
        @SuppressWarnings("unchecked")
        T sheet = (T) grid.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, sheet);
        return sheet;
    }

    /** Selects the tab and taps the option at that place in its grid. */
    private static IconListFragment tapOption(MainActivity editor, int tab, int option) {
        editor.binding.tabLayout.getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tab, editor.binding.viewPager.getCurrentItem());
        IconListFragment grid = editor.optionGroupsFlow.getValue().get(tab);
        // The pager makes the tab's view on a later frame, and the collector hands the grid its config, after the
        // editor's background work (slow under load).
        for (int i = 0; i < 250 && (grid.binding == null || grid.getIconConfig() == null); i++) {
            java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        layout(grid.binding.recyclerView).getChildAt(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    private static IconConfig config(MainActivity editor) {
        return editor.getConfigFlow().getValue();
    }

    /** Logo tab, Blur: the sheet's size seekbar and switch write logo.blur. */
    @Test
    public void logoTabBlurSheetWritesTheLogosBlur() {
        MainActivity editor = openEditor();
        BlurFragment sheet = openSheet(editor, 0, 6, "BlurBottomSheetFragment");
        sheet.binding.fourthSeekbar.getBinding().seekBar.setProgress(80);
        sheet.binding.switchView.setChecked(!config(editor).getLogo().getBlur().getEnabled());
        boolean enabled = sheet.binding.switchView.isChecked();
        assertEquals(0.8f, config(editor).getLogo().getBlur().getSize(), 1e-6);
        assertEquals(enabled, config(editor).getLogo().getBlur().getEnabled());
    }

    /** Background tab, Shape: a shape tap and the size seekbar write the background. */
    @Test
    public void backgroundTabShapeSheetWritesTheBackground() {
        MainActivity editor = openEditor();
        BackgroundFragment sheet = openSheet(editor, 1, 0, "BackgroundShapeBottomSheetFragment");
        sheet.binding.fourthSeekbar.getBinding().seekBar.setProgress(75);
        assertEquals(0.75f, config(editor).getBackground().getSize(), 1e-6);
        layout(sheet.binding.recyclerView).getChildAt(5).performClick();
        assertEquals("amber", config(editor).getBackground().getShape());
    }

    /** Global tab, Glossy: opening turns glossy on, the angle seekbar writes its angle. */
    @Test
    public void globalTabGlossySheetWritesTheGlossy() {
        MainActivity editor = openEditor();
        GlossyFragment sheet = openSheet(editor, 2, 0, "GlossyBottomSheetFragment");
        assertTrue(config(editor).getGlobal().getGlossy().getEnabled());
        sheet.binding.firstSeekbar.getBinding().seekBar.setProgress(90);
        assertEquals(-90f, config(editor).getGlobal().getGlossy().getAngle(), 1e-6);
    }

    /** Global tab, Texture: opening turns the texture on, a tap on the fifth built-in texture picks it. */
    @Test
    public void globalTabTextureSheetPicksATexture() {
        MainActivity editor = openEditor();
        TextureFragment sheet = openSheet(editor, 2, 1, "TextureBottomSheetFragment");
        assertTrue(config(editor).getGlobal().getTexture().getEnabled());
        layout(sheet.binding.j).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("texture05", config(editor).getGlobal().getTexture().getType());
    }

    /** Global tab, Decoration: the list's add row adds a decoration, a tap on the third built-in image sets it. */
    @Test
    public void globalTabDecorationSheetAddsADecoration() {
        MainActivity editor = openEditor();
        DecorationFragment sheet = openSheet(editor, 2, 2, "GlossyBottomSheetFragment");
        int count = config(editor).getGlobal().getDecorations().size();
        ((DecorationViewHolder) layout(sheet.binding.e).findViewHolderForAdapterPosition(count))
                .getBinding().firstImageView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count + 1, config(editor).getGlobal().getDecorations().size());
        layout(sheet.binding.l).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("decoration03", config(editor).getGlobal().getDecorations().get(count).getName());
    }

    /** Logo tab, Stroke: opening turns the logo's stroke on, its switch turns it off again. */
    @Test
    public void logoTabStrokeSheetWritesTheLogosStroke() {
        MainActivity editor = openEditor();
        StrokeFragment sheet = openSheet(editor, 0, 2, "StrokeBottomSheetFragment");
        assertTrue(config(editor).getLogo().getStroke().getEnabled());
        sheet.binding.enabledSwitch.setChecked(false);
        assertEquals(false, config(editor).getLogo().getStroke().getEnabled());
    }

    /** Background tab, Color: the fill type spinner and the angle seekbar write the background fill. */
    @Test
    public void colourSheetWritesTheFillTypeAndAngle() {
        MainActivity editor = openEditor();
        ColorEditBottomSheet sheet = openSheet(editor, 1, 1, "ColorEditBottomSheetFragment");
        sheet.binding.typeSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, config(editor).getBackground().getFill().getType());
        assertEquals(2, config(editor).getBackground().getFill().getHexCode().size());
        sheet.binding.angleSeekbar.getBinding().seekBar.setProgress(90);
        assertEquals(-90f, config(editor).getBackground().getFill().getAngle(), 1e-6);
    }

    /** Logo tab, Shadow: opening turns the shadow on; the offset seekbar writes offsetX, a radius under 1 is kept at 1. */
    @Test
    public void logoTabShadowSheetWritesTheLogosShadow() {
        MainActivity editor = openEditor();
        ShadowFragment sheet = openSheet(editor, 0, 4, "ShadowBottomSheetFragment");
        assertTrue(config(editor).getLogo().getShadow().getEnabled());
        sheet.binding.firstSeekbar.getBinding().seekBar.setProgress(6);
        assertEquals(0.1f, config(editor).getLogo().getShadow().getOffsetX(), 1e-6);
        sheet.binding.thirdSeekbar.getBinding().seekBar.setProgress(0);
        assertEquals(1f, config(editor).getLogo().getShadow().getRadius(), 1e-6);
        sheet.binding.firstSwitchView.setChecked(false);
        assertEquals(false, config(editor).getLogo().getShadow().getEnabled());
    }

    /** Logo tab, the mode list: the fourth of its seven modes sets logo.mode 3. */
    @Test
    public void logoModeListSetsTheLogoMode() {
        MainActivity editor = openEditor();
        tapOption(editor, 0, 7);
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(7, dialog.getListView().getAdapter().getCount());
        dialog.getListView().performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, config(editor).getLogo().getMode());
    }

    /** Background tab, InnerShadow: the shadow sheet shows its in-stroke row, whose switch writes inStroke. */
    @Test
    public void backgroundInnerShadowSheetWritesInStroke() {
        MainActivity editor = openEditor();
        ShadowFragment sheet = openSheet(editor, 1, 3, "ShadowBottomSheetFragment");
        assertTrue(config(editor).getBackground().getInnerShadow().getEnabled());
        assertEquals(View.VISIBLE, sheet.binding.linearLayout.getVisibility());
        boolean inStroke = !config(editor).getBackground().getInnerShadow().getInStroke();
        sheet.binding.secondSwitchView.setChecked(inStroke);
        assertEquals(inStroke, config(editor).getBackground().getInnerShadow().getInStroke());
    }

    /** The provider's image named "Pictures/x.png" (a path): the import copies it into the type's cache folder as x.png. */
    @Test
    public void anImportedImageIsCopiedIntoItsTypesCacheFolderUnderItsFileName() {
        Robolectric.setupContentProvider(NamedImage.class, "test.images");
        android.net.Uri uri = android.net.Uri.parse("content://test.images/1");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(new byte[] {1}));
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        imageselect.ImageSelectDialog dialog = new imageselect.ImageSelectDialog();
        dialog.setImageType("decoration");
        String[] copied = new String[1];
        dialog.setCallback((name, path) -> { copied[0] = path; return kotlin.Unit.INSTANCE; });
        dialog.show(host.getSupportFragmentManager(), "ImageSelectDialog");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new java.io.File(app.getCacheDir(), "decoration/x.png").getPath(), copied[0]);
    }

    /** A provider whose one image is named "Pictures/x.png". */
    public static class NamedImage extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String s, String[] a, String o) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            c.addRow(new Object[] {"Pictures/x.png"});
            return c;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** The image picker's dialog, recreated (the screen turned) while the picker is open, opens no second picker. */
    @Test
    public void aRecreatedImageSelectDialogOpensNoSecondPicker() {
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        new imageselect.ImageSelectDialog().show(host.get().getSupportFragmentManager(), "ImageSelectDialog");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(app).getNextStartedActivity());
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        org.junit.Assert.assertNull(shadowOf(app).getNextStartedActivity());
    }
}
