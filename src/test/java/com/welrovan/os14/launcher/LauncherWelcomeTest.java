/*
 * Drives the launcher's first-run flow and its appearance side effects under Robolectric.
 * StartLauncher's static helpers register apps, store favorites, start a Launcher and, through
 * settle(), run posted work. The tests then read results from three places: the default
 * SharedPreferences, the shadows' records of started activities and broadcasts, and the view tree.
 * The welcome and teaching tests rely on the first-run flag being unset. The wallpaper and icon
 * tests commit pref_is_first_run_welcome=false before starting so no welcome overlay is added. The
 * wallpaper tests put a palette into the static WallpaperPaletteCache and reset it to null in a
 * finally block so it cannot reach later tests.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.palette.graphics.Palette;

import app.prefs.SharedPrefsManager;
import app.prefs.PrefsHandler;
import app.widget.core.WallpaperPaletteCache;

import com.welrovan.editlib.ChangeIconSelectActivity;
import com.welrovan.os14.launcher.guide.QuickSettingActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launcher's first start (welcome, theme picker), the automatic wallpaper colours and the icon edit. */
@RunWith(RobolectricTestRunner.class)
public class LauncherWelcomeTest {
    /**
     * The default preferences of the Robolectric application are the store the assertions read the
     * launcher's keys back from.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    /**
     * Looks only at the drag layer's direct children and returns the first welcome view or null.
     * Null is how the tests tell that the welcome was removed or never added.
     */
    private static LauncherLoadingTermsView termsView(Launcher launcher) {
        ViewGroup layer = launcher.getDragLayer();
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof LauncherLoadingTermsView) {
                return (LauncherLoadingTermsView) layer.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first, pre-order search that returns the first view in the subtree, root included,
     * that is an instance of type, or null. It descends only through ViewGroups, so a match inside
     * a non-group view is never found.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first start shows the welcome; its start button's ripple opens the theme picker and clears the flag. */
    @Test
    public void firstStartWelcomeOpensTheThemePickerOnce() {
        // No first-run flag has been written, so the start is expected to add the welcome view to
        // the drag layer.
        Launcher launcher = startLauncher();
        LauncherLoadingTermsView terms = termsView(launcher);
        assertNotNull(terms);

        // Invokes the button's ripple-complete callback directly instead of clicking, because the
        // start action hangs off that callback. settle() then runs the work it posts.
        terms.mStartButton.rippleCompleteListener.onComplete(terms.mStartButton);
        StartLauncher.settle();

        // Consumes the recorded start, so a later call returns the next activity started, not this
        // one.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName(context, QuickSettingActivity.class), started.getComponent());
        // The default passed is true, so this assertion passes only if the launcher actually wrote
        // false.
        assertFalse(prefs.getBoolean("pref_is_first_run_welcome", true));
        assertNull(termsView(launcher));
        // the next start shows no welcome
        assertNull(termsView(startLauncher()));
    }

    /** The picker, opened as the welcome opens it: OK saves the built-in theme and the posted runnable applies it. */
    @Test
    public void themePickerOkSavesAndAppliesTheTheme() {
        Intent intent = new Intent(context, QuickSettingActivity.class);
        // setup() takes the activity through create, start and resume, so its layout and the OK
        // button exist before the click.
        QuickSettingActivity picker = Robolectric.buildActivity(QuickSettingActivity.class, intent).setup().get();

        // performClick returns true only when a click listener is attached, so this also checks
        // that the button is wired.
        assertTrue(picker.findViewById(R.id.ok_btn).performClick());
        // The defaults are null, so a key that was never written fails the comparison. The
        // built-in theme is saved with an empty file name.
        assertEquals("com.welrovan.os14.launcher.ios", prefs.getString("pref_theme_package_name", null));
        assertEquals("", prefs.getString("pref_theme_file_name", null));
        assertTrue(prefs.getBoolean("pref_had_change_theme", false));

        // The theme is applied on the preference manager's own handler looper, not the main one.
        // Idling that looper runs the posted runnable before the broadcasts are read.
        shadowOf(((PrefsHandler) SharedPrefsManager.getInstance(picker).handler).getLooper()).idle();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Takes the latest broadcast, so any sent earlier during the run do not matter.
        Intent apply = sent.get(sent.size() - 1);
        assertEquals(context.getPackageName() + ".ACTION_APPLY_THEME", apply.getAction());
        assertEquals("com.welrovan.os14.launcher.ios", apply.getStringExtra("EXTRA_THEME_PKG"));
        assertTrue(picker.isFinishing());
    }

    /** With automatic colours on, a light wallpaper turns the home screen's colours dark: its labels and dots too. */
    @Test
    public void lightWallpaperSwapsTheHomeScreenColoursToDark() {
        // commit() writes synchronously, so the launcher sees automatic colours on and the welcome
        // off as soon as it starts.
        prefs.edit().putBoolean("pref_color_mode_auto", true).putBoolean("pref_is_first_run_welcome", false).commit();
        // One registered app gives the first page an icon whose label colour can be read.
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        // A single swatch at population 100 is the palette's only colour. Its HSL lightness is
        // 248/255, about 97%, which is above the 85% threshold.
        WallpaperPaletteCache.getInstance().palette = Palette.from(Collections.singletonList(new Palette.Swatch(0xFFF8F8F8, 100)));
        try {
            Launcher launcher = startLauncher();
            // The first workspace page holds the registered app's icon.
            ViewGroup page = (ViewGroup) launcher.getWorkspace().getChildAt(0);
            assertEquals(0xFF000000, StartLauncher.icons(page).get(0).getCurrentTextColor());
            // Each page-indicator dot is a GradientDrawable, so its fill colour is the indicator
            // colour that was applied.
            android.graphics.drawable.GradientDrawable dot = (android.graphics.drawable.GradientDrawable)
                    ((ViewGroup) launcher.findViewById(R.id.page_indicator)).getChildAt(0).getBackground();
            assertEquals(0xFF000000, dot.getColor().getDefaultColor());
        } finally {
            WallpaperPaletteCache.getInstance().palette = null;
        }
        // The light flag is stored as the string "true", not as a boolean. The defaults below (0
        // or "") make any key left unwritten fail.
        assertEquals("true", prefs.getString("pref_wallpaper_is_light", ""));
        assertEquals(0xFF000000, prefs.getInt("pref_page_indicator_color", 0));
        assertEquals(0xFF000000, prefs.getInt("pref_desktop_icon_label_color", 0));
        assertEquals(0xFF000000, prefs.getInt("pref_search_bar_color", 0));
        assertEquals(0xFF000000, prefs.getInt("pref_dock_bg_color", 0));
        // The folder colour is saved as a hex string rather than an int.
        assertEquals("#000000", prefs.getString("pref_folder_auto_color", ""));
        assertTrue(prefs.getBoolean("pref_desktop_status_dark_icon", false));
    }

    /** The label colour's rule: light needs 85% lightness; an 80% wallpaper turns black labels and indicator back to the light ones. */
    @Test
    public void aWallpaperBelowTheLightThresholdGivesTheLightColours() {
        // The light colour comes from a colour resource, so the test compares against whatever
        // that resource holds. Both keys are stored black first so that a switch away from black
        // can be seen.
        int black = 0xFF000000, white = context.getColor(2131100878);
        prefs.edit().putBoolean("pref_color_mode_auto", true).putBoolean("pref_is_first_run_welcome", false)
                .putInt("pref_desktop_icon_label_color", black).putInt("pref_page_indicator_color", black).commit();
        // 0xCC is 204/255, about 80% lightness, which is below the 85% threshold, so the wallpaper
        // counts as not light.
        WallpaperPaletteCache.getInstance().palette = Palette.from(Collections.singletonList(new Palette.Swatch(0xFFCCCCCC, 100)));
        try {
            startLauncher();
        } finally {
            WallpaperPaletteCache.getInstance().palette = null;
        }
        // The flag is rewritten as "false", not left at the earlier "true".
        assertEquals("false", prefs.getString("pref_wallpaper_is_light", ""));
        assertEquals(white, prefs.getInt("pref_desktop_icon_label_color", 0));
        assertEquals(white, prefs.getInt("pref_page_indicator_color", 0));
    }

    /**
     * A long press on an app's icon, "Change icon", then an icon pack: its icons open (request 16); a tapped one
     * is the app's icon on the home screen, also at the next start.
     */
    @Test
    public void longPressIconChangeIconATappedPackIconBecomesTheAppsIcon() throws Exception {
        prefs.edit().putBoolean("pref_is_first_run_welcome", false).commit();
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        // Reuses LauncherExtrasTest's icon-pack setup on this application.
        app.widget.core.LauncherExtrasTest.iconPack((android.app.Application) context);
        // An activity that answers the themes action is how the package manager is made to list
        // the package among the icon packs.
        IntentFilter themes = new IntentFilter("org.adw.launcher.THEMES");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.example.iconpack", "com.example.iconpack.Main"), themes);
        // Stores a first screen and then favorite 20 at cell (0,0) on the desktop, so the long
        // press on page cell (0,0) below lands on Mail.
        StartLauncher.storeFirstScreen(context);
        StartLauncher.storeFavorite(context, 20, "Mail", "com.example.mail/.Inbox", LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = startLauncher();
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);

        // The long press opens a dialog whose positive button, clicked next, leads to the pack
        // chooser.
        assertTrue(page.getChildAt(0, 0).performLongClick());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartLauncher.settle();
        AlertDialog chooser = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView packs = find(chooser.getWindow().getDecorView(), ListView.class);
        // Two rows are expected. Position 1 is tapped, and the intent checks below show that it is
        // the icon pack.
        assertEquals(2, packs.getAdapter().getCount());
        packs.performItemClick(null, 1, 1);

        // The launcher starts the icon picker for a result with request code 16. That code is the
        // one it later matches in receiveResult.
        ShadowActivity.IntentForResult opened = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(16, opened.requestCode);
        assertEquals(new ComponentName(context, ChangeIconSelectActivity.class), opened.intent.getComponent());
        assertEquals("com.example.iconpack", opened.intent.getStringExtra("package_name"));
        assertEquals("Round Icons", opened.intent.getStringExtra("app_name"));

        ChangeIconSelectActivity icons = Robolectric.buildActivity(ChangeIconSelectActivity.class, opened.intent).setup().get();
        // The icons load asynchronously. The loop sleeps 20 ms and settles up to 100 times, about
        // 2 s, until the adapter has items.
        for (int i = 0; i < 100 && icons.iconAdapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            StartLauncher.settle();
        }
        androidx.recyclerview.widget.RecyclerView list = find(icons.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        // RecyclerView creates no child views until it is measured and laid out, so both are done
        // by hand at 720x1280.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // The first item's first child is the tappable icon. Tapping it sets the result and
        // finishes the picker.
        assertTrue(((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick());
        assertTrue(icons.isFinishing());
        // Robolectric does not route results between activities, so the picker's result code and
        // intent are handed to the launcher by hand.
        shadowOf(launcher).receiveResult(opened.intent, shadowOf(icons).getResultCode(), shadowOf(icons).getResultIntent());
        StartLauncher.settle();
        // The cell is read again from the workspace because the icon view may be rebuilt after the
        // result.
        assertRedIcon(((CellLayout) launcher.getWorkspace().getChildAt(0)).getChildAt(0, 0));

        // A second start reads the favorite from storage, which shows that the chosen icon was
        // saved and not only drawn.
        Launcher again = startLauncher();
        assertRedIcon(((CellLayout) again.getWorkspace().getChildAt(0)).getChildAt(0, 0));
    }

    /**
     * Index 1 of the compound drawables is the top one, where the icon sits. The drawable's string
     * is the failure message, so a wrong type or colour shows what was found instead.
     */
    private static void assertRedIcon(View icon) {
        android.graphics.drawable.Drawable top = ((BubbleTextView) icon).getCompoundDrawables()[1];
        assertTrue(String.valueOf(top), top instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) top).getColor() == android.graphics.Color.RED);
    }

    /** After the welcome, the teaching overlay: Start shows the fast-open tip (a tap opens help), the swipe-up hint opens search. */
    @Test
    public void teachingOverlayAfterTheWelcomeOpensHelpAndSearch() {
        // Fresh first-run state again, so the welcome is shown and leads into the teaching
        // overlay.
        Launcher launcher = startLauncher();
        LauncherLoadingTermsView terms = termsView(launcher);
        terms.mStartButton.rippleCompleteListener.onComplete(terms.mStartButton);
        StartLauncher.settle();
        // Drains the theme picker's start so that the next getNextStartedActivity returns the help
        // screen.
        shadowOf(launcher).getNextStartedActivity(); // the theme picker
        com.welrovan.os14.blurfilter.TeachingView teaching = find(launcher.getDragLayer(), com.welrovan.os14.blurfilter.TeachingView.class);
        // isShowTeachingView is static, so its value lasts across launcher instances in this run.
        assertTrue(Launcher.isShowTeachingView);

        // A tap on the guide advances the overlay to the fast-open tip.
        assertTrue(teaching.guideView.performClick());
        StartLauncher.settle();
        assertEquals(context.getString(R.string.app_teaching_second_teaching_fast_open), teaching.tipText.getText().toString());
        assertTrue(teaching.tipLayout.performClick());
        Intent help = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName(context, com.welrovan.os14.launcher.util.HelpActivity.class), help.getComponent());
        // The help screen is started with show_or_hide_title set to 101.
        assertEquals(101, help.getIntExtra("show_or_hide_title", 0));

        // Advancing the main looper by 4600 ms fires the timed step that starts the search screen
        // with the guide extra.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(4600));
        Intent search = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName(context, com.example.search.SearchActivity.class), search.getComponent());
        assertTrue(search.getBooleanExtra("GUIDE_TO_SHOW_SEARCH", false));
        // The later steps run to the end: the second tip shows at 9.6 s.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertEquals(context.getString(R.string.teaching_go_home_tip), teaching.tipText.getText().toString());
        // Skip takes the overlay away and ends the steps.
        assertTrue(teaching.skipView.performClick());
        // Skip detaches the overlay from its parent and clears the static flag.
        assertNull(teaching.getParent());
        assertFalse(Launcher.isShowTeachingView);
    }
}
