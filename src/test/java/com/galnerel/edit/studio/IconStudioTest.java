/*
 * Robolectric tests that drive pieces of the icon studio through their public surface: a seekbar
 * container built from an attribute set, the folder view model reading the app's external files
 * directory, the pack delete coroutine, the copy-error handler, the colour picker dialog, the blur
 * and background sheets and the option grid. Each test builds its own view, dialog or activity, so
 * tests pass nothing to each other except the Robolectric application and the files it owns. Where
 * work is posted to the main looper, the test idles the looper before it asserts, so LiveData
 * values and listener calls have arrived.
 */
package com.galnerel.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import android.graphics.Color;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.jalrovik.handlers.CombinedFunction2;
import app.jalrovik.handlers.DeleteIconConfigJobKt;
import app.studio.ui.BackgroundFragment;
import app.studio.ui.BlurFragment;
import app.studio.ui.ColorPickerDialog;
import app.studio.ui.EditorListener;
import app.studio.ui.IconListFragment;
import app.studio.ui.OptionEvent;
import app.studio.ui.TextViewHolder;
import app.studio.ui.IconFolderViewModel;
import app.studio.ui.OptionsItem;
import com.galnerel.edit.studio.bean.Background;
import com.galnerel.edit.studio.bean.Blur;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FileAlreadyExistsException;
import kotlin.io.OnErrorAction;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The icon studio's seekbar widget, its folder lists, the pack delete and the copy-error rule. */
@RunWith(RobolectricTestRunner.class)
public class IconStudioTest {
    /**
     * Context for every view and dialog built here, and the owner of the recorded broadcasts and
     * the files directories the tests write into.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the widget the way XML inflation would, from a name, its upper-cased label and an
     * optional offset; the tests rely on the widget deriving its max, its shown value and its
     * reset point from these attributes alone.
     */
    private SeekbarContainerView seekbar(String name, Integer offset) {
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.seekbarName, name)
                .addAttribute(R.attr.seekbarLabel, name.toUpperCase());
        // AttributeSetBuilder takes string values, hence toString; a null offset leaves the
        // attribute out, so the widget falls back to its own default zero point.
        if (offset != null) attrs.addAttribute(R.attr.seekbarOffset, offset.toString());
        AttributeSet set = attrs.build();
        return new SeekbarContainerView(app, set);
    }

    /**
     * Scans every broadcast the application has sent so far in this test and keeps the target
     * package of each UPDATE_ICONS one; other actions are ignored, so an empty list means no
     * redraw was asked for.
     */
    private List<String> updateBroadcasts() {
        List<String> out = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("UPDATE_ICONS".equals(i.getAction())) out.add(i.getPackage());
        }
        return out;
    }

    @Test
    public void angleSeekbarShowsTheShiftedValueResetsToZeroAndAsksForARedraw() {
        SeekbarContainerView view = seekbar("angle", null);
        List<Object[]> reported = new ArrayList<>();
        view.setListener((name, progress) -> reported.add(new Object[] {name, progress}));

        assertEquals(360, view.getBinding().seekBar.getMax());
        assertEquals("ANGLE", view.getBinding().firstTextView.getText().toString());
        // The angle bar has max 360 and its shown zero at 180, so progress 90 shows 90 − 180 =
        // -90, while the listener below receives the raw progress 90, not the shown value.
        view.getBinding().seekBar.setProgress(90);
        assertEquals("-90", view.getBinding().secondTextView.getText().toString());
        assertEquals("angle", reported.get(0)[0]);
        assertEquals(90, reported.get(0)[1]);
        // every change asks the editor (only this app) to redraw its preview
        assertFalse(updateBroadcasts().isEmpty());
        for (String pkg : updateBroadcasts()) assertEquals(app.getPackageName(), pkg);

        // The second image acts as the reset button: it puts the bar back at 180, the progress
        // that shows "0", and the listener hears that 180 as its latest report.
        view.getBinding().secondImageView.performClick();
        assertEquals(180, view.getBinding().seekBar.getProgress());
        assertEquals("0", view.getBinding().secondTextView.getText().toString());
        assertEquals(180, reported.get(reported.size() - 1)[1]);
    }

    @Test
    public void anOffsetSetsTheResetValueAndTheShownZero() {
        // With offset 100 the shown zero moves to progress 100, so progress 30 shows 30 − 100 =
        // -70 and a reset returns the bar to 100 rather than the middle of its 255 range.
        SeekbarContainerView view = seekbar("opacity", 100);
        assertEquals(255, view.getBinding().seekBar.getMax());
        view.getBinding().seekBar.setProgress(30);
        assertEquals("-70", view.getBinding().secondTextView.getText().toString());
        view.getBinding().secondImageView.performClick();
        assertEquals(100, view.getBinding().seekBar.getProgress());
    }

    /**
     * The model built for "texture" reads icon_studio/texture under the external files directory
     * and must keep only real image files out of what it finds there.
     */
    @Test
    public void folderListHoldsOnlyTheImagesOfTheStudioFolder() throws IOException {
        File dir = new File(app.getExternalFilesDir(null), "icon_studio/texture");
        assertTrue(dir.mkdirs());
        assertTrue(new File(dir, "paper.png").createNewFile());
        assertTrue(new File(dir, "notes.txt").createNewFile());
        // A directory whose name ends in .jpg shows that the model checks for plain files, not
        // just for an image-like name; notes.txt shows that other extensions are dropped.
        assertTrue(new File(dir, "sub.jpg").mkdir());

        IconFolderViewModel model = new IconFolderViewModel(app, "texture");
        // The model's initial load posts its result to the main looper, so the LiveData holds the
        // list only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        // OptionsItem is compared with equals, so the expected entry must match both the file name
        // and the second value 0.
        assertEquals(Collections.singletonList(new OptionsItem("paper.png", 0)), model.getFiles().getValue());

        assertTrue(new File(dir, "stone.webp").createNewFile());
        // A reload by full path rereads the directory, so the newly created stone.webp is counted
        // and the list grows from one to two.
        model.loadFiles(dir.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, model.getFiles().getValue().size());
    }

    @Test
    public void missingFolderGivesAnEmptyList() {
        // The decoration folder is never created in this test, and the model still publishes an
        // empty list rather than leaving the value unset.
        IconFolderViewModel model = new IconFolderViewModel(app, "decoration");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.getFiles().getValue().isEmpty());
    }

    @Test
    public void deletingAPackRemovesItsWholeFolder() throws Exception {
        // A pack lives in icon_studio/configs under the config's title, so the title "Mine" is
        // what ties the IconConfig below to this folder.
        File pack = new File(app.getExternalFilesDir(null), "icon_studio/configs/Mine");
        assertTrue(new File(pack, "drawable").mkdirs());
        assertTrue(new File(pack, "configs.json").createNewFile());
        assertTrue(new File(pack, "drawable/a.png").createNewFile());
        IconConfig config = new IconConfig();
        config.setTitle("Mine");

        // deleteIconConfig is a suspend function; runBlocking with a lambda that passes the
        // continuation lets Java call it and wait until the delete has finished before asserting.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> DeleteIconConfigJobKt.deleteIconConfig(app, config, cont));
        assertFalse(pack.exists());
        // Only the pack's own folder, with its nested drawable directory and files, goes away; the
        // configs folder that holds it stays.
        assertTrue(pack.getParentFile().exists());
    }

    @Test
    public void copyErrorsSkipFilesThatExistAndStopOnOthers() {
        // The constructor's int picks the behaviour under test: with 0 the object maps a file and
        // an exception to an OnErrorAction, with 1 it combines two coroutine contexts.
        CombinedFunction2 onError = new CombinedFunction2(0);
        File f = new File("a");
        // An existing target file is skipped so the copy carries on, while any other IOException,
        // such as the "disk" one below, stops the whole copy.
        assertSame(OnErrorAction.SKIP, onError.invoke(f, new FileAlreadyExistsException(f, null, null)));
        assertSame(OnErrorAction.TERMINATE, onError.invoke(f, new IOException("disk")));

        // Adding the IO dispatcher to the empty context returns that same dispatcher instance,
        // which assertSame checks.
        Object merged = new CombinedFunction2(1).invoke(EmptyCoroutineContext.INSTANCE, Dispatchers.getIO());
        assertSame(Dispatchers.getIO(), merged);
    }

    /**
     * Hosts a dialog that edits slot 0 of the given ColorInfo and counts each change callback in
     * changes[0]; the fields are set before show so they are in place when the dialog's view is
     * created during the idle.
     */
    private ColorPickerDialog colorDialog(ColorInfo info, int[] changes) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ColorPickerDialog dialog = new ColorPickerDialog();
        dialog.colorInfo = info;
        dialog.setPosition(0);
        dialog.onColorChangeListener = () -> {
            changes[0]++;
            return Unit.INSTANCE;
        };
        dialog.show(activity.getSupportFragmentManager(), "color");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void hexEntryStoresTheColourAndBadInputTurnsRed() {
        ColorInfo info = new ColorInfo();
        int[] changes = {0};
        ColorPickerDialog dialog = colorDialog(info, changes);
        assertEquals(View.VISIBLE, dialog.binding.linearLayout.getVisibility());

        // The baseline is taken after the dialog is shown, so only callbacks caused by the hex
        // entry raise the count.
        int before = changes[0];
        dialog.mHexVal.setText("#FF112233");
        // The done action commits the typed text: the stored code is lower-cased to "#ff112233",
        // while the field keeps the upper case that was typed.
        dialog.mHexVal.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("#ff112233", info.getHexCode().get(0));
        assertEquals("#FF112233", dialog.mHexVal.getText().toString());
        assertTrue(changes[0] > before);

        // "#12" is too short to parse, so the field turns red and the previously stored colour is
        // left unchanged.
        dialog.mHexVal.setText("#12");
        dialog.mHexVal.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(Color.RED, dialog.mHexVal.getCurrentTextColor());
        assertEquals("#ff112233", info.getHexCode().get(0));
    }

    @Test
    public void choosingTheIconAsSourceHidesThePicker() {
        ColorInfo info = new ColorInfo();
        int[] changes = {0};
        ColorPickerDialog dialog = colorDialog(info, changes);
        int before = changes[0];
        // rb1 makes the icon itself the colour source, so the picker is hidden with INVISIBLE,
        // keeping its space; rb2 switches back to a fixed colour and shows it again.
        dialog.binding.radioGroup.check(R.id.rb1);
        assertEquals(ColorInfo.SOURCE, info.getColorSource().get(0));
        assertEquals(View.INVISIBLE, dialog.binding.linearLayout.getVisibility());
        dialog.binding.radioGroup.check(R.id.rb2);
        assertEquals(ColorInfo.FIXED, info.getColorSource().get(0));
        assertEquals(View.VISIBLE, dialog.binding.linearLayout.getVisibility());
        assertTrue(changes[0] > before);
    }

    private AppCompatActivity sheetHost() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> c =
                Robolectric.buildActivity(AppCompatActivity.class);
        // Material bottom sheets need a MaterialComponents theme when their views inflate, so the
        // theme is set on the activity before setup creates it.
        c.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar);
        return c.setup().get();
    }

    @Test
    public void blurSheetShowsTheStoredBlurAndWritesChangesBack() {
        Blur blur = new Blur();
        blur.setAngle(-30f);
        blur.setOffsetX(-20f);
        BlurFragment sheet = new BlurFragment();
        sheet.blur = blur;
        sheet.show(sheetHost().getSupportFragmentManager(), "blur");
        shadowOf(Looper.getMainLooper()).idle();

        // Stored values map to progress with an offset: angle -30 gives -30 + 180 = 150 and
        // offsetX -20 gives -20 + 50 = 30.
        assertEquals(150, sheet.binding.firstSeekbar.getBinding().seekBar.getProgress());
        assertEquals(30, sheet.binding.secondSeekbar.getBinding().seekBar.getProgress());
        // Writes run the other way: size progress 80 gives 80 / 100 = 0.8 and offsetY progress 65
        // gives 65 − 50 = 15.
        sheet.binding.fourthSeekbar.getBinding().seekBar.setProgress(80);
        assertEquals(0.8f, blur.getSize(), 1e-6);
        sheet.binding.thirdSeekbar.getBinding().seekBar.setProgress(65);
        assertEquals(15f, blur.getOffsetY(), 1e-6);
        sheet.binding.switchView.setChecked(true);
        assertTrue(blur.getEnabled());
    }

    @Test
    public void backgroundSheetListsTheKnownShapesAndATapChoosesOne() {
        Background background = new Background();
        background.setRotation(-45f);
        background.getOffset().setDx(0.2f);
        BackgroundFragment sheet = new BackgroundFragment();
        sheet.background = background;
        sheet.show(sheetHost().getSupportFragmentManager(), "shape");
        shadowOf(Looper.getMainLooper()).idle();

        // Rotation -45 shows as -45 + 180 = 135, and dx 0.2 as 0.2 × 100 + 50 = 70.
        assertEquals(135, sheet.binding.firstSeekbar.getBinding().seekBar.getProgress());
        assertEquals(70, sheet.binding.secondSeekbar.getBinding().seekBar.getProgress());
        sheet.binding.fourthSeekbar.getBinding().seekBar.setProgress(75);
        assertEquals(0.75f, background.getSize(), 1e-6);

        // every name of the sheet gives a shape (amber, lemon, shape1..15: placeholder outlines)
        assertEquals(29, sheet.getShapeItems().size());
        RecyclerView list = sheet.binding.recyclerView;
        // The holder is created and bound through the adapter directly, without laying out the
        // list; bound at position 5 it stands for "amber".
        RecyclerView.ViewHolder holder = sheet.getAdapter().createViewHolder(list, 0);
        sheet.getAdapter().bindViewHolder(holder, 5);
        holder.itemView.performClick();
        assertEquals("amber", background.getShape());
    }

    @Test
    public void optionGridShowsItsOptionsAndReportsTheTappedOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IconListFragment tab = new IconListFragment();
        List<String> picked = new ArrayList<>();
        tab.setListener(item -> picked.add(item.getLabel()));
        // commitNow attaches the fragment at once, so its binding exists before replaceItems fills
        // the grid.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ArrayList<OptionEvent> options = new ArrayList<>();
        options.add(new OptionEvent("Glossy", R.drawable.ic_eq));
        options.add(new OptionEvent("Texture", R.drawable.ic_eq));
        tab.replaceItems(options);

        RecyclerView list = tab.binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        TextViewHolder holder = (TextViewHolder) tab.getAdapter().createViewHolder(list, 0);
        // Binding position 1 shows the second option, and its click must reach the listener
        // exactly once with that option's label.
        tab.getAdapter().bindViewHolder(holder, 1);
        assertEquals("Texture", holder.getBinding().textView.getText().toString());
        holder.itemView.performClick();
        assertEquals(Collections.singletonList("Texture"), picked);
    }
}
