package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.android.customization.model.color.ColorCustomOption.ColorCustomInfo;
import com.google.android.material.color.utilities.Hct;
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import palette.ColorScheme;

/**
 * The overview's Icons button shows the icon editor; a colour look checked on its colour page is computed
 * from its seeds (applyThemeUpdate) and previewed, and the dismiss saves it as the launcher's colour config, which
 * the launcher's icon cache then draws with.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorIconEditTest {

    /** The icon-look sheet, opened by the overview's Icons button of a launcher with Mail on its page. */
    private static ColorIconEditBottomDialogFragment openEditor() {
        StartLauncher.registerApp(RuntimeEnvironment.getApplication(), "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = StartLauncher.startLauncher();
        launcher.getWorkspace().getChildAt(0).performLongClick();
        assertTrue(launcher.findViewById(R.id.color_icon_button).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        ColorIconEditBottomDialogFragment editor = (ColorIconEditBottomDialogFragment)
                launcher.getSupportFragmentManager().findFragmentByTag("ColorIconEditBottomDialogFragment");
        assertNotNull(editor);
        return editor;
    }

    @Test
    public void aCheckedLookColoursTheIconsFromItsSeeds() {
        ColorIconEditBottomDialogFragment editor = openEditor();
        Launcher launcher = editor.getLauncher();
        View look = editor.requireDialog().findViewById(R.id.color_style_583);
        assertNotNull(look);
        look.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // fifteen seeds, fifteen schemes; each drawn from its accent to a lighter tone of the same hue
        assertSame(editor.colorCache, editor.getSelectedCache());
        assertEquals(15, editor.colorCache.colorSchemes.size());
        ColorScheme first = (ColorScheme) editor.colorCache.colorSchemes.get(0);
        Hct seed = Hct.fromInt(-1151635);
        Hct accent = Hct.fromInt(first.accentColor());
        assertEquals(49.6, accent.getTone(), 1.0);
        assertEquals(seed.getHue(), accent.getHue(), 5.0);
        ColorCustomInfo gradient = first.foregroundColors().get(0);
        assertEquals("line_gradient", gradient.type);
        assertEquals(first.accentColor(), gradient.colors[0]);
        assertEquals(70.0, Hct.fromInt(gradient.colors[1]).getTone(), 1.0);

        // the shape page: a tapped shape (WidgetClickListener 3) becomes the look's only icon shape
        editor.binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView shapes = editor.requireDialog().findViewById(R.id.shapeRecyclerView);
        shapes.getChildAt(3).performClick();
        assertEquals(1, editor.colorCache.getIconPackConfig().iconShapes.size());
        assertEquals(com.bumptech.glide.f.G("circle").getName(), editor.colorCache.getIconPackConfig().iconShapes.get(0).getName());

        editor.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        String saved = launcher.getSharedPreferences("com.welrovan.os14.launcher.prefs", 0)
                .getString("theme_customization_overlay_packages", null);
        assertNotNull(saved);
        assertTrue(saved, saved.contains("color_schemes") && saved.contains(String.valueOf(-1151635)));
        // the launcher's icons are made again under the saved look
        assertEquals("com.welrovan.os14.launcher.wallpaper_adapter", launcher.getModel().mIconCache.mThemePkgName);
        assertEquals(saved, launcher.getModel().mIconCache.mColorConfig);
        assertEquals(0f, launcher.getDragLayer().getTranslationY(), 0.01f);
    }

    /**
     * The shape page's first tap, before any look is chosen, previews on the default look (defaultCache); each offered
     * name gives a shape (round_square and shape15 are placeholders).
     */
    @Test
    public void aShapeTappedFirstGivesTheShapeWithoutACrash() {
        ColorIconEditBottomDialogFragment editor = openEditor();
        editor.binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView shapes = editor.requireDialog().findViewById(R.id.shapeRecyclerView);
        shapes.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("round_square", editor.colorCache.getIconPackConfig().iconShapes.get(0).getName());
        assertSame(editor.defaultCache, editor.getSelectedCache());
        shapes.getChildAt(11).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("shape15", editor.colorCache.getIconPackConfig().iconShapes.get(0).getName());
    }
}
