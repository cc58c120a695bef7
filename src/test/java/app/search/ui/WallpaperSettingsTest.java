/*
 * Robolectric tests that run the search screen, the card manager, the wallpaper picker and its
 * previews, the wallpaper wall setup and the Wi-Fi-only dialog through real activities, fragments
 * and views, then check started intents, saved preferences and view state. Helpers build the
 * common screens (startSearch, openPicker, wifiOnlyCheckbox), hand a preview a working surface
 * (createSurface) and wait for the home wallpaper (homeWallpaper). Work done on other threads is
 * awaited by idling the main looper and sleeping for 20 ms, up to 100 rounds, until the expected
 * state shows. Two tests set a system property just before building a preview activity and clear
 * it right after, so that only that activity gets an activity context.
 */
package app.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ui.DismissRefreshListener;
import app.settings.ui.EditorFragment;
import app.settings.ui.FileChangeListener;
import app.settings.ui.GridSpacingDecoration;
import app.settings.ui.HeaderViewHolder;
import app.settings.ui.PickerFragment;
import app.settings.ui.PickerViewHolder;
import app.settings.ui.SettingsFragment;
import app.settings.ui.SpanSizeByViewType;
import app.settings.ui.ImagePickerCallback;
import app.settings.ui.ListHolder;

import com.example.search.CardManager;
import com.example.search.SearchActivity;

import databinding.WallpaperWallPreviewLayoutBinding;

import events.EditEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import wallpaper.picker.ColorWrapState;
import wallpaper.picker.LiveDataFactory;
import wallpaper.picker.PickerStateViewModel;
import wallpaper.picker.PickerViewModel;

/** Wallpaper-settings area: the search screen's engine and cards, the picker's view models, the image picker. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {

    /**
     * Runs the activity through create, start and resume with setup(), so its views, binding and
     * listeners exist before a test touches them.
     */
    private SearchActivity startSearch() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @Test
    public void launcherSearchOpensTheSearchScreenWithTheKeyboard() {
        com.welrovan.os14.launcher.Launcher launcher = Robolectric.buildActivity(com.welrovan.os14.launcher.Launcher.class).setup().get();
        // As the guide's TeachingViewAnimTask 0 does: prepare, then open.
        SearchActivity.prepareSearch(launcher, true, false);
        // Returning true means the launcher handled the request itself; the shadow records the
        // activity it started, and the next line takes that intent.
        assertTrue(launcher.onSearchRequested());
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // The search screen is built from the intent the launcher sent, so it sees whatever extras
        // prepareSearch put into the launch.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The keyboard part of the test name is checked only through the input's focus, not
        // through the input method manager.
        assertTrue(search.searchInput.hasFocus());
    }

    @Test
    public void engineChoiceIsSavedAndEnterSearchesWithIt() {
        SearchActivity activity = startSearch();
        // EngineStyleListener: the Bing button (2131363767) saves "bing" and swaps the engine icon.
        new EngineStyleListener(activity).onCheckedChanged(new RadioGroup(activity), 2131363767);
        // Mode 0 is the private mode; the file and the key are both named "engine_style", and null
        // is the default that proves nothing was written.
        assertEquals("bing", activity.getSharedPreferences("engine_style", 0).getString("engine_style", null));
        // getCreatedFromResId reports the resource a drawable was inflated from, so this checks
        // which icon the listener loaded, not how it looks.
        assertEquals(2131233835, shadowOf(activity.engineIcon.getDrawable()).getCreatedFromResId());

        // SearchKeyListener: Enter (key down) searches; the key is left unconsumed.
        activity.searchInput.setText("red fox");
        // One listener serves both events, so the up event below cannot leave state that changes
        // how the down event is handled.
        SearchKeyListener keys = new SearchKeyListener(activity);
        // An up event returns false and starts nothing, so one press of Enter searches once, on
        // key down.
        assertFalse(keys.onKey(activity.searchInput, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A search on key down still returns false; the key is never consumed, so other handlers
        // on the input still see it.
        assertFalse(keys.onKey(activity.searchInput, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The space in "red fox" is encoded as %20, not as a plus sign.
        assertEquals("https://www.bing.com/search?q=red%20fox", started.getDataString());
    }

    @Test
    public void theGoButtonSearchesWithTheSavedEngine() {
        SearchActivity activity = startSearch();
        // The URL check below is what ties this id to an engine; the listener saves that engine,
        // and the go button reads the saved choice.
        new EngineStyleListener(activity).onCheckedChanged(new RadioGroup(activity), 2131363771);
        activity.searchInput.setText("maps");
        // The button click takes the same search path as Enter, with the query read from the input
        // at the time of the click.
        activity.searchViews.searchButton.performClick();
        assertEquals("https://duckduckgo.com/?q=maps", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void unknownEngineIdChangesNothingAndEmptyQueryDoesNotSearch() {
        SearchActivity activity = startSearch();
        // An id that matches no engine button is ignored, so nothing is written and the default
        // null comes back.
        new EngineStyleListener(activity).onCheckedChanged(new RadioGroup(activity), 12345);
        assertNull(activity.getSharedPreferences("engine_style", 0).getString("engine_style", null));
        // A query of only spaces counts as empty, so Enter starts nothing.
        activity.searchInput.setText("   ");
        new SearchKeyListener(activity).onKey(activity.searchInput, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void onlyDownwardNearlyVerticalScrollsCollapseTheSearch() {
        SearchActivity activity = startSearch();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The shadow input method manager tracks visibility as a flag, so showing it first lets a
        // later hide be seen.
        imm.showSoftInput(activity.searchInput, 0);
        SearchScrollListener listener = new SearchScrollListener(activity);
        // dx 10 with dy 30 moves down but is not accepted as a collapsing scroll, and dy -30 moves
        // up; after both calls the keyboard is still visible.
        listener.onScrolled(new RecyclerView(activity), 10, 30);
        listener.onScrolled(new RecyclerView(activity), 0, -30);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // the screen's list scrolled down (its SearchScrollListener)
        RecyclerView list = activity.binding.topSitesList;
        // Thirty rows make the list taller than its 200 px window, so it has room to scroll.
        for (int i = 0; i < 30; i++) {
            com.example.search.model.HotWordInfo site = new com.example.search.model.HotWordInfo();
            site.title = "site " + i;
            activity.topSitesAdapter.sites.add(site);
        }
        // A RecyclerView does not scroll before it is measured and laid out, so the list gets a
        // fixed 400 by 200 size first.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(200, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 200);
        // scrollBy moves the list by dy 30 with dx 0 and calls the screen's own scroll listener,
        // which hides the keyboard.
        list.scrollBy(0, 30);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    /**
     * Builds a card whose key and text are both the given key, enough for the order comparator and
     * the manager.
     */
    private static CardItem card(String key) {
        CardItem item = new CardItem();
        item.key = key;
        item.text = key;
        return item;
    }

    @Test
    public void cardsSortBySavedOrderWithUnknownKeysLast() {
        CardManager manager = new CardManager();
        // "hot_word" is in the saved order but in no item, so it takes no part in the sort; "news"
        // has no saved place.
        manager.order.addAll(Arrays.asList("top_sites", "hot_word", "recent_apps"));
        List<CardItem> items = new ArrayList<>(Arrays.asList(card("news"), card("recent_apps"), card("top_sites")));
        // Cards with a saved key follow that order, top_sites before recent_apps, and a key
        // without a saved place sorts after all of them.
        items.sort(new CardOrderComparator(manager));
        assertEquals("top_sites", items.get(0).key);
        assertEquals("recent_apps", items.get(1).key);
        assertEquals("news", items.get(2).key);
    }

    @Test
    public void cardManagerReordersAndHidesCardsAndReturnsTheShownOnes() {
        // The manager reads the card keys from the "list" extra, in this order.
        Intent intent = new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("top_sites", "hot_word", "recent_apps")));
        ActivityController<CardManager> controller = Robolectric.buildActivity(CardManager.class, intent).setup();
        CardManager manager = controller.get();
        // The list is taken as the second child of the content view, so this depends on the order
        // in which the manager adds its views.
        RecyclerView list = (RecyclerView) ((ViewGroup) manager.findViewById(android.R.id.content)).getChildAt(1);
        // Holders exist only after a layout pass, so the list is measured and laid out at 1080 by
        // 1920 before findViewHolderForAdapterPosition is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // CardTouchCallback: a drag moves "recent_apps" above "hot_word".
        new CardTouchCallback(manager).onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        // Moving position 2 onto position 1 turns top_sites, hot_word, recent_apps into top_sites,
        // recent_apps, hot_word.
        assertEquals("recent_apps", manager.items.get(1).key);

        // CardAdapter: the icon of the first card hides it (and shows it the hidden icon).
        CardViewHolder first = (CardViewHolder) list.findViewHolderForAdapterPosition(0);
        // Before the click the icon comes from resource 2131233031.
        assertEquals(2131233031, shadowOf(first.icon.getDrawable()).getCreatedFromResId());
        // The click clears highlighted on the first card, top_sites, which marks it as hidden.
        first.icon.performClick();
        assertFalse(manager.items.get(0).highlighted);

        // Finishing sets the result, so the shadow can read the result code and intent afterwards.
        manager.finish();
        Intent result = shadowOf(manager).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        // The result lists only the cards still shown, in their new order: top_sites is hidden,
        // leaving recent_apps then hot_word.
        assertEquals(Arrays.asList("recent_apps", "hot_word"), result.getStringArrayListExtra("list"));
    }

    @Test
    public void searchLayoutMapNamesSixLayouts() {
        // Keys take the form "layout/<name>_0", and the map holds exactly six of them.
        assertEquals(6, LayoutMap.layouts.size());
        assertEquals(Integer.valueOf(2131559142), LayoutMap.layouts.get("layout/search_0"));
        assertEquals(Integer.valueOf(2131559268), LayoutMap.layouts.get("layout/top_sites_0"));
    }

    @Test
    public void pickerViewModelsMakeTheirLiveDataOnceOnFirstUse() {
        PickerViewModel model = new PickerViewModel();
        // The first call creates the LiveData, and it holds no value yet.
        MutableLiveData colors = model.getWallpaperColors();
        // The second call returns the same instance, so the LiveData is made once and then kept.
        assertSame(colors, model.getWallpaperColors());
        assertNull(colors.getValue());
        // Kind 1 starts at false, kind 0 holds no value.
        assertEquals(Boolean.FALSE, ((MutableLiveData) model.loadedFlag.getValue()).getValue());
        // The factory's kind 0 produces a LiveData with no initial value.
        assertNull(((MutableLiveData) new LiveDataFactory(0).invoke()).getValue());
        assertNull(((MutableLiveData) new PickerStateViewModel().state.getValue()).getValue());
        // The wrapped colour starts at 0 as a boxed Integer, not null.
        assertEquals(Integer.valueOf(0), new ColorWrapState().color);
    }

    @Test
    public void pickImageTellsTheCallbackThenOpensTheImagePicker() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> told = new ArrayList<>();
        // The callback records one tag per call, so the order of calls can be checked.
        FileChangeListener callback = new FileChangeListener() {
            @Override
            public void onResult(boolean granted) {
                told.add("result " + granted);
            }

            @Override
            public void pickImage() {
                told.add("pick");
            }
        };
        // The picker reaches the host activity through the ListHolder, and the host is what starts
        // the picker intent checked below.
        ImagePickerCallback picker = new ImagePickerCallback(new ListHolder(host), callback);
        picker.onResult(true);
        picker.pickImage();
        // onResult(true) reaches the callback before pickImage does, in the order they were
        // called.
        assertEquals(Arrays.asList("result true", "pick"), told);
        // The image picker is started for a result: ACTION_PICK for any image type, with request
        // code 0.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        assertEquals("image/*", started.intent.getType());
        assertEquals(0, started.requestCode);
    }

    @Test
    public void wallpaperWallMapperBindsItsTwoLayoutsByTag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.midelor.wallpaperwall.DataBinderMapperImpl mapper = new com.midelor.wallpaperwall.DataBinderMapperImpl();
        int layout = com.midelor.wallpaperwall.R.layout.wallpaper_wall_preview_layout;
        // A known tag maps to its layout id; an unknown one gives 0 rather than throwing.
        assertEquals(layout, mapper.getLayoutId("layout/wallpaper_wall_preview_layout_0"));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));

        View root = LayoutInflater.from(activity).inflate(layout, null);
        // The cast shows that the mapper builds the generated binding class for this layout.
        WallpaperWallPreviewLayoutBinding binding = (WallpaperWallPreviewLayoutBinding) mapper.getDataBinder(null, root, layout);
        // The binding's fields point at the very views in the inflated tree, not at copies.
        assertSame(root.findViewById(com.midelor.wallpaperwall.R.id.interval_1_hour), binding.interval1Hour);
        assertSame(root.findViewById(com.midelor.wallpaperwall.R.id.back_button), binding.backButton);
        // No view tag is left on the root under the back button's id once binding is done.
        assertNull(root.getTag(com.midelor.wallpaperwall.R.id.back_button));
        assertSame(root, binding.getRoot());

        // A registered layout with another tag is refused; an unknown layout is left to the other mappers.
        View other = LayoutInflater.from(activity).inflate(layout, null);
        // The layout id is registered, but the tag now names another layout, so the mapper refuses
        // it.
        other.setTag("layout/other_0");
        try {
            mapper.getDataBinder(null, other, layout);
            org.junit.Assert.fail();
        } catch (IllegalArgumentException expected) {
            // The message names the layout and echoes the tag it received.
            assertEquals("The tag for wallpaper_wall_preview_layout is invalid. Received: layout/other_0", expected.getMessage());
        }
        // For an id it does not know, the mapper returns null instead of throwing, so other
        // mappers can try.
        assertNull(mapper.getDataBinder(null, other, 12345));
        // The mapper reports two dependent mappers.
        assertEquals(2, mapper.collectDependencies().size());
        // BR id 0 is the "_all" entry.
        assertEquals("_all", mapper.convertBrIdToString(0));
    }

    /**
     * Test adapter whose view type equals the position, so positions 0 to 4 give one view type
     * each. Type 1 gets a HeaderViewHolder and every other type a PickerViewHolder, both tied to
     * the given fragment.
     */
    private static class GridAdapter extends EditorFragment {
        private final PickerFragment fragment;

        GridAdapter(PickerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = new View(parent.getContext());
            // A fixed 10 by 10 size lets a RecyclerView lay the items out without any real
            // content.
            view.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
            return viewType == 1 ? new HeaderViewHolder(fragment, view) : new PickerViewHolder(fragment, view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Five items, one for each position 0 to 4 used by the test.
            return 5;
        }
    }

    @Test
    public void pickerGridSpansAndSpacingFollowTheRowType() {
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        PickerFragment fragment = new PickerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "picker").commitNow();
        // The column count comes from the fragment's own sizing on the test screen and is at least
        // two.
        int columns = fragment.getColumnCount();
        assertTrue(columns >= 2);
        // Tiles are taller than they are wide.
        assertTrue(fragment.tileSize.y > fragment.tileSize.x);

        SpanSizeByViewType spans = new SpanSizeByViewType(fragment, new GridAdapter(fragment));
        // GridAdapter makes the position the view type, so each call here checks one view type.
        // The grid has columns * 2 spans; types -1, 1 and 4 take the full row, type 2 half of it
        // and type 3 two spans. With 3 columns that is 6, 6, 6, 3 and 2.
        assertEquals(columns * 2, spans.getSpanSize(-1));
        assertEquals(columns * 2, spans.getSpanSize(1));
        assertEquals(columns * 2, spans.getSpanSize(4));
        assertEquals(columns, spans.getSpanSize(2));
        assertEquals(2, spans.getSpanSize(3));

        // GridSpacingDecoration: header rows get the section spacing below, tiles the tile spacing.
        RecyclerView list = new RecyclerView(activity);
        // A linear layout manager is enough, because only the decoration's offsets are checked,
        // not the grid.
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        list.setAdapter(new GridAdapter(fragment));
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 500);
        View header = list.findViewHolderForAdapterPosition(1).itemView;
        View tile = list.findViewHolderForAdapterPosition(3).itemView;
        // The decoration takes the fragment and the number 6; the checks below only read the
        // bottom offsets it sets.
        GridSpacingDecoration spacing = new GridSpacingDecoration(fragment, 6);
        android.graphics.Rect headerRect = new android.graphics.Rect();
        android.graphics.Rect tileRect = new android.graphics.Rect();
        // Each call fills its own Rect and gets a fresh State, so the two results stay apart.
        spacing.getItemOffsets(headerRect, header, list, new RecyclerView.State());
        spacing.getItemOffsets(tileRect, tile, list, new RecyclerView.State());
        // A header's bottom offset is dimension 2131166057 and a tile's is 2131166055; the third
        // check shows the two differ on this screen.
        assertEquals(fragment.getResources().getDimensionPixelSize(2131166057), headerRect.bottom);
        assertEquals(fragment.getResources().getDimensionPixelSize(2131166055), tileRect.bottom);
        assertTrue(headerRect.bottom != tileRect.bottom);
    }

    @Test
    public void dismissingASettingsDialogThrowsTheEditAway() {
        SettingsFragment fragment = new SettingsFragment();
        List<EditEvent> events = new ArrayList<>();
        // The fragment's handler is replaced with a recorder, so the events it sends can be read
        // back.
        fragment.eventHandler = events::add;
        // onDismiss is passed null for the dialog; the listener uses only its fragment.
        new DismissRefreshListener(fragment).onDismiss(null);
        // Dismissing sends exactly one DELETE event.
        assertEquals(Arrays.asList(EditEvent.DELETE), events);
    }

    @Test
    public void setWallpaperOpensThePickerThroughTheTrampoline() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // This resolves through the manifest, so it checks that the trampoline is the activity
        // registered for SET_WALLPAPER.
        android.content.pm.ResolveInfo resolved = context.getPackageManager().resolveActivity(new Intent(Intent.ACTION_SET_WALLPAPER), 0);
        assertEquals(com.android.wallpaper.picker.TrampolinePickerActivity.class.getName(), resolved.activityInfo.name);

        // TrampolinePickerActivity forwards its extras and finishes.
        Intent start = new Intent(Intent.ACTION_SET_WALLPAPER).putExtra("from", "settings");
        com.android.wallpaper.picker.TrampolinePickerActivity trampoline =
                Robolectric.buildActivity(com.android.wallpaper.picker.TrampolinePickerActivity.class, start).create().get();
        assertTrue(trampoline.isFinishing());
        org.robolectric.shadows.ShadowActivity.IntentForResult forwarded = shadowOf(trampoline).getNextStartedActivityForResult();
        assertEquals(com.android.wallpaper.picker.PassThroughCustomizationPickerActivity.class.getName(), forwarded.intent.getComponent().getClassName());
        // Extras from the launching intent, here "from", are copied onto the forwarded intent.
        assertEquals("settings", forwarded.intent.getStringExtra("from"));

        // The pass-through opens the picker and finishes with the picker's result.
        ActivityController<com.android.wallpaper.picker.PassThroughCustomizationPickerActivity> passThrough =
                Robolectric.buildActivity(com.android.wallpaper.picker.PassThroughCustomizationPickerActivity.class, forwarded.intent).setup();
        // The pass-through starts the picker for a result and passes "from" on again.
        Intent picker = shadowOf(passThrough.get()).getNextStartedActivityForResult().intent;
        assertEquals(com.android.wallpaper.picker.CustomizationPickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("settings", picker.getStringExtra("from"));
        // receiveResult hands RESULT_OK to the pass-through, which finishes with that same code.
        shadowOf(passThrough.get()).receiveResult(picker, Activity.RESULT_OK, null);
        assertTrue(passThrough.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(passThrough.get()).getResultCode());

        // The picker shows the wallpaper grid first; a page opened on it goes back to the grid.
        com.android.wallpaper.picker.CustomizationPickerActivity host =
                Robolectric.buildActivity(com.android.wallpaper.picker.CustomizationPickerActivity.class, picker).setup().get();
        // The picker shows PickerFragment first.
        assertTrue(host.getSupportFragmentManager().getFragments().get(0) instanceof PickerFragment);
        // open commits a transaction, so pending transactions are run before the fragments are
        // read.
        host.open(new SettingsFragment());
        host.getSupportFragmentManager().executePendingTransactions();
        assertTrue(host.getSupportFragmentManager().getFragments().get(0) instanceof SettingsFragment);
        // Popping the back stack returns to the grid, which means open added the new page to the
        // back stack.
        host.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(host.getSupportFragmentManager().getFragments().get(0) instanceof PickerFragment);
    }

    @Test
    public void thePickerOffersEachOtherWallpaperAppAndOpensIt() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Registers an activity for the other app under the label "Walls"; the filter added below
        // lets SET_WALLPAPER resolve to it.
        com.welrovan.os14.launcher.StartLauncher.registerApp(context, "com.example.walls", "com.example.walls.Pick", "Walls");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_SET_WALLPAPER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(
                new android.content.ComponentName("com.example.walls", "com.example.walls.Pick"), filter);

        // The picker, as the pass-through starts it, offers the other app (not itself) under its label.
        com.android.wallpaper.picker.CustomizationPickerActivity host = openPicker(context);
        // The picker lists the other app as an item found by its package name, and the picker's
        // own package is left out.
        wallpaper.picker.Item walls = host.pickerController.itemProvider.findItem("com.example.walls");
        assertEquals("Walls", walls.title);
        assertTrue(walls.matchesPackage("com.example.walls"));
        // The injector's category lookup returns the same Item object the provider holds, not a
        // second one.
        assertSame(walls, ((module.BaseInjector) module.ListUtils.getInjector()).getCategory("com.example.walls"));

        // Opening it sends SET_WALLPAPER to that app's activity alone.
        walls.show(host);
        // The intent names that app's activity as its component, so SET_WALLPAPER goes to it and
        // no chooser is needed.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SET_WALLPAPER, started.getAction());
        assertEquals("com.example.walls.Pick", started.getComponent().getClassName());
    }

    @Test
    public void thePickerShowsTheLiveWallpapersAsAGroupWithItsThumbnail() throws InterruptedException {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        com.android.wallpaper.picker.CustomizationPickerActivity host = openPicker(context);
        // The first fragment's root view is the grid itself.
        RecyclerView grid = (RecyclerView) host.getSupportFragmentManager().getFragments().get(0).getView();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // The first row is the recommended wallpapers' row; the tiles follow.
        app.settings.ui.WallpaperViewHolder tile = (app.settings.ui.WallpaperViewHolder) grid.findViewHolderForAdapterPosition(1);
        // The app's own live wallpaper (the wallpaper wall) is the live wallpapers' group.
        assertTrue(tile.item instanceof wallpaper.picker.PackageWallpaperGroup);
        // The group takes its title from the live_wallpapers string resource, and the tile shows
        // that same text.
        assertEquals(context.getString(com.welrovan.os14.launcher.R.string.live_wallpapers), tile.item.title);
        assertEquals(tile.item.title, tile.title.getText().toString());

        // Glide loads the tile's thumbnail, the wallpaper's own (its meta-data's android:thumbnail), fading it in over
        // the placeholder.
        for (int i = 0; i < 100 && !(tile.thumbnail.getDrawable() instanceof android.graphics.drawable.TransitionDrawable); i++) {
            // Glide finishes its work on other threads and posts the result to the main looper, so
            // each round runs that looper and waits 20 ms, for up to about two seconds.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The crossfade leaves a TransitionDrawable: layer 0 is the colour placeholder and layer 1
        // the loaded bitmap.
        android.graphics.drawable.TransitionDrawable shownThumb = (android.graphics.drawable.TransitionDrawable) tile.thumbnail.getDrawable();
        assertTrue(shownThumb.getDrawable(0) instanceof android.graphics.drawable.ColorDrawable);
        assertTrue(shownThumb.getDrawable(1) instanceof android.graphics.drawable.BitmapDrawable);

        // A group of one wallpaper opens that wallpaper's preview (request code 4 for a live one).
        tile.itemView.performClick();
        // Tapping a group that holds one wallpaper opens its preview directly, started for a
        // result with request code 4.
        org.robolectric.shadows.ShadowActivity.IntentForResult preview = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(com.android.wallpaper.picker.ViewOnlyPreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        assertEquals(4, preview.requestCode);
        com.android.wallpaper.model.LiveWallpaperInfo shown = preview.intent.getParcelableExtra("com.android.wallpaper.picker.wallpaper_info");
        // The preview gets a LiveWallpaperInfo whose service is the wallpaper wall's service.
        assertEquals("com.midelor.wallpaperwall.service.WallpaperWallServices", shown.info.getServiceName());

        // The preview screen shows the wallpaper on its surface, under a blurred copy: cropped to the screen,
        // a fifth of the size.
        // (An activity's own context, with its display, as on a device.)
        System.setProperty("robolectric.createActivityContexts", "true");
        // Built with the system property set, so Robolectric gives this activity its own context
        // with a display.
        com.android.wallpaper.picker.ViewOnlyPreviewActivity screen = Robolectric.buildActivity(
                com.android.wallpaper.picker.ViewOnlyPreviewActivity.class, preview.intent).setup().get();
        // System properties outlast the test, so clearing it here keeps it from changing
        // activities built later in the same run.
        System.clearProperty("robolectric.createActivityContexts");
        app.settings.ui.WallpaperPreviewFragment page = (app.settings.ui.WallpaperPreviewFragment)
                screen.getSupportFragmentManager().getFragments().get(0);
        // Rendering waits for the surface, so the helper calls surfaceCreated on the preview's
        // callbacks.
        createSurface(page);
        // Waits for the blurred low-resolution image to be set as a BitmapDrawable.
        for (int i = 0; i < 100 && !(page.lowResImageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        android.graphics.Bitmap blurred = ((android.graphics.drawable.BitmapDrawable) page.lowResImageView.getDrawable()).getBitmap();
        // The blurred bitmap is a fifth of the view's size in each direction with integer
        // division: a 1080 by 1920 view gives 216 by 384.
        assertEquals(page.lowResImageView.getWidth() / 5, blurred.getWidth());
        assertEquals(page.lowResImageView.getHeight() / 5, blurred.getHeight());
        // The preview counts as active once the surface has been created.
        assertTrue(page.previewActive);

        // Under it the apply page: its set button asks where the (live) wallpaper goes.
        app.settings.ui.SettingsFragment apply = (app.settings.ui.SettingsFragment) screen.getSupportFragmentManager().getFragments().get(1);
        ((ViewGroup) apply.contentView).getChildAt(1).performClick();
        // On this live wallpaper's apply page, the set button opens a dialog listing two choices.
        assertEquals(2, ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getListView().getCount());
    }

    /** A group of two live wallpapers opens its page: a tile each, with its name; a tap opens that one's preview. */
    @Test
    public void aLiveWallpaperGroupOpensItsPageWhoseTilesOpenThePreview() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // A second wallpaper service in the app's own package, pointing at the same wallpaper XML
        // meta-data, makes the live group hold two wallpapers.
        android.content.pm.ServiceInfo second = new android.content.pm.ServiceInfo();
        second.packageName = context.getPackageName();
        second.name = "com.example.SecondWall";
        second.nonLocalizedLabel = "Second wall";
        second.applicationInfo = context.getApplicationInfo();
        second.metaData = new android.os.Bundle();
        second.metaData.putInt(android.service.wallpaper.WallpaperService.SERVICE_META_DATA, com.welrovan.os14.launcher.R.xml.wallpaper_wall);
        // The service record and the SERVICE_INTERFACE filter are both added, so a query for
        // wallpaper services finds the new one.
        shadowOf(context.getPackageManager()).addOrUpdateService(second);
        shadowOf(context.getPackageManager()).addIntentFilterForService(new android.content.ComponentName(context, second.name),
                new android.content.IntentFilter(android.service.wallpaper.WallpaperService.SERVICE_INTERFACE));

        com.android.wallpaper.picker.CustomizationPickerActivity host = openPicker(context);
        RecyclerView grid = (RecyclerView) host.getSupportFragmentManager().getFragments().get(0).getView();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Position 0 is the recommended row, so position 1 is the live wallpapers' group; with two
        // members it opens a page instead of a preview.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The page is opened through a fragment transaction, so it is run before the fragments are
        // read.
        host.getSupportFragmentManager().executePendingTransactions();
        app.wallpaper.WallpaperGridFragment page = (app.wallpaper.WallpaperGridFragment) host.getSupportFragmentManager().getFragments().get(0);
        // The page's grid gets its own layout pass so its holders exist.
        page.grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.grid.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, page.grid.getVisibility());
        // One tile for each of the two wallpapers.
        assertEquals(2, page.grid.getAdapter().getItemCount());
        app.settings.ui.WallpaperViewHolder tile = null;
        // The test does not rely on tile order; it picks the tile by its title.
        for (int i = 0; i < 2; i++) {
            app.settings.ui.WallpaperViewHolder each = (app.settings.ui.WallpaperViewHolder) page.grid.findViewHolderForAdapterPosition(i);
            if ("Second wall".equals(each.title.getText().toString())) {
                tile = each;
            }
        }
        tile.itemView.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult preview = shadowOf(host).getNextStartedActivityForResult();
        // A tile on the page opens the preview for a result with the same request code 4 used for
        // a live wallpaper.
        assertEquals(4, preview.requestCode);
        com.android.wallpaper.model.LiveWallpaperInfo shown = preview.intent.getParcelableExtra("com.android.wallpaper.picker.wallpaper_info");
        // The preview carries the wallpaper of the tapped tile, the second service.
        assertEquals("com.example.SecondWall", shown.info.getServiceName());
    }

    /** The preview's surface arrives (a fake holder with a real surface); gives the preview's surface callback. */
    private static app.settings.ui.PreviewSurfaceCallback createSurface(app.settings.ui.WallpaperPreviewFragment page) {
        // The shadow's fake holder keeps the callbacks the preview registered on its SurfaceView.
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder fake = shadowOf(page.surfaceView).getFakeSurfaceHolder();
        // A SurfaceTexture gives a real Surface that drawing code can use, which the fake holder
        // alone does not give.
        android.view.Surface surface = new android.view.Surface(new android.graphics.SurfaceTexture(0));
        // A dynamic proxy forwards every SurfaceHolder call to the fake holder, except getSurface,
        // which returns the real surface.
        android.view.SurfaceHolder holder = (android.view.SurfaceHolder) java.lang.reflect.Proxy.newProxyInstance(WallpaperSettingsTest.class.getClassLoader(),
                new Class<?>[] {android.view.SurfaceHolder.class}, (p, m, a) -> m.getName().equals("getSurface") ? surface : m.invoke(fake, a));
        app.settings.ui.PreviewSurfaceCallback preview = null;
        // Every registered callback gets surfaceCreated; the last PreviewSurfaceCallback among
        // them is returned, or null if there is none.
        for (android.view.SurfaceHolder.Callback callback : fake.getCallbacks()) {
            callback.surfaceCreated(holder);
            if (callback instanceof app.settings.ui.PreviewSurfaceCallback) {
                preview = (app.settings.ui.PreviewSurfaceCallback) callback;
            }
        }
        return preview;
    }

    /** A still wallpaper's preview shows its image at full resolution (BitmapLoadCallback), fading it in, and takes its colours. */
    @Test
    public void aStillWallpapersPreviewShowsItsFullImageAndTakesItsColours() throws InterruptedException {
        // showPreview on a plain activity only records the intent it starts, which the next step
        // replays to build the preview screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new com.android.wallpaper.model.NetworkWallpaperInfo(android.net.Uri.parse("android.resource://" + host.getPackageName() + "/2131234350"))
                .showPreview(host, null, 1);
        // Set only while the preview activity is built, as in the live wallpaper test.
        System.setProperty("robolectric.createActivityContexts", "true");
        com.android.wallpaper.picker.ViewOnlyPreviewActivity screen = Robolectric.buildActivity(
                com.android.wallpaper.picker.ViewOnlyPreviewActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        System.clearProperty("robolectric.createActivityContexts");
        app.settings.ui.WallpaperPreviewFragment page = (app.settings.ui.WallpaperPreviewFragment)
                screen.getSupportFragmentManager().getFragments().get(0);
        // The returned callback is kept so its view host can be released at the end.
        app.settings.ui.PreviewSurfaceCallback surface = createSurface(page);
        // Waits until the full-resolution view has an image.
        for (int i = 0; i < 100 && !page.fullResImageView.hasImage(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(page.fullResImageView.hasImage());
        // The bitmap was loaded exactly once.
        assertEquals(1, page.bitmapLoadCount.get());
        // The colours future is done by the time the image shows.
        assertTrue(page.colorsFuture.isDone());
        // It fades in over the preview's colour.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // One second of looper time lets the fade end, leaving the image fully opaque.
        assertEquals(1f, page.fullResImageView.getAlpha(), 0f);
        // (The surface's view host is let go here, not later by the collector in another test.)
        surface.viewHost.release();
        // Runs what the release posted before the test ends.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The smallest WallpaperInfo the intent factory can take: it writes nothing to a parcel and
     * has no thumbnail loader.
     */
    private static class TestWallpaper extends com.android.wallpaper.model.WallpaperInfo {
        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
        }

        @Override
        public app.thumbnail.ThumbnailLoader getThumbnailLoader(Context context) {
            // No thumbnail loader is needed, because the factory only puts the wallpaper into the
            // intent.
            return null;
        }
    }

    @Test
    public void viewOnlyPreviewIntentCarriesViewAsHomeOnlyWhenAsked() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        app.settings.ui.ViewOnlyPreviewIntentFactory factory = new app.settings.ui.ViewOnlyPreviewIntentFactory();
        TestWallpaper wallpaper = new TestWallpaper();
        // The intent targets the view-only preview activity and carries the wallpaper under the
        // wallpaper_info key.
        Intent plain = factory.createIntent(context, wallpaper);
        assertEquals(com.android.wallpaper.picker.ViewOnlyPreviewActivity.class.getName(), plain.getComponent().getClassName());
        assertSame(wallpaper, plain.getParcelableExtra("com.android.wallpaper.picker.wallpaper_info"));
        // Unless asked, the view_as_home extra is left out altogether rather than written as
        // false.
        assertFalse(plain.hasExtra("com.android.wallpaper.picker.view_as_home"));

        // hasViewAsHome must be set for the extra to be written at all; viewAsHome gives its
        // value.
        factory.hasViewAsHome = true;
        factory.viewAsHome = true;
        assertTrue(factory.createIntent(context, wallpaper).getBooleanExtra("com.android.wallpaper.picker.view_as_home", false));

        // The check looks at BIND_WALLPAPER, which the test application lacks until it is granted
        // on the next line.
        assertFalse(factory.hasWallpaperPermission(context));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BIND_WALLPAPER");
        assertTrue(factory.hasWallpaperPermission(context));

        // Without a wallpaper the view-only preview closes.
        assertTrue(Robolectric.buildActivity(com.android.wallpaper.picker.ViewOnlyPreviewActivity.class, new Intent()).create().get().isFinishing());
    }

    /**
     * Counts calls to performRewardedAction instead of running it, so a test can see whether the
     * reward gate let the action through.
     */
    public static class RecordingPreview extends com.liveeffectlib.preview.PreviewActivity {
        int rewardedActions;

        @Override
        public void performRewardedAction() {
            rewardedActions++;
        }
    }

    @Test
    public void rewardedPreviewActionsRunOnlyAfterTheReward() {
        // Only create() is needed; the handlers act on the activity's fields and starts.
        RecordingPreview preview = Robolectric.buildActivity(RecordingPreview.class).create().get();
        // Two handlers on the same activity: kind 0 only records a reward, and kind 1 runs the
        // rewarded action.
        app.listener.PreviewActionHandler recordOnly = new app.listener.PreviewActionHandler(preview, 0);
        app.listener.PreviewActionHandler act = new app.listener.PreviewActionHandler(preview, 1);
        // Before any reward the action is held back.
        act.onAction();
        assertEquals(0, preview.rewardedActions);
        // The reward is stored on the activity, so it is shared by every handler built on that
        // activity.
        recordOnly.onAdReward();
        assertTrue(preview.adRewarded);
        // The kind-0 handler never runs the action, even after the reward.
        recordOnly.onAction();
        assertEquals(0, preview.rewardedActions);
        // Once the activity is rewarded, the kind-1 handler runs the action exactly once.
        act.onAction();
        assertEquals(1, preview.rewardedActions);

        // EditLaunchAction opens the editor with the wallpaper only once rewarded.
        RecordingPreview other = Robolectric.buildActivity(RecordingPreview.class).create().get();
        // The editor is opened with this item as an extra, so it has to be set first.
        other.wallpaperItem = new com.liveeffectlib.wallpaper.WallpaperItem();
        app.listener.EditLaunchAction edit = new app.listener.EditLaunchAction(other);
        // Before the reward nothing is started.
        edit.onAction();
        assertNull(shadowOf(other).getNextStartedActivity());
        edit.onAdReward();
        edit.onAction();
        Intent editor = shadowOf(other).getNextStartedActivity();
        assertEquals(com.liveeffectlib.edit.EditActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the very item object under "extra_wallpaper_item".
        assertSame(other.wallpaperItem, editor.getParcelableExtra("extra_wallpaper_item"));

        // PreviewImageTarget shows the loaded bitmap in the preview image.
        other.previewImage = new android.widget.ImageView(other);
        // A 4 by 4 bitmap is enough to check which bitmap is shown.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        // The transition argument is null; the target only sets the bitmap.
        new app.listener.PreviewImageTarget(other).onResourceReady(bitmap, null);
        assertSame(bitmap, ((android.graphics.drawable.BitmapDrawable) other.previewImage.getDrawable()).getBitmap());
    }

    @Test
    public void theWallGuideLeadsToTheWallSetupThatAddsPicksSavesTheIntervalAndAsksForTheLiveWallpaper() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The wall reads its images from the "wallpaper_wall" folder in the app's external files
        // directory.
        java.io.File dir = new java.io.File(context.getExternalFilesDir(null), "wallpaper_wall");
        dir.mkdirs();
        // Two names follow the wallpaper_image_ pattern and notes.txt does not, so the wall should
        // count two images.
        for (String name : new String[] {"wallpaper_image_1.png", "wallpaper_image_2.png", "notes.txt"}) {
            // Only the file names matter here; the two bytes are never read as an image.
            java.nio.file.Files.write(new java.io.File(dir, name).toPath(), new byte[] {1, 2});
        }
        // The guide's "next" opens the wall setup and closes.
        com.midelor.wallpaperwall.WallpaperWallGuideActivity guide =
                Robolectric.buildActivity(com.midelor.wallpaperwall.WallpaperWallGuideActivity.class).setup().get();
        // "next" starts the wall setup and finishes the guide.
        guide.findViewById(com.midelor.wallpaperwall.R.id.next).performClick();
        assertTrue(guide.isFinishing());
        // Built from the intent the guide started.
        com.midelor.wallpaperwall.WallpaperWallPreviewActivity wall = Robolectric.buildActivity(
                com.midelor.wallpaperwall.WallpaperWallPreviewActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();

        // The two stored images and their count; the "add" card after them opens the photo picker, and a pick is
        // copied into the wall's folder.
        assertEquals(2, wall.items.size());
        // Two images, then the "add" card at position 2; the list is laid out first so that holder
        // exists.
        RecyclerView list = wall.binding.imageList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The photo to pick sits outside the wall folder, in the cache directory.
        java.io.File photo = new java.io.File(context.getCacheDir(), "beach.png");
        java.nio.file.Files.write(photo.toPath(), new byte[] {7, 7, 7});
        // The add card started the photo picker for a result; its intent is reused when the result
        // is delivered.
        Intent picker = shadowOf(wall).getNextStartedActivityForResult().intent;
        // A picked wall image (a wallpaper_image_ path) is not copied again.
        Intent picked = new Intent().setData(android.net.Uri.fromFile(photo));
        // The data URI is the new photo and the clip data points at an image already in the wall.
        // Only one image is added, so the photo is copied and the existing wall image is not
        // copied again.
        picked.setClipData(android.content.ClipData.newRawUri("", android.net.Uri.fromFile(new java.io.File(String.valueOf(wall.items.get(0))))));
        // The pick is delivered as a RESULT_OK result of the picker intent.
        shadowOf(wall).receiveResult(picker, Activity.RESULT_OK, picked);
        // The expected count text is the wallpaper_wall_image_count string formatted with 3.
        String three = context.getString(com.midelor.wallpaperwall.R.string.wallpaper_wall_image_count, 3);
        // The copy finishes off the main thread, so this waits for the count text to read three;
        // here it sleeps before idling.
        for (int i = 0; i < 100 && !three.equals(wall.binding.countText.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Three images: the two stored and the one copied.
        assertEquals(3, wall.items.size());
        // The copy is written into the wall folder under the wallpaper_image_ prefix.
        assertTrue(String.valueOf(wall.items.get(2)).contains("wallpaper_wall/wallpaper_image_"));
        assertEquals(3, com.bumptech.glide.e_2.B(context).size());

        // The 1-hour interval is saved in ms; the set button asks for the wall as the live wallpaper.
        wall.binding.interval1Hour.performClick();
        // Chosen on the main thread, it is committed on the prefs thread (to the prefs the shared manager holds).
        app.prefs.SharedPrefsManager prefs = app.prefs.SharedPrefsManager.getInstance(wall);
        // Running the prefs handler's own looper lets the scheduled commit happen before the value
        // is read.
        shadowOf(((android.os.Handler) prefs.handler).getLooper()).idle();
        // One hour is saved as 60 * 60 * 1000 = 3600000 ms under interval_times in the
        // wallpaper_wall_prefs file, read from the manager's own store.
        assertEquals(3600000L, ((android.content.SharedPreferences) ((java.util.Map) prefs.store).get("wallpaper_wall_prefs")).getLong("interval_times", 0));
        // Despite its name, backButton is the set button here.
        wall.binding.backButton.performClick();
        // ACTION_CHANGE_LIVE_WALLPAPER names the wall's service as the live wallpaper component,
        // so the system offers that wallpaper.
        Intent live = shadowOf(wall).getNextStartedActivity();
        assertEquals(android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, live.getAction());
        assertEquals(com.midelor.wallpaperwall.service.WallpaperWallServices.class.getName(),
                ((android.content.ComponentName) live.getParcelableExtra(android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
    }

    @Test
    public void theRecommendedRowPreviewsAWallpaperAndItsLastCardOpensTheThemedIconPage() throws InterruptedException {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        com.android.wallpaper.picker.CustomizationPickerActivity host = openPicker(context);
        // The picker page keeps its recommended row in recommendSection.
        PickerFragment page = (PickerFragment) host.getSupportFragmentManager().getFragments().get(0);
        RecyclerView grid = (RecyclerView) page.getView();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The grid is laid out so the row and its cards get views.
        grid.layout(0, 0, 1080, 1920);
        // Three bundled wallpapers and the "more" card, the only one badged.
        wallpaper.picker.RecommendSection row = page.recommendSection;
        RecyclerView cards = row.recyclerView;
        // Four cards: three bundled wallpapers and the "more" card.
        assertEquals(4, cards.getAdapter().getItemCount());
        // Only the last card shows its badge.
        assertEquals(View.GONE, ((wallpaper.picker.ImageViewHolder) cards.findViewHolderForAdapterPosition(0)).badge.getVisibility());
        assertEquals(View.VISIBLE, ((wallpaper.picker.ImageViewHolder) cards.findViewHolderForAdapterPosition(3)).badge.getVisibility());

        // A card loads its wallpaper into the preview; once shown it is the selected wallpaper.
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click sets the row's current wallpaper right away, as a NetworkWallpaperInfo.
        com.android.wallpaper.model.NetworkWallpaperInfo picked = (com.android.wallpaper.model.NetworkWallpaperInfo) row.currentWallpaper;
        // Its thumbnail loader is an ImageLoader whose URI ends in the bundled resource id
        // 2131234350.
        assertTrue(String.valueOf(((app.thumbnail.ImageLoader) picked.getThumbnailLoader(context)).uri).endsWith("/2131234350"));
        // The preview finishes loading later, so this waits until the preview binding records the
        // selected wallpaper.
        for (int i = 0; i < 100 && row.previewBinding.selectedWallpaper == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertSame(picked, row.previewBinding.selectedWallpaper);
        // The preview image is set once the wallpaper is selected.
        assertTrue(row.previewHolder.previewImage.getDrawable() != null);

        // The "more" card opens the themed-icon page over the picker.
        cards.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The themed-icon page arrives through a fragment transaction, so it is run before the
        // fragments are read.
        host.getSupportFragmentManager().executePendingTransactions();
        app.settings.ui.ThemeIconFragment icons = (app.settings.ui.ThemeIconFragment) host.getSupportFragmentManager().getFragments().get(0);
        // With a recommended wallpaper picked, apply first asks where that wallpaper is set.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The action view of settings_menu_item is the apply button.
        icons.toolbar.getMenu().findItem(com.welrovan.os14.launcher.R.id.settings_menu_item).getActionView().performClick();
        // The dialog is titled with the set_wallpaper_dialog_title string and lists three choices.
        android.app.AlertDialog asked = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(com.welrovan.os14.launcher.R.string.set_wallpaper_dialog_title),
                shadowOf(asked).getTitle().toString());
        assertEquals(3, asked.getListView().getCount());
        // The home screen gets the picked bundled wallpaper (its own colour).
        shadowOf(asked).clickOnItem(0);
        // Item 0 sets the picked bundled wallpaper on the home screen; its first pixel has that
        // wallpaper's own colour.
        assertEquals(0xFF2E7D32, homeWallpaper(context).getPixel(0, 0));
    }

    /** The home screen's wallpaper once set (waits for it). */
    private static android.graphics.Bitmap homeWallpaper(Context context) throws InterruptedException {
        // The shadow keeps the bitmap each flag was given, so the home screen's image can be read
        // back.
        org.robolectric.shadows.ShadowWallpaperManager wallpapers = shadowOf(android.app.WallpaperManager.getInstance(context));
        // Setting the wallpaper finishes off the main thread; this waits up to about two seconds
        // and returns null if it never arrives.
        for (int i = 0; i < 100 && wallpapers.getBitmap(android.app.WallpaperManager.FLAG_SYSTEM) == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // FLAG_SYSTEM is the home screen's wallpaper.
        return wallpapers.getBitmap(android.app.WallpaperManager.FLAG_SYSTEM);
    }

    /** On a still wallpaper's apply page, Set → Home screen sets that wallpaper there, not on the lock screen. */
    @Test
    public void theApplyPagesSetPutsTheWallpaperOnTheChosenScreen() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Previews a still wallpaper from resource 2131234351 through an android.resource URI.
        new com.android.wallpaper.model.NetworkWallpaperInfo(android.net.Uri.parse("android.resource://" + host.getPackageName() + "/2131234351"))
                .showPreview(host, null, 1);
        // No activity-context property is set here; the apply page does not need the surface.
        com.android.wallpaper.picker.ViewOnlyPreviewActivity screen = Robolectric.buildActivity(
                com.android.wallpaper.picker.ViewOnlyPreviewActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        // Fragment 0 is the preview page and fragment 1 the apply page.
        SettingsFragment apply = (SettingsFragment) screen.getSupportFragmentManager().getFragments().get(1);
        ((ViewGroup) apply.contentView).getChildAt(1).performClick();
        // Item 0 in the set dialog is the home screen.
        shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The home screen now shows this wallpaper's colour.
        assertEquals(0xFF8E3B46, homeWallpaper(host).getPixel(0, 0));
        // The lock screen gets nothing, since only the home screen was chosen.
        assertNull(shadowOf(android.app.WallpaperManager.getInstance(host)).getBitmap(android.app.WallpaperManager.FLAG_LOCK));
    }

    /** Above four cards, five cards and their four gaps share the row's width. */
    @Test
    public void fiveRecommendedCardsAndTheirGapsFitTheRow() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        com.android.wallpaper.picker.CustomizationPickerActivity host = openPicker(context);
        // Two extra URIs are put in front of the row's images, so five wallpaper cards come before
        // the "more" card.
        wallpaper.picker.RecommendSection row = ((PickerFragment) host.getSupportFragmentManager().getFragments().get(0)).recommendSection;
        row.imageUris.add(0, android.net.Uri.parse("content://walls/1"));
        row.imageUris.add(0, android.net.Uri.parse("content://walls/2"));
        RecyclerView cards = row.recyclerView;
        // The adapter is told the data changed before the row is laid out.
        cards.getAdapter().notifyDataSetChanged();
        // The row is laid out at a fixed 1000 px width so the card width can be checked against
        // it.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1000, 400);
        // The adapter sets each card's width in its layout params from the row's width.
        int width = cards.findViewHolderForAdapterPosition(0).itemView.getLayoutParams().width;
        assertTrue(width > 0);
        // Five cards and four gaps of dimension 2131167235 must fit in 1000 px: with a 20 px gap,
        // a card may be at most (1000 - 80) / 5 = 184 px wide.
        assertTrue(5 * width + 4 * context.getResources().getDimension(2131167235) <= 1000);
    }

    /** The colour scheme's text is JSON with its palette values. */
    @Test
    public void aColorSchemeWritesItsPalettesAsJson() throws Exception {
        // Gson fills only the fields present in the JSON: seed and accent1.
        com.android.wallpaper.util.ColorSubScheme scheme = new com.google.gson.Gson().fromJson(
                "{\"seed\":7,\"accent1\":[1,2]}", com.android.wallpaper.util.ColorSubScheme.class);
        // toString gives JSON text that JSONObject can parse back.
        org.json.JSONObject json = new org.json.JSONObject(scheme.toString());
        assertEquals(7, json.getInt("seed"));
        assertEquals(2, json.getJSONArray("accent1").getInt(1));
        // fgColors was not in the input, yet it is written as an empty array rather than left out
        // or set to null.
        assertEquals(0, json.getJSONArray("fgColors").length());
    }

    /**
     * Starts the picker with an explicit intent to its own class and runs it through setup, so the
     * picker page and its grid exist.
     */
    private static com.android.wallpaper.picker.CustomizationPickerActivity openPicker(Context context) {
        return Robolectric.buildActivity(com.android.wallpaper.picker.CustomizationPickerActivity.class,
                new Intent(context, com.android.wallpaper.picker.CustomizationPickerActivity.class)).setup().get();
    }

    /**
     * Shows the Wi-Fi-only dialog on a device with or without telephony and returns its checkbox,
     * with the dialog stored as the checkbox's tag.
     */
    private android.widget.CheckBox wifiOnlyCheckbox(boolean telephony) {
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // The telephony feature is set before the dialog is shown, because the dialog decides then
        // whether to show the checkbox.
        shadowOf(activity.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY, telephony);
        app.settings.ui.WifiOnlyDialogFragment dialog = new app.settings.ui.WifiOnlyDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "wifi_only");
        // show commits a transaction, so pending transactions are run before the dialog is read.
        activity.getSupportFragmentManager().executePendingTransactions();
        android.widget.CheckBox box = dialog.getDialog().findViewById(app.settings.ui.R.id.wifi_only_checkbox);
        // The tag lets a caller reach the dialog fragment from the checkbox alone.
        box.setTag(dialog);
        return box;
    }

    /** An entry whose wallpapers are downloaded first (the user's data: the picker makes none). */
    private static class DownloadableEntry extends wallpaper.picker.Item implements wallpaper.picker.DownloadableItem {
        /**
         * DownloadableItem needs no extra methods here; implementing it is what makes the picker
         * treat this entry as one to download.
         */
        DownloadableEntry() {
            super("Downloads", "downloads", 0);
        }
    }

    @Test
    public void aDownloadableTileOnMobileDataAsksForWifiOnlyThenWarnsToConnect() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The entry added next goes into the provider held by the shared injector, which the
        // picker's grid reads from.
        com.android.wallpaper.picker.CustomizationPickerActivity host = openPicker(context);
        ((module.BaseInjector) module.ListUtils.getInjector()).getItemProvider(host).items.add(0, new DownloadableEntry());
        RecyclerView grid = (RecyclerView) host.getSupportFragmentManager().getFragments().get(0).getView();
        // The adapter is told of the new entry before layout.
        grid.getAdapter().notifyDataSetChanged();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Position 0 is the recommended row, so position 1 is the new downloadable entry put at
        // the front.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Asked once whether to download on Wi-Fi only; OK keeps the (checked) choice.
        host.getSupportFragmentManager().executePendingTransactions();
        // The tap shows the Wi-Fi-only dialog under the tag "wifi_only".
        app.settings.ui.WifiOnlyDialogFragment asked = (app.settings.ui.WifiOnlyDialogFragment) host.getSupportFragmentManager().findFragmentByTag("wifi_only");
        ((android.app.AlertDialog) asked.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the OK button posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The checked choice is kept on the picker controller as TRUE.
        assertEquals(Boolean.TRUE, host.pickerController.wifiOnly);

        // The tile then warns to connect to Wi-Fi; the warning's action opens the app's settings.
        android.widget.TextView warning = host.findViewById(com.google.android.material.R.id.snackbar_text);
        // On mobile data the tile then shows a snackbar with the connect_to_wifi text.
        assertEquals(context.getString(app.settings.ui.R.string.connect_to_wifi), warning.getText().toString());
        host.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The snackbar's action opens the app details settings screen, started for a result.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(host).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void theWifiOnlyCheckboxShowsOnlyWithTelephonyAndKeepsTheChoice() {
        // Without telephony the checkbox is hidden.
        assertEquals(View.GONE, wifiOnlyCheckbox(false).getVisibility());
        android.widget.CheckBox box = wifiOnlyCheckbox(true);
        assertEquals(View.VISIBLE, box.getVisibility());
        // With telephony the checkbox shows and starts checked.
        assertTrue(box.isChecked());
        box.performClick();
        // Clicking unchecks the box, and the dialog fragment's wifiOnlyChecked field follows it.
        assertFalse(((app.settings.ui.WifiOnlyDialogFragment) box.getTag()).wifiOnlyChecked);
    }
}
