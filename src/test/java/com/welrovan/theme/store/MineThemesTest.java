/*
 * Exercises the theme tab of the store's MINE page end to end. Each test writes a theme config
 * JSON into the file ThemeConfigService.configFile names, then calls refresh. It creates an empty
 * file named after one theme under e_2.f_2, which is the only theme the page then lists as
 * downloaded. The store activity opens on the MINE tab, and the main looper is idled so the
 * fragment's views and theme list load. The first test taps previews to apply themes, checks the
 * applied flags and the last broadcast, then long-presses a theme and shares it from the menu. The
 * second checks that a config entry with an empty category does not drop the themes after it.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.handlers.ThemeViewHolder;
import model.ThemeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store's "my themes" page lists the downloaded themes with the built-ins; a tap applies one (taking the applied mark), a long press opens the menu. */
@RunWith(RobolectricTestRunner.class)
public class MineThemesTest {
    /**
     * The config holds two themes with ids, like counts and categories. Only Neon Night gets a
     * file on disk, so Spring is not listed.
     */
    private static final String CONFIG = "{\"themes\":["
            + "{\"theme_name\":\"Neon Night\",\"theme_id\":1,\"theme_like\":5,\"category_name\":[\"Latest\"]},"
            + "{\"theme_name\":\"Spring\",\"theme_id\":2,\"theme_like\":7,\"category_name\":[\"Nature\"]}]}";

    @Test
    public void myThemesListsTheDownloadedThemeAndATapAppliesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The config file is overwritten first and refresh is called after it, so the service sees
        // the new content before the store opens.
        try (FileOutputStream out = new FileOutputStream(ThemeConfigService.configFile(context))) {
            out.write(CONFIG.getBytes("UTF-8"));
        }
        ThemeConfigService.refresh(context);
        // The file is empty. The page goes by its existence under the theme's name, not by its
        // content.
        File downloaded = new File(e_2.f_2 + "Neon Night");
        downloaded.getParentFile().mkdirs();
        downloaded.createNewFile();

        Intent intent = new Intent(context, KKStoreTabHostActivity.class);
        intent.putExtra(KKStoreTabHostActivity.EXTRA_TAB, "MINE");
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        // Idling runs the posted main-looper work, such as fragment transactions and list loading,
        // before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View root = store.mineFragment.requireView();
        // Measuring and laying out the page root gives the tab views and their lists a size, so
        // list rows can be attached.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        // the MINE page's first tab
        MineThemeTabView mine = (MineThemeTabView) store.mineFragment.getTabViews().get(0);

        // native, the main theme and the 5 built-ins of this variant, then the downloaded theme (Spring has no file)
        assertEquals(8, mine.recyclerView.getAdapter().getItemCount());
        // The theme list backs the adapter, so index 7 is the last of the 8 items.
        ThemeInfo last = (ThemeInfo) mine.themes.get(7);
        assertEquals("Neon Night", last.name);
        // Raw ints passed as MeasureSpecs carry mode bits of zero, so this measures UNSPECIFIED
        // with sizes 1080 and 1920. Layout then attaches the visible holders that
        // findViewHolderForAdapterPosition looks up.
        mine.recyclerView.measure(1080, 1920);
        mine.recyclerView.layout(0, 0, 1080, 1920);
        // A built-in applied first: applying the downloaded one then takes its applied mark.
        ((ThemeViewHolder) mine.recyclerView.findViewHolderForAdapterPosition(1)).preview.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ThemeInfo) mine.themes.get(1)).isApplied);
        // Position 7 may lie below the first screen. Scrolling and laying out again makes its
        // holder attached; otherwise findViewHolderForAdapterPosition can return null.
        mine.recyclerView.scrollToPosition(7);
        mine.recyclerView.measure(1080, 1920);
        mine.recyclerView.layout(0, 0, 1080, 1920);
        ThemeViewHolder holder = (ThemeViewHolder) mine.recyclerView.findViewHolderForAdapterPosition(7);
        assertEquals("Neon Night", holder.nameView.getText().toString());

        holder.preview.performClick();
        // the applied mark moves at once (the apply broadcast reloads the list later)
        assertFalse(((ThemeInfo) mine.themes.get(1)).isApplied);
        assertTrue(((ThemeInfo) mine.themes.get(7)).isApplied);
        // Idling delivers the broadcast the tap sent. Item 7 must still be marked as applied after
        // the reload the broadcast triggers.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(store.getApplication()).getBroadcastIntents();
        // The broadcasts are recorded in order, so the last entry is the one sent by this tap.
        Intent apply = sent.get(sent.size() - 1);
        assertEquals("com.welrovan.os14.launcher.ACTION_APPLY_THEME", apply.getAction());
        // The package extra is the prefix com.welrovan.theme. followed by the theme name, space
        // included.
        assertEquals("com.welrovan.theme.Neon Night", apply.getStringExtra("EXTRA_THEME_PKG"));
        assertTrue(((ThemeInfo) mine.themes.get(7)).isApplied);

        // A long press on a theme that is not a zip opens its menu; Share sends its name.
        ThemeInfo nativeTheme = (ThemeInfo) mine.themes.get(6);
        // Position 6 is scrolled into view and laid out for the same reason as position 7 above.
        mine.recyclerView.scrollToPosition(6);
        mine.recyclerView.measure(1080, 1920);
        mine.recyclerView.layout(0, 0, 1080, 1920);
        ((ThemeViewHolder) mine.recyclerView.findViewHolderForAdapterPosition(6)).preview.performLongClick();
        // getLatestDialog returns the most recently shown dialog, which is the menu the long press
        // opened.
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Item position 1 runs the share action. Passing a null view still calls the list's item
        // click listener.
        menu.getListView().performItemClick(null, 1, 1);
        Intent share = shadowOf(store.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and that inner intent carries
        // the theme's name as EXTRA_TEXT.
        assertEquals(nativeTheme.name, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A theme with no category, listed before a downloaded one, leaves the downloaded one on the page. */
    @Test
    public void aThemeWithoutACategoryKeepsTheNextDownloadedThemeListed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(ThemeConfigService.configFile(context))) {
            // The replace inserts a theme named Plain with an empty category array and no id right
            // before Neon Night. The config then lists Plain, Neon Night and Spring in that order.
            out.write(CONFIG.replace("{\"theme_name\":\"Neon", "{\"theme_name\":\"Plain\",\"category_name\":[]},{\"theme_name\":\"Neon").getBytes("UTF-8"));
        }
        ThemeConfigService.refresh(context);
        File downloaded = new File(e_2.f_2 + "Neon Night");
        downloaded.getParentFile().mkdirs();
        downloaded.createNewFile();
        Intent intent = new Intent(context, KKStoreTabHostActivity.class).putExtra(KKStoreTabHostActivity.EXTRA_TAB, "MINE");
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MineThemeTabView mine = (MineThemeTabView) store.mineFragment.getTabViews().get(0);
        // Only Neon Night has a file, so it must be the last entry even though Plain comes before
        // it in the config.
        assertEquals("Neon Night", ((ThemeInfo) mine.themes.get(mine.themes.size() - 1)).name);
    }
}
