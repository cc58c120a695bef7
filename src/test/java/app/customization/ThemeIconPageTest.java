package app.customization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.color.tile.ColorSectionManager;
import app.color.tile.IconColorTile;
import app.color.tile.IconPackSection;
import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOptionsManager;
import com.android.customization.model.color.ColorPickerDialogFragment;
import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.picker.themedicon.ThemedIconSectionView;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.google.android.material.tabs.TabLayout;
import com.lib.request.PrefUtils;
import com.lib.request.ServerAddress;

import fileserver.FileServer;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.settings.ui.ThemeIconFragment;
import com.welrovan.os14.launcher.R;

/** The themed-icon page opened on the picker: its sections show, and a decoration picked on it is saved on apply. */
@RunWith(RobolectricTestRunner.class)
public class ThemeIconPageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String stored(String key) {
        Uri uri = Uri.parse("content://" + context.getPackageName() + ".grid_control/" + key);
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /** Serves a zip holding one entry at path and points the program's requests at it. */
    private FileServer serveZip(String path, String entry) throws java.io.IOException {
        java.io.File root = folder.newFolder();
        java.io.File zipFile = new java.io.File(root, path);
        zipFile.getParentFile().mkdirs();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zipFile))) {
            zip.putNextEntry(new java.util.zip.ZipEntry(entry));
            zip.write(1);
        }
        FileServer server = new FileServer(root, 0);
        System.setProperty(ServerAddress.SETTING, server.address());
        return server;
    }

    private ThemeIconFragment openPage() {
        CustomizationPickerActivity host = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        ThemeIconFragment page = new ThemeIconFragment();
        host.open(page);
        host.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void thePageShowsItsSections() {
        // Opened over the picker's first page the way the recommend list's last tile opens it (ItemClickListener 1).
        ThemeIconFragment page = openPage();
        assertTrue(page.isResumed());

        // The page shows its title and the loader's sections: first the wallpaper preview (its cards; the page's app
        // bar fades it), then the colour icon-pack section (kept as the page's icon section).
        assertEquals(page.getString(2131952022), page.toolbar.getTitle().toString());
        assertEquals(8, page.sections.size());
        assertSame(page.sections.get(0), page.offsetListener);
        assertTrue(page.getView().findViewById(R.id.home_preview_card) instanceof androidx.cardview.widget.CardView);
        assertTrue(page.sections.get(1) instanceof IconPackSection);
        assertSame(page.sections.get(1), page.iconSection);
        assertEquals(android.view.View.VISIBLE, page.getView().findViewById(R.id.theme_cardview).getVisibility());
        // a tap on the wallpaper preview opens the default options in the page's place (SwitchingClickListener 3)
        page.offsetListener.rootView.performClick();
        assertTrue(page.getActivity().getSupportFragmentManager().findFragmentById(R.id.layout_section_container)
                instanceof app.settings.ui.DefaultOptions);
    }

    /** On a 360x640 dp screen the page opens with its title bar and Apply in view, the pack icons at their size. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void thePageOpensWithItsBarInViewAndThePackIconsAtTheirSize() {
        ThemeIconFragment page = openPage();
        int[] at = new int[2];
        page.toolbar.getLocationOnScreen(at);
        assertTrue(at[1] >= 0 && page.toolbar.getHeight() > 0);
        android.view.View apply = page.toolbar.getMenu().findItem(R.id.settings_menu_item).getActionView();
        apply.getLocationOnScreen(at);
        assertTrue(apply.isShown() && at[1] >= 0 && at[1] + apply.getHeight() <= 1280 && at[0] + apply.getWidth() <= 720);
        RecyclerView pages = (RecyclerView) page.iconPackSection.viewPager.getChildAt(0);
        RecyclerView grid = (RecyclerView) pages.findViewHolderForAdapterPosition(0).itemView;
        android.view.View icon = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon_preview);
        // 62 % of a cell, a quarter of 90 % of the screen's width.
        assertEquals((int) ((int) (720 * 0.9 / 4) * 0.62f), icon.getWidth());
        // It opens collapsed: the bar shows only the toolbar (56 dp, the title and Apply in it), the packs below it.
        android.view.View bar = page.getView().findViewById(R.id.app_bar_layout);
        assertEquals(112, page.toolbar.getHeight());
        assertEquals(112, bar.getBottom());
        CharSequence title = ((com.google.android.material.appbar.CollapsingToolbarLayout) bar.findViewById(R.id.collapsing_layout)).getTitle();
        assertEquals("Theme and icons", title.toString());
        assertTrue(at[1] + apply.getHeight() <= 112);
        ((IconPackSection) page.iconSection).sectionView.getLocationOnScreen(at);
        assertTrue(at[1] >= 112 && at[1] < 1280);
    }

    /**
     * The decoration section offers the themed-icon config's "dec" nodes; up to 3 are picked (a fourth is refused
     * with a toast), and the toolbar's apply saves the picked ones to icon_decorator_name.
     */
    @Test
    public void theDecorationSectionPicksUpToTheLimitAndApplySavesThem() {
        IconDecoratorStore.instance = null;
        StringBuilder nodes = new StringBuilder();
        for (String name : new String[]{"crown", "star", "frame", "heart", "halo"}) {
            String tag = name.equals("frame") ? "mask" : "dec";
            nodes.append(nodes.length() == 0 ? "" : ",").append("{\"name\":\"").append(name)
                    .append("\",\"preview\":\"https://example.com/").append(name).append(".png\",\"resources\":{\"tag\":\"")
                    .append(tag).append("\"}}");
        }
        PrefUtils.saveCache(context, "themed_icon", "{\"version\":\"1\",\"nodes\":[" + nodes + "]}");
        ThemeIconFragment page = openPage();

        RecyclerView list = page.decoratorSection.view.findViewById(R.id.decoration_recycler);
        assertEquals(4, list.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals("You can choose up to 3 decorations.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("3/3 selected", page.decoratorSection.countText.getText().toString());
        // A tap on the count opens the edit sheet, whose edits go to the section's picks.
        page.decoratorSection.countText.performClick();
        page.getActivity().getSupportFragmentManager().executePendingTransactions();
        app.settings.ui.IconEditBottomSheet sheet = (app.settings.ui.IconEditBottomSheet) page.getActivity()
                .getSupportFragmentManager().findFragmentByTag("IconEditBottomSheet");
        assertSame(page.decoratorSection.iconStyle, sheet.listener);
        // its sliders size and move the last pick (SeekBarListener 4, SeekBarHandler on the sheet's OpacityHost)
        sheet.sizeBar.setProgress(30);
        sheet.positionBar.setProgress(75);
        assertEquals("110%", sheet.host.binding.sizeText.getText().toString());
        assertEquals("10", sheet.host.binding.valueText.getText().toString());

        page.toolbar.getMenu().findItem(R.id.settings_menu_item).getActionView().performClick();
        ShadowLooper.idleMainLooper();
        ArrayList saved = IconOptionLoader.parseOptions(stored("icon_decorator_name"));
        assertEquals(3, saved.size());
        assertEquals("heart", ((IconDecOption) saved.get(2)).decTitle);
        assertEquals("https://example.com/heart.png", ((IconDecOption) saved.get(2)).iconMarkBean.previewUrl);
        assertEquals(1.1f, ((IconDecOption) saved.get(2)).decScale, 0.001f);
        assertEquals(0.5f, ((IconDecOption) saved.get(2)).offsetY, 0.001f);
    }

    /**
     * The colour section shows this package's colour presets; its "color_custom" tile opens the HSV picker, and
     * the colour picked there is applied to the launcher's color_cfg.
     */
    @Test
    public void theColourSectionsCustomTileOpensThePickerAndWritesColorCfg() throws Exception {
        ColorOptionsManager.instance = null;
        ColorSectionController.selectedOption = null;
        ThemeIconFragment page = openPage();
        ShadowLooper.idleMainLooper();

        ColorSectionController colours = page.colorPicker;
        assertEquals(2, colours.categoryTabs.getTabCount());
        assertEquals(1, colours.mainPager.getCurrentItem());
        RecyclerView pages = (RecyclerView) colours.mainPager.getChildAt(0);
        RecyclerView grid = (RecyclerView) pages.findViewHolderForAdapterPosition(1).itemView;
        android.view.View custom = grid.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Custom", custom.getContentDescription().toString());
        custom.performClick();
        ShadowLooper.idleMainLooper();
        ColorPickerDialogFragment picker = (ColorPickerDialogFragment) page.getActivity().getSupportFragmentManager()
                .findFragmentByTag("ColorPickerBottomSheetFragment");

        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        picker.colorSatView.colorListener.onColorSelected(0xFF00C853);
        ColorOptionsManager.executor.submit(() -> { }).get();
        org.json.JSONArray cfg = new org.json.JSONArray(stored("color_cfg"));
        assertEquals(1, cfg.length());
        assertEquals("custom", cfg.getJSONObject(0).getString("android.theme.customization.color_source"));
        assertEquals(0xFF00C853, ((ColorCustomOption) colours.selectedOptions.get(0)).foregroundColors.get(0).colors[0]);

        // A rotation rebuilds the sheet the way the system does, by its class name.
        page.getActivity().getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClass().getClassLoader(), ColorPickerDialogFragment.class.getName());
    }

    /** Two presets of different colours, each applied from its tile, reach color_cfg with their own colours. */
    @Test
    public void eachColourPresetWritesItsOwnColoursToColorCfg() throws Exception {
        ColorOptionsManager.instance = null;
        ColorSectionController.selectedOption = null;
        ThemeIconFragment page = openPage();
        RecyclerView pages = (RecyclerView) page.colorPicker.mainPager.getChildAt(0);
        RecyclerView grid = (RecyclerView) pages.findViewHolderForAdapterPosition(1).itemView;
        String[] accents = new String[2];
        int[] tiles = {1, 3}; // the two presets around "Custom" (tile 0: the default)
        for (int i = 0; i < 2; i++) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
            grid.findViewHolderForAdapterPosition(tiles[i]).itemView.performClick();
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            ColorOptionsManager.executor.submit(() -> { }).get();
            org.json.JSONArray cfg = new org.json.JSONArray(stored("color_cfg"));
            accents[i] = cfg.getJSONObject(cfg.length() - 1).getString("android.theme.customization.accent_color");
            java.util.List<?> picks = page.colorPicker.selectedOptions;
            ColorCustomOption picked = (ColorCustomOption) picks.get(picks.size() - 1);
            assertTrue(accents[i], accents[i].startsWith(common.BitmapLoader.toHexColor(picked.foregroundColors.get(0).colors[0])));
        }
        assertFalse(accents[0].equals(accents[1]));
    }

    /**
     * The page's colour icon-pack section shows the stored colour icon packs (color_iconpack.json) as one tab per
     * category; a tapped tile is marked, and the toolbar's apply saves its option (color_icon_option.json).
     */
    @Test
    public void theIconPackSectionShowsThePacksByCategoryAndAppliesAPickedOne() throws Exception {
        FileServer server = new FileServer(folder.newFolder(), 0);
        System.setProperty(ServerAddress.SETTING, server.address());
        try {
            ColorSectionManager manager = ColorSectionManager.getInstance(context);
            manager.enabled = true;
            PrefUtils.saveCache(manager.context, "color_icon_option.json", "");
            PrefUtils.saveCache(manager.context, "color_iconpack.json", "{\"version\":3,\"data\":{"
                    + "\"Neon\":[{\"id\":\"neon_blue\"},{\"id\":\"neon_pink\"}],\"Pastel\":[{\"id\":\"pastel_mint\"}]}}");

            CustomizationPickerActivity host = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
            ThemeIconFragment page = new ThemeIconFragment();
            host.open(page);
            host.getSupportFragmentManager().executePendingTransactions();
            // The section's fetch delivers the stored config at once; the server has no newer one (404), so the
            // stored one is delivered again.
            ColorSectionManager.executor.submit(() -> { }).get();
            for (int i = 0; i < 100 && ShadowLog.getLogsForTag("IconPackManager").isEmpty(); i++) {
                Thread.sleep(50);
            }
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();

            // ClockFaceTask 18 fetched through the section's router (the server's 404), not its error fallback.
            assertEquals("Network request failed, using default data", ShadowLog.getLogsForTag("IconPackManager").get(0).msg);
            IconPackSection section = (IconPackSection) page.iconSection;
            TabLayout tabs = section.tabLayout;
            assertEquals(2, tabs.getTabCount());
            assertEquals("Neon", tabs.getTabAt(0).getText().toString());
            assertEquals("Pastel", tabs.getTabAt(1).getText().toString());

            RecyclerView pages = (RecyclerView) section.viewPager.getChildAt(0);
            RecyclerView grid = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.options_container);
            assertEquals(2, grid.getAdapter().getItemCount());
            android.view.View pink = grid.findViewHolderForAdapterPosition(1).itemView;
            assertFalse(pink.isActivated());
            pink.performClick();
            ColorSectionManager.executor.submit(() -> { }).get();
            ShadowLooper.idleMainLooper();
            assertEquals("neon_pink", ((IconColorTile) section.selectedItem).getIconColorOption().id);
            assertTrue(grid.findViewHolderForAdapterPosition(1).itemView.isActivated());
            assertEquals("", PrefUtils.getCache(manager.context, "color_icon_option.json"));

            page.toolbar.getMenu().findItem(R.id.settings_menu_item).getActionView().performClick();
            ShadowLooper.idleMainLooper();
            ColorSectionManager.executor.submit(() -> { }).get();
            assertTrue(PrefUtils.getCache(manager.context, "color_icon_option.json").contains("\"neon_pink\""));
        } finally {
            System.clearProperty(ServerAddress.SETTING);
            server.stop();
        }
    }

    /** A stored config with a zipUrl has its pack zip downloaded and unpacked (icon_pack_colors/<version>/), its version saved. */
    @Test
    public void theColourPacksZipIsUnpackedAndItsVersionSaved() throws Exception {
        FileServer server = serveZip("packs/colors.zip", "neon_blue.png");
        try {
            Context store = ColorSectionManager.getInstance(context).context;
            PrefUtils.saveCache(store, "color_iconpack.json", "{\"version\":7,\"zipUrl\":\"https://cdn.example/packs/colors.zip\","
                    + "\"data\":{\"Neon\":[{\"id\":\"neon_blue\"}]}}");
            openPage();
            for (int i = 0; i < 100 && PrefUtils.getVersion(store, "icon_pack_colors") == 0; i++) {
                Thread.sleep(50);
            }
            assertEquals(7, PrefUtils.getVersion(store, "icon_pack_colors"));
            assertTrue(PrefUtils.getCacheFile(store, "icon_pack_colors", "7/neon_blue.png").isFile());
        } finally {
            System.clearProperty(ServerAddress.SETTING);
            server.stop();
        }
    }

    /** The icon-pack section shows the 4 built-in packs on one page; a tapped pack is previewed and applied. */
    @Test
    public void aTappedIconPackIsPreviewedAndAppliedWithABroadcastAndAToast() {
        CustomizationPickerActivity host = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        ThemeIconFragment page = new ThemeIconFragment();
        host.open(page);
        host.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        RecyclerView pages = (RecyclerView) page.iconPackSection.viewPager.getChildAt(0);
        RecyclerView grid = (RecyclerView) pages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(4, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        android.content.SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        assertEquals("Default furry", prefs.getString("theme_icon_pack_preview", null));

        page.toolbar.getMenu().findItem(R.id.settings_menu_item).getActionView().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", prefs.getString("theme_icon_pack_preview", null));
        android.content.Intent sent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "apply_icon_pack".equals(i.getAction())).findFirst().get();
        assertEquals("Default furry", sent.getStringExtra("extra_icon_pack"));
        assertEquals("Apply success", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // icon_pack_config.json's packs (here the stored copy) follow the 4 built-in ones, 8 a page.
        PrefUtils.saveCache(context, "configs", "{\"version\":\"1\",\"nodes\":[{\"name\":\"A\"},{\"name\":\"B\"},"
                + "{\"name\":\"C\"},{\"name\":\"D\"},{\"name\":\"E\"}]}");
        ThemeIconFragment fetched = openPage();
        // The applied pack is kept and shows selected on the page opened again.
        assertEquals("Default furry", fetched.iconPackSection.selected.isEmpty() ? null
                : ((com.android.customization.model.iconpack.IconPack2Option) fetched.iconPackSection.selected.get(0)).name);
        assertEquals(9, fetched.iconPackSection.options.size());
        assertEquals("E", ((com.android.customization.model.iconpack.IconPack2Option) fetched.iconPackSection.options.get(8)).name);
        assertEquals(2, fetched.iconPackSection.viewPager.getAdapter().getItemCount());
        assertEquals(2, ((ViewGroup) fetched.iconPackSection.sectionView.findViewById(2131363013)).getChildCount());
    }

    /** The saved pack reopens as the only one selected, also where another's name is part of its name. */
    @Test
    public void theSavedIconPackReopensAsTheOnlySelectedOne() {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("theme_icon_pack", "Default furry").commit();
        java.util.List<?> selected = openPage().iconPackSection.selected;
        assertEquals(1, selected.size());
        assertEquals("Default furry", ((com.android.customization.model.iconpack.IconPack2Option) selected.get(0)).name);
    }

    /** A tapped pack of icon_pack_config.json is downloaded first (PackDownloadCallback), then selected. */
    @Test
    public void aTappedFetchedPackIsDownloadedThenSelected() throws Exception {
        FileServer server = serveZip("packs/a.zip", "a.txt");
        try {
            PrefUtils.saveCache(context, "configs", "{\"version\":\"1\",\"nodes\":[{\"name\":\"A\",\"preview_name\":\"a\","
                    + "\"preview_url\":\"https://cdn.example/packs/a.zip\"}]}");
            ThemeIconFragment page = openPage();
            RecyclerView pages = (RecyclerView) page.iconPackSection.viewPager.getChildAt(0);
            RecyclerView grid = (RecyclerView) pages.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(5, grid.getAdapter().getItemCount());
            grid.findViewHolderForAdapterPosition(4).itemView.performClick();
            android.content.SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
            assertEquals(null, prefs.getString("theme_icon_pack_preview", null));
            for (int i = 0; i < 100 && prefs.getString("theme_icon_pack_preview", null) == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("A", prefs.getString("theme_icon_pack_preview", null));
            assertTrue(new java.io.File(PrefUtils.getCacheFile(context, "icon_pack", "A"), "a.txt").isFile());
        } finally {
            System.clearProperty(ServerAddress.SETTING);
            server.stop();
        }
    }

    /** A tap on the themed-icon section switches it and writes icon_themed and the pref. */
    @Test
    public void theThemedIconSwitchIsWrittenToTheProviderAndThePrefs() throws Exception {
        // The store is one per process: drop the one an earlier test's application made.
        java.lang.reflect.Field store = core.IconThemeStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        CustomizationPickerActivity host = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        ThemeIconFragment page = new ThemeIconFragment();
        host.open(page);
        host.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        ViewGroup content = page.getView().findViewById(R.id.theme_custom_content);
        ThemedIconSectionView section = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ThemedIconSectionView) {
                section = (ThemedIconSectionView) content.getChildAt(i);
            }
        }
        section.performClick();
        assertTrue(section.b.isChecked());
        Uri uri = Uri.parse("content://" + context.getPackageName() + ".grid_control/icon_themed");
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            assertEquals(1, c.getInt(c.getColumnIndex("boolean_value")));
        }
        assertTrue(androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("themepicker_themed_icon_enabled", false));
    }

    /** A tap on the page's grid entry opens the grid page in its place, with the launcher's grid sizes. */
    @Test
    public void theGridEntryOpensTheGridSizesOfTheLauncher() {
        CustomizationPickerActivity host = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        ThemeIconFragment page = new ThemeIconFragment();
        host.open(page);
        host.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        ViewGroup content = page.getView().findViewById(R.id.theme_custom_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            android.view.View child = content.getChildAt(i);
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof android.widget.TextView
                    && page.getString(R.string.pref_desktop_grid_size_title).equals(
                            ((android.widget.TextView) ((ViewGroup) child).getChildAt(0)).getText().toString())) {
                child.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        grid.GridSettingsFragment gridPage = (grid.GridSettingsFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.layout_section_container);
        ViewGroup sizes = (ViewGroup) ((ViewGroup) gridPage.getView()).getChildAt(0);
        assertEquals(8 + 1, sizes.getChildCount()); // 4 to 6 columns by 5 to 7 rows (rows >= columns), then the bar
        assertEquals("4 x 6", ((android.widget.TextView) sizes.getChildAt(1)).getText().toString());
        assertEquals("4 x 6", gridPage.optionsAdapter.selectedOption.title);
    }
}
