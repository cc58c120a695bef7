/*
 * Robolectric tests that drive the theme preview screens through their real views. The first test
 * writes a red JPEG as wallpaper.jpg in a folder named after the theme under e_2.f_2, opens
 * ThemeDetailActivity with a ThemeInfo whose savePath is that same e_2.f_2, and follows the Intent
 * it starts into ThemePreviewActivity. It then checks that Apply saves the stroke auto-fit flag
 * and the package name and sends the apply broadcast. The other two tests open the preview
 * directly, go into Customize and tap a shape button found by find. They then check the shape that
 * Apply saves, or the index Customize shows chosen when it reopens. SharedPrefsManager is a static
 * singleton, and tests run the looper of its handler before reading preferences.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import app.prefs.SharedPrefsManager;

import com.bumptech.glide.e_2;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.io.File;
import java.io.FileOutputStream;

import app.prefs.SharedPrefsManager;
import model.ThemeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** A downloaded theme's detail screen opens its preview on the theme's wallpaper; Apply hands the theme to the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemePreviewTest {
    /**
     * The Robolectric application, used to build Intents and to read broadcasts and preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void downloadedThemeOpensItsPreviewAndApplyHandsItToTheLauncher() throws Exception {
        // External storage is reported as mounted for the rest of this test, before any file is
        // written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The folder name equals theme.name and theme.savePath is the same e_2.f_2, so the
        // wallpaper check on the preview depends on this file.
        File unpacked = new File(e_2.f_2, "Neon");
        unpacked.mkdirs();
        // A 20×40 bitmap filled with one colour is enough to give a decodable JPEG; only whether
        // wallpaperView ends up with a drawable is checked.
        Bitmap wallpaper = Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(unpacked, "wallpaper.jpg"))) {
            wallpaper.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ThemeInfo theme = new ThemeInfo();
        theme.name = "Neon";
        theme.savePath = e_2.f_2;
        theme.packageName = "com.welrovan.theme.Neon";

        // setup() takes the activity through create, start and resume, and the ThemeInfo travels
        // as the serializable "theme_data" extra.
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent(app, ThemeDetailActivity.class).putExtra("theme_data", theme)).setup().get();
        // The started Intent is taken from the shadow rather than launched, then built into the
        // preview below so that it carries the same extras.
        detail.binding.downloadButton.performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(ThemePreviewActivity.class.getName(), started.getComponent().getClassName());

        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class, started).setup().get();
        assertEquals("Neon", preview.binding.themeName.getText().toString());
        assertNotNull(preview.binding.wallpaperView.getDrawable());
        // The flag is set to true just before Apply, so the check after it passes only if Apply
        // saves this value instead of false.
        preview.getIconConfig().shapeStrokeAutoFit = true;
        preview.binding.applyButton.performClick();
        // Runs anything Apply posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The theme's stroke auto-fit is kept (ClickRouter 1 once overwrote it with false).
        SharedPrefsManager prefs = SharedPrefsManager.getInstance(app);
        // The write lands only after the queue of the SharedPrefsManager handler has run, so that
        // looper is idled here; handler and context are cast because their declared types are not
        // Handler and Context.
        shadowOf(((android.os.Handler) prefs.handler).getLooper()).idle();
        // The default of false means the assert passes only when true was actually written under
        // shape_stroke_color_auto_fit.
        assertTrue(((android.content.Context) prefs.context).getSharedPreferences(
                SharedPrefsManager.getPreferencesName(app), 0).getBoolean("shape_stroke_color_auto_fit", false));
        assertEquals("com.welrovan.theme.Neon", SettingData.getThemePackageName(app));
        Intent told = null;
        // told is overwritten on each match, so the last broadcast with this action is the one
        // that gets checked.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("action_download_and_apply_theme".equals(sent.getAction())) told = sent;
        }
        assertNotNull(told);
        assertEquals("com.welrovan.theme.Neon", told.getStringExtra("extra_theme_package_name"));
    }

    /** Customize shows the 31 shapes; the shape tapped there is the one Apply gives the launcher. */
    @Test
    public void shapeChosenInCustomizeIsAppliedWithTheTheme() {
        // Clears the static singleton so getInstance builds a fresh manager for this test's
        // application instead of keeping one from an earlier test.
        SharedPrefsManager.instance = null;
        ThemeInfo theme = new ThemeInfo();
        theme.name = "Coral";
        theme.packageName = "com.welrovan.theme.Coral";
        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class,
                new Intent(app, ThemePreviewActivity.class).putExtra("theme_data", theme)).setup().get();
        preview.binding.customizeButton.performClick();
        // Runs the fragment transaction started by Customize so that getFragment returns a created
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(31, preview.getFragment().getShapeItems().size());
        // Measuring and laying out at 1080×2000 makes the fragment create its child views, so find
        // can reach the shape buttons.
        android.view.View root = preview.getFragment().requireView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        // Matches on the url of the ItemInfo2 tag, not on a view id.
        android.widget.CompoundButton hexagon = find(root, "hexagon");
        hexagon.performClick();
        // Back closes Customize, so the next click goes to the preview's own Apply button.
        preview.onBackPressed();
        preview.binding.applyButton.performClick();
        shadowOf(((android.os.Handler) SharedPrefsManager.getInstance(app).handler).getLooper()).idle();
        // Reads the app's default preferences file (package name plus "_preferences"); null as the
        // default means a missing key fails the assert.
        assertEquals("hexagon", app.getSharedPreferences(app.getPackageName() + "_preferences", 0)
                .getString("theme_icon_shape", null));
    }

    /** A built-in shape tapped after a saved one (the second of two) is the one Customize shows chosen when it opens again. */
    @Test
    public void aBuiltInShapeTappedAfterASavedOneIsChosenWhenCustomizeOpensAgain() {
        ThemeInfo theme = new ThemeInfo();
        theme.name = "Coral";
        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class,
                new Intent(app, ThemePreviewActivity.class).putExtra("theme_data", theme)).setup().get();
        // Two saved shapes are added, and index 1 marks the second of them as chosen before
        // Customize first opens.
        preview.themeUtil.shapes.add(new util.ShapeDetail());
        preview.themeUtil.shapes.add(new util.ShapeDetail());
        preview.themeUtil.selectedShapeIndex = 1;
        preview.binding.customizeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View root = preview.getFragment().requireView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        // The built-in hexagon is tapped after the saved selection, so it should replace index 1
        // as the chosen item.
        find(root, "hexagon").performClick();
        preview.onBackPressed();
        // Opening Customize a second time rebuilds the fragment, which then has to work out the
        // selection again from what was stored.
        preview.binding.customizeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, preview.getFragment().getSelectedIndex()); // after the 2 saved shapes and 5 built-in ones
    }

    /**
     * Depth-first search of the view tree that returns the first view whose tag is an ItemInfo2
     * with this url, or null if none is found. The match is cast to CompoundButton, so a matching
     * view of another type would throw ClassCastException.
     */
    private static android.widget.CompoundButton find(android.view.View view, String url) {
        if (view.getTag() instanceof app.store2.ItemInfo2 && url.equals(((app.store2.ItemInfo2) view.getTag()).url)) {
            return (android.widget.CompoundButton) view;
        }
        // The ViewGroup test comes first in the condition, so a leaf view never reaches the cast
        // and ends the loop at once.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.CompoundButton found = find(((android.view.ViewGroup) view).getChildAt(i), url);
            if (found != null) return found;
        }
        return null;
    }
}
