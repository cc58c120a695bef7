/*
 * Robolectric tests of the theme store screens: theme search and its grid spacing, the tag filter
 * popup, setting and keeping a wallpaper, the wallpaper detail pager, the store tabs, live
 * wallpaper sorting, prime unlock, categories, own wallpapers, the simple store and the latest
 * grid. Before each test, writeConfig writes CONFIG to the file of ThemeConfigService and
 * refreshes it, so every test starts from the same three themes. Tests that need a different
 * config overwrite the file and refresh again. Several screens finish their work on the main
 * looper or in the background, so tests call idle(), and some sleep in a bounded loop until a view
 * changes. Sort choices are read only after the looper of the SharedPrefsManager handler has run.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.util.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.handlers.FilterApplyListener;
import app.handlers.InsetsListener;
import app.handlers.PopupDismissListener;
import app.handlers.SearchItemDecoration;
import app.handlers.TagSelectListener;
import app.handlers.WallpaperPagerPageListener;
import app.handlers.WallpaperProgressListener;
import themeinfo.ThemeWallpaperInfo;

/** Theme store screens: search, tag filter, set wallpaper, wallpaper detail pager. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStore2Test {
    /**
     * Three themes: "dark" is on themes 1 and 3, "neon" only on 1 and "flower" only on 2; Latest
     * holds theme 1 and Nature holds 2 and 3; the like counts are 5, 7 and 2.
     */
    private static final String CONFIG = "{\"themes\":["
            + "{\"theme_name\":\"Neon Night\",\"theme_id\":1,\"theme_like\":5,\"tag_category\":[\"dark\",\"neon\"],\"category_name\":[\"Latest\"]},"
            + "{\"theme_name\":\"Spring\",\"theme_id\":2,\"theme_like\":7,\"tag_category\":[\"flower\"],\"category_name\":[\"Nature\"]},"
            + "{\"theme_name\":\"Dark Ocean\",\"theme_id\":3,\"theme_like\":2,\"tag_category\":[\"dark\"],\"category_name\":[\"Nature\"]}]}";

    /**
     * Runs before each test, so a config changed by an earlier test is replaced by CONFIG.
     */
    @Before
    public void writeConfig() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(ThemeConfigService.configFile(context))) {
            out.write(CONFIG.getBytes("UTF-8"));
        }
        // Reloads the service from the file just written.
        ThemeConfigService.refresh(context);
    }

    /**
     * Runs every task queued on the main looper.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchShowsThemesWhoseNameOrTagMatchWithAFullWidthFooter() {
        // Built with no extras, so the defaults of the screen apply.
        ThemeSearchMainActivity activity = Robolectric.buildActivity(ThemeSearchMainActivity.class).setup().get();
        assertEquals(3, activity.allThemes.size());
        // The history is shown while the search box is empty.
        assertEquals(View.VISIBLE, activity.binding.historyLayout.getVisibility());

        // "dark" matches Neon Night by tag and Dark Ocean by name and tag, but not Spring; the
        // results keep the config order.
        activity.binding.searchEdit.setText("dark");
        assertEquals(Arrays.asList("Neon Night", "Dark Ocean"),
                Arrays.asList(activity.searchResults.get(0).name, activity.searchResults.get(1).name));
        assertEquals(View.GONE, activity.binding.historyLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.clearButton.getVisibility());
        // Three items: the two results plus a footer.
        assertEquals(3, activity.adapter.getItemCount());

        androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spans =
                ((androidx.recyclerview.widget.GridLayoutManager) activity.binding.resultList.getLayoutManager()).getSpanSizeLookup();
        // Positions 0 and 1 are result cells that take one column each; position 2, the footer,
        // spans both columns.
        assertEquals(1, spans.getSpanSize(1));
        assertEquals(2, spans.getSpanSize(2));

        // Clearing empties the results and brings the history back.
        activity.binding.clearButton.performClick();
        assertTrue(activity.searchResults.isEmpty());
        assertEquals(View.VISIBLE, activity.binding.historyLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.clearButton.getVisibility());
    }

    @Test
    public void searchDecorationGivesTheOuterColumnSideTheFullGapAndTheFooterNone() {
        ThemeSearchMainActivity activity = Robolectric.buildActivity(ThemeSearchMainActivity.class).setup().get();
        // "n" occurs in all three names, so there are three results and the footer sits at
        // position 3.
        activity.binding.searchEdit.setText("n");
        assertEquals(3, activity.searchResults.size());
        // Set after the search and before the decoration is built, so the decoration uses 24 as
        // the full gap and 12 as half of it.
        activity.itemSpacing = 24;
        RecyclerView list = activity.binding.resultList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // A new decoration is built directly against the activity's adapter, so getItemOffsets can
        // be called by hand.
        SearchItemDecoration decoration = new SearchItemDecoration(activity, activity.adapter);
        Rect left = new Rect();
        decoration.getItemOffsets(left, list.getChildAt(0), list, new RecyclerView.State());
        // Left column, first row: 24 on the outer left, 12 on the inner right, 0 on top and 12
        // below.
        assertEquals(new Rect(24, 0, 12, 12), left);
        Rect right = new Rect();
        decoration.getItemOffsets(right, list.getChildAt(1), list, new RecyclerView.State());
        // Right column: the 12 and 24 swap, so the gap between the two columns is 12 + 12 = 24.
        assertEquals(new Rect(12, 0, 24, 12), right);
        Rect secondRow = new Rect();
        decoration.getItemOffsets(secondRow, list.getChildAt(2), list, new RecyclerView.State());
        // The third result starts the second row in the left column, so it also gets 12 on top.
        assertEquals(new Rect(24, 12, 12, 12), secondRow);
        Rect footer = new Rect();
        // Position searchResults.size() (3) is the footer, which gets an empty Rect.
        decoration.getItemOffsets(footer, list.getChildAt(activity.searchResults.size()), list, new RecyclerView.State());
        assertEquals(new Rect(), footer);
    }

    @Test
    public void tagFilterKeepsThemesWithEverySelectedTag() throws Exception {
        NewThemeTabActivity activity = Robolectric.buildActivity(NewThemeTabActivity.class).setup().get();
        idle();
        // Tags and categories keep the order in which they first appear in the config, and repeats
        // are dropped.
        assertEquals(3, activity.themeList.size());
        assertEquals(Arrays.asList("dark", "neon", "flower"), activity.themeTags);
        assertEquals(Arrays.asList("Latest", "Nature"), activity.categoryTags);
        // The filter button shows the filter popup and dims the screen behind it.
        activity.findViewById(R.id.new_theme_filter).performClick();
        // Polls for up to 100 × 10 ms until the window alpha falls to 0.6 or less.
        for (int i = 0; i < 100 && activity.getWindow().getAttributes().alpha > 0.6f; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(activity.getWindow().getAttributes().alpha <= 0.6f);
        // The popup's button whose word is Filter applies the tags picked in it.
        View content = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((FlowLayout) content.findViewById(R.id.address_add)).getChildAt(0).performClick();
        TextView cancelBtn = content.findViewById(R.id.cancel_btn);
        // Takes whichever of cancel_btn and filter_btn shows the popup_filter_apply text, so the
        // test does not depend on which id carries that label.
        TextView filterWord = activity.getString(R.string.popup_filter_apply).contentEquals(cancelBtn.getText()) ? cancelBtn : content.findViewById(R.id.filter_btn);
        filterWord.performClick();
        idle();
        assertEquals(Arrays.asList("dark"), activity.selectedTags);
        // Only themes 1 and 3 carry "dark".
        assertEquals(2, activity.themeList.size());

        // Four separate groups are built by hand; only the theme and category groups are filled,
        // and the colour and size groups stay empty.
        FlowLayout themeGroup = new FlowLayout(activity);
        FlowLayout colorGroup = new FlowLayout(activity);
        FlowLayout sizeGroup = new FlowLayout(activity);
        FlowLayout categoryGroup = new FlowLayout(activity);
        activity.showTags(activity.themeTags, themeGroup, null);
        activity.showTags(activity.categoryTags, categoryGroup, null);
        // "dark" and "Nature".
        themeGroup.getChildAt(0).performClick();
        categoryGroup.getChildAt(1).performClick();
        // selectedTag holds the index of the tapped tag as a string.
        assertEquals("0", themeGroup.selectedTag);
        assertTrue(themeGroup.getChildAt(0).isSelected());

        PopupWindow popup = new PopupWindow(new FrameLayout(activity), 10, 10);
        // FilterApplyListener reads every group and applies the result to the activity.
        new FilterApplyListener(activity, themeGroup, colorGroup, sizeGroup, categoryGroup, popup).onClick(null);
        idle();
        assertEquals(Arrays.asList("dark", "Nature"), activity.selectedTags);
        assertEquals(View.VISIBLE, activity.selectedTagsView.getVisibility());
        // Tags from different groups must all match: Dark Ocean is the only theme with "dark" in
        // the category Nature.
        assertEquals(1, activity.themeList.size());
        assertEquals("Dark Ocean", activity.themeList.get(0).name);

        // Tapping the selected tag again clears that group at the next apply.
        categoryGroup.getChildAt(1).performClick();
        // A second tap on the selected tag clears selectedTag and sets resetSelected.
        assertNull(categoryGroup.selectedTag);
        assertTrue(categoryGroup.resetSelected);
        // A new listener is built over the same groups, now with no category chosen.
        new FilterApplyListener(activity, themeGroup, colorGroup, sizeGroup, categoryGroup, popup).onClick(null);
        idle();
        assertEquals(Arrays.asList("dark"), activity.selectedTags);
        assertEquals(2, activity.themeList.size());

        // A tag no theme has shows the empty view; closing the popup filters again.
        activity.selectedTags.clear();
        activity.selectedTags.add("none");
        new PopupDismissListener(activity).onDismiss();
        // The sleep and the idle give the filter run after dismissal time to finish before the
        // views are checked.
        Thread.sleep(100);
        idle();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.contentView.getVisibility());
    }

    /**
     * Writes a blank 40×80 PNG to wp.png in the cache dir, replacing the file from any earlier
     * call.
     */
    private File pngFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wp.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void setWallpaperSetsTheShownImageKeepsACopyAndTellsTheStore() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperSetActivity.class);
        intent.setData(Uri.fromFile(pngFile()));
        WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class, intent).setup().get();
        // The preview drawable is set directly so the apply step has a bitmap to use.
        activity.previewImage.setImageDrawable(new BitmapDrawable(activity.getResources(),
                Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888)));
        // The number of .png files in the wallpaper folder before applying, so exactly one new
        // copy can be checked.
        int mineBefore = countMine();

        activity.applyWallpaper(WallpaperManager.FLAG_SYSTEM);
        // Polls for up to 50 × 20 ms until progressView is hidden.
        for (int i = 0; i < 50 && activity.progressView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(View.GONE, activity.progressView.getVisibility());
        // The shadow WallpaperManager records the bitmap set for the system flag.
        assertNotNull(Shadows.shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(mineBefore + 1, countMine());
        boolean told = false;
        for (Intent sent : Shadows.shadowOf(activity.getApplication()).getBroadcastIntents()) {
            // Any broadcast with this action counts, whatever its position among the sent
            // broadcasts.
            told |= "action_theme_install_update".equals(sent.getAction());
        }
        assertTrue(told);
    }

    private static int countMine() {
        // list returns null when the folder does not exist, and that case counts as 0.
        String[] names = WallpaperSetActivity.wallpaperDir().list((dir, name) -> name.endsWith(".png"));
        return names == null ? 0 : names.length;
    }

    @Test
    public void setWallpaperProgressBarHidesOnlyAtOneHundred() {
        WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class).setup().get();
        ProgressBar bar = activity.progressBar;
        bar.setVisibility(View.VISIBLE);
        WallpaperProgressListener listener = new WallpaperProgressListener(activity);
        // At 40 the bar shows the progress and stays visible; only 100 hides it.
        listener.onProgress(40);
        idle();
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        listener.onProgress(100);
        idle();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void setWallpaperToolbarClearsTheTallerOfStatusBarAndCutout() {
        WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class).setup().get();
        // Status bar 60 and cutout 90 at the top, navigation bar 48 at the bottom.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 60, 0, 0))
                .setInsets(WindowInsetsCompat.Type.displayCutout(), Insets.of(0, 90, 0, 0))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48))
                .build();
        new InsetsListener(activity, activity.toolbar).onApplyWindowInsets(activity.toolbar, insets);
        // The toolbar margin takes the larger top inset: max(60, 90) = 90.
        assertEquals(90, ((ViewGroup.MarginLayoutParams) activity.toolbar.getLayoutParams()).topMargin);
        // 20 dp in pixels at the system density; at a density of 2.0 the bottom margin would be 40
        // + 48 = 88.
        int px20 = (int) (20 * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        assertEquals(px20 + 48, ((ViewGroup.MarginLayoutParams) activity.bottomBar.getLayoutParams()).bottomMargin);
    }

    @Test
    public void wallpaperDetailOpensAtTheGivenWallpaperAndTracksThePagerOffset() {
        // Five wallpapers named wp0 to wp4, opened at position 2.
        ArrayList<ThemeWallpaperInfo> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ThemeWallpaperInfo info = new ThemeWallpaperInfo();
            info.name = "wp" + i;
            list.add(info);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailPagerActivity.class);
        intent.putExtra(WallpaperDetailPagerActivity.EXTRA_WALLPAPERS, list);
        intent.putExtra(WallpaperDetailPagerActivity.EXTRA_POSITION, 2);
        WallpaperDetailPagerActivity activity = Robolectric.buildActivity(WallpaperDetailPagerActivity.class, intent).setup().get();
        // currentPosition is static, so it is shared by every instance and carries over between
        // tests unless it is set again.
        assertEquals(2, WallpaperDetailPagerActivity.currentPosition);
        assertEquals(2, activity.getBinding().wallpaperPager.getCurrentItem());
        assertEquals(5, activity.getHeaderAdapter().getItemCount());

        // The expected value uses the pixel offset, not the 0.25 fraction: with widthPixels 1080
        // it would be 1080 × 2 + 300 = 2460.
        new WallpaperPagerPageListener(activity).onPageScrolled(2, 0.25f, 300);
        assertEquals(activity.dm.widthPixels * 2 + 300, activity.pagerScrollX);

        // Jumps with no animation; after the idle, both the static position and previewPager
        // follow to 4.
        activity.getBinding().wallpaperPager.setCurrentItem(4, false);
        idle();
        assertEquals(4, WallpaperDetailPagerActivity.currentPosition);
        assertEquals(4, activity.getBinding().previewPager.getCurrentItem());
        // 9 is beyond the five items, and the position stays at 4.
        activity.updateSelectedPosition(9);
        assertEquals(4, WallpaperDetailPagerActivity.currentPosition);
    }

    @Test
    public void storeShowsTheChosenTabAndReopensAtTheLastOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKStoreTabHostActivity.class);
        intent.putExtra(KKStoreTabHostActivity.EXTRA_TAB, "MINE");
        // The "MINE" tab opens page 3.
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        assertEquals(3, store.viewPager.getCurrentItem());

        // Checking the wallpaper tab moves the pager to page 1 and changes the toolbar title.
        store.tabGroup.check(R.id.wallpaper_tab);
        assertEquals(1, store.viewPager.getCurrentItem());
        assertEquals(store.getString(R.string.store_tab_wallpapers), store.toolbar.getTitle().toString());

        // Built with no EXTRA_TAB, so it opens at the page stored from the previous screen (1).
        KKStoreTabHostActivity again = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        assertEquals(1, again.viewPager.getCurrentItem());
        assertNotNull(categories(again));
    }

    /** The store's live wallpaper page: Sort, then the third row, saves live_wallpaper_sort and shows the list in it. */
    @Test
    public void liveWallpaperSortIsSavedAndApplied() {
        // Clears the static SharedPrefsManager so this test's application is used.
        app.prefs.SharedPrefsManager.instance = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKStoreTabHostActivity.class);
        intent.putExtra(KKStoreTabHostActivity.EXTRA_TAB, "LIVE_WALLPAPER");
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        idle();
        store.liveWallpapers.sortButton.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The first ListView found in the sort dialog's views.
        android.widget.ListView rows = findList(dialog.getWindow().getDecorView());
        // Position 2 is the third row, and sort type 2 is expected both in storage and on the
        // page.
        rows.performItemClick(null, 2, 2);
        // The stored sort is read only after the queue of the preference handler has run.
        Shadows.shadowOf(((android.os.Handler) app.prefs.SharedPrefsManager.getInstance(store).handler).getLooper()).idle();
        assertEquals(2, LiveWallpaperActivity.getSortType(store));
        assertEquals(2, store.liveWallpapers.sortType);
        assertFalse(dialog.isShowing());
    }

    /** The live wallpaper screen, opened by its Intent: Sort, then the second row, saves live_wallpaper_sort and shows the list in it. */
    @Test
    public void liveWallpaperScreenSortIsSavedAndApplied() {
        app.prefs.SharedPrefsManager.instance = null;
        LiveWallpaperActivity screen = Robolectric.buildActivity(LiveWallpaperActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveWallpaperActivity.class)).setup().get();
        screen.sortButton.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Position 1 (the second row) should set both the sort type and the list mode to 1.
        findList(dialog.getWindow().getDecorView()).performItemClick(null, 1, 1);
        Shadows.shadowOf(((android.os.Handler) app.prefs.SharedPrefsManager.getInstance(screen).handler).getLooper()).idle();
        assertEquals(1, LiveWallpaperActivity.getSortType(screen));
        assertEquals(1, LiveWallpaperActivity.getListMode(screen));
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search that returns the first ListView in the tree, or null if there is none.
     */
    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void primeThemesStayLockedUntilThePrimeUnlockArrives() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // A fresh application starts with no prime state.
        assertFalse(KKStoreTabHostActivity.isPrimeUser(context));
        assertFalse(KKStoreTabHostActivity.isPrime(context));
        // After the unlock only isPrimeUser is checked again.
        KKStoreTabHostActivity.onPrimeUnlocked(context);
        assertTrue(KKStoreTabHostActivity.isPrimeUser(context));
    }

    @Test
    public void categoriesAreTheThemesFirstCategoriesInConfigOrder() {
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        ThemeCategoryView categories = categories(store);
        // The first category of each theme in config order with repeats dropped: Latest (theme 1),
        // then Nature (themes 2 and 3).
        assertEquals(Arrays.asList("Latest", "Nature"), categories.names);
        assertEquals(2, categories.adapter.getCount());
    }

    /** The store's THEME page (ThemeStoreParentFragment → ThemeFragment), as the program adds it. */
    static ThemeCategoryView categories(KKStoreTabHostActivity store) {
        // Runs queued main-looper work before the THEME fragment and its category view are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return store.themeStore.getThemeFragment().getCategoryView();
    }

    /** The store's THEME page shows the Latest themes beside the categories; a theme's tap opens its download, the search button the theme search. */
    @Test
    public void themePageShowsTheLatestThemesAndItsSearchOpensTheThemeSearch() {
        // File.delete returns false when the path does not exist, so this line does nothing if no
        // such file is there.
        new File(com.bumptech.glide.e_2.f_2 + "Neon Night").delete(); // another test's download
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        idle();
        app.store2.ThemeFragment page = store.themeStore.getThemeFragment();
        // Only Neon Night is in Latest.
        assertEquals(1, page.getLatestView().getThemes().size());
        assertEquals("Neon Night", page.getLatestView().getThemes().get(0).name);
        // A tap on a theme that is not downloaded opens its download screen
        RecyclerView grid = page.getLatestView().getRecyclerView();
        // Lays out the grid so its first cell exists as a child view.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        grid.getChildAt(0).performClick();
        Intent download = Shadows.shadowOf(store).getNextStartedActivity();
        assertEquals(ThemeDownloadActivity.class.getName(), download.getComponent().getClassName());
        // The theme is sent as the serializable "theme_data" extra.
        assertEquals("Neon Night", ((model.ThemeInfo) download.getSerializableExtra("theme_data")).name);
        page.binding.themeSearch.performClick();
        Intent search = Shadows.shadowOf(store).getNextStartedActivity();
        assertEquals(ThemeSearchMainActivity.class.getName(), search.getComponent().getClassName());
    }

    /** A theme with no category does not empty the Latest tab. */
    @Test
    public void aThemeWithoutACategoryLeavesTheLatestThemesShown() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(ThemeConfigService.configFile(context))) {
            // Adds a theme "Plain" with empty tag and category lists before Spring, and Latest
            // must still show one theme.
            out.write(CONFIG.replace("{\"theme_name\":\"Spring\"", "{\"theme_name\":\"Plain\",\"tag_category\":[],\"category_name\":[]},{\"theme_name\":\"Spring\"").getBytes("UTF-8"));
        }
        ThemeConfigService.refresh(context);
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        idle();
        assertEquals(1, store.themeStore.getThemeFragment().getLatestView().getThemes().size());
    }

    /** A category's tap lists the themes of that category; a theme's tap opens its download screen. */
    @Test
    public void categoryTapListsItsThemesAndAThemeTapOpensItsDownload() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(ThemeConfigService.configFile(context))) {
            // Adds a one-entry theme_preview array before category_name in each of the three
            // themes.
            out.write(CONFIG.replace("\"category_name\"", "\"theme_preview\":[\"\"],\"category_name\"").getBytes("UTF-8"));
        }
        ThemeConfigService.refresh(context);
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        // Position 1 is Nature, and the Intent this starts is built into
        // ThemeEachCategoryActivity.
        categories(store).gridView.performItemClick(null, 1, 1);
        ThemeEachCategoryActivity nature = Robolectric.buildActivity(ThemeEachCategoryActivity.class,
                Shadows.shadowOf(store).getNextStartedActivity()).setup().get();
        assertEquals(2, nature.themes.size());
        model.ThemeInfo first = (model.ThemeInfo) nature.themes.get(0);
        // Nature holds Spring and Dark Ocean, and either may come first.
        assertTrue(Arrays.asList("Spring", "Dark Ocean").contains(first.name));
        // getView builds the first cell directly, with no layout pass.
        nature.adapter.getView(0, null, nature.gridView).performClick();
        Intent download = Shadows.shadowOf(nature).getNextStartedActivity();
        assertEquals(ThemeDownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals(first.name, ((model.ThemeInfo) download.getSerializableExtra("theme_data")).name);
    }

    @Test
    public void ownWallpapersFollowTheGalleryCellAndCanBeDeleted() throws Exception {
        File dir = WallpaperSetActivity.wallpaperDir();
        dir.mkdirs();
        File old = new File(dir, "sunset.png");
        File newer = new File(dir, "forest.png");
        // One byte each; the content is never read here.
        try (FileOutputStream out = new FileOutputStream(old)) {
            out.write(1);
        }
        try (FileOutputStream out = new FileOutputStream(newer)) {
            out.write(1);
        }
        // Last-modified times of 1000 and 2000 ms make forest.png the newer file.
        old.setLastModified(1000L);
        newer.setLastModified(2000L);
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WallpaperLocalView view = new WallpaperLocalView(activity);
        view.onCreateView(null);
        // Paths are listed newest first.
        assertEquals(Arrays.asList(newer.getAbsolutePath(), old.getAbsolutePath()), view.wallpaperPaths);
        // Three cells: the gallery cell at position 0, then the two wallpapers.
        assertEquals(3, view.adapter.getCount());
        View gallery = view.adapter.getView(0, null, view.gridView);
        assertEquals(R.id.ly_wallpaper_local_gallery, gallery.getId());
        View second = view.adapter.getView(2, null, view.gridView);
        // A wallpaper cell's tag is its file name without ".png".
        assertEquals("sunset", second.getTag());

        app.handlers.WallpaperDeleteListener deleter = new app.handlers.WallpaperDeleteListener(view);
        // The gallery cell is not deleted: the long press is taken, no dialog opens.
        assertTrue(deleter.onItemLongClick(view.gridView, gallery, 0, 0L));
        assertNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(deleter.onItemLongClick(view.gridView, second, 2, 2L));
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Confirming deletes the file and drops its path from wallpaperPaths.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(old.exists());
        assertEquals(Arrays.asList(newer.getAbsolutePath()), view.wallpaperPaths);
        assertFalse(dialog.isShowing());
    }

    /** The simple store's theme feed lists the config's themes; its button opens the full store's THEME page. */
    @Test
    public void simpleStoreThemeFeedListsTheThemesAndItsButtonOpensTheStore() throws Exception {
        SimpleStoreActivity store = Robolectric.buildActivity(SimpleStoreActivity.class).setup().get();
        com.welrovan.theme.store.view.ThemeFeedView feed = ((app.store2.ThemeFragment) store.getSupportFragmentManager()
                .findFragmentById(R.id.simple_store_container)).getFeedView();
        // The feed fills later, so this polls for up to 250 × 20 ms until all three themes are
        // shown.
        for (int i = 0; i < 250 && feed.getThemes().size() < 3; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(3, feed.getThemes().size());
        feed.getActionButton().performClick();
        Intent opened = Shadows.shadowOf(store).getNextStartedActivity();
        assertEquals(KKStoreTabHostActivity.class.getName(), opened.getComponent().getClassName());
        // The full store is opened on its THEME tab through EXTRA_TAB.
        assertEquals("THEME", opened.getStringExtra(KKStoreTabHostActivity.EXTRA_TAB));
    }

    @Test
    public void aPickedImageOpensInTheSetWallpaperScreen() {
        SimpleStoreActivity store = Robolectric.buildActivity(SimpleStoreActivity.class).setup().get();
        Uri picked = Uri.parse("content://media/picked/1");
        // A picked Uri starts WallpaperSetActivity with that Uri as its data; a null Uri starts
        // nothing.
        store.onImagePicked(picked);
        Intent started = Shadows.shadowOf(store).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(picked, started.getData());
        store.onImagePicked(null);
        assertNull(Shadows.shadowOf(store).getNextStartedActivity());

        app.store2.BaseStoreFragment page = new app.store2.BaseStoreFragment();
        // commitNow attaches the fragment at once, and inside the simple store container it should
        // set isSimpleStore.
        store.getSupportFragmentManager().beginTransaction().add(R.id.simple_store_container, page).commitNow();
        assertTrue(page.isSimpleStore);
    }

    @Test
    public void latestGridShowsNameLikesAndPrimeTag() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        model.ThemeInfo prime = new model.ThemeInfo();
        prime.name = "Gold";
        prime.likeCount = 12;
        prime.isPrime = true;
        model.ThemeInfo free = new model.ThemeInfo();
        free.name = "Plain";
        // The adapter gets a copy of the list, so its own list is separate from the one built by
        // Arrays.asList.
        app.handlers.ThemeActivityHolder adapter = new app.handlers.ThemeActivityHolder(activity, new ArrayList<>(Arrays.asList(prime, free)));
        RecyclerView parent = new RecyclerView(activity);
        // A two-column staggered parent for the holder's layout parameters.
        parent.setLayoutManager(new androidx.recyclerview.widget.StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        app.handlers.ThemeViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Gold", holder.nameView.getText().toString());
        assertEquals("12", holder.likeView.getText().toString());
        assertEquals(View.VISIBLE, holder.primeTag.getVisibility());
        // Without isStaggered the preview gets a fixed positive height.
        assertTrue(holder.preview.getLayoutParams().height > 0);
        adapter.isStaggered = true;
        // The same holder is bound again, now in staggered mode and to the free theme.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.primeTag.getVisibility());
        // In staggered mode the preview height becomes WRAP_CONTENT, and the free theme hides the
        // prime tag.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, holder.preview.getLayoutParams().height);
    }
}
