/*
 * Exercises the launcher's customization and media features under Robolectric: icon decorations
 * saved to and parsed from the grid_control content provider, preset and wallpaper colours written
 * to color_cfg, grid choices, the decoration controller, crop-edge arithmetic, the gravity sensor
 * singleton, the image selector's buttons and crop flow, and the picture-motion, tiled-image,
 * clip-export and video-picker screens. Several tests touch shared static state
 * (IconDecoratorStore.instance, GravitySensor.instance, the Edge constants' positions,
 * ImageSelectorActivity.globalSelectedImages), so they reset it before use. Provider contents are
 * checked through the stored helper, which reads the first column of a key's single row.
 */
package app.customization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.TextView;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.grid.GridOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.Edge;
import app.ui2.ImageActionClickListener;
import app.ui2.SelectionClickListener;
import app.adapter.SelectedImageList;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import org.robolectric.shadows.ShadowApplication;
import gravity.sensor.GravityCallback;
import gravity.sensor.GravitySensor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

/** Icon decorations and grid options through the launcher's customization provider; crop-edge rules. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationEffectsTest {
    /**
     * The Robolectric application; its package name forms the provider authority
     * "<package>.grid_control" used by every URI below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Records what the code under test reports: counts of successes and errors, the last loaded
     * list and the last error cause. The cause starts as a non-null placeholder, so assertNull can
     * show that onError was really called with null.
     */
    private static class Result implements manager.ApplyCallback, manager.ClockFaceCallback {
        int successes, errors;
        List loaded;
        Throwable cause = new Throwable("none");
        @Override public void onSuccess() { successes++; }
        @Override public void onError(Throwable th) { errors++; cause = th; }
        @Override public void onOptionsLoaded(List options) { loaded = options; }
    }

    @Before
    public void setUp() {
        // Gives each test a fresh store; without this, the previewMode flag set in one test would
        // carry into the next through the singleton.
        IconDecoratorStore.instance = null;
    }

    /** The stored text of a key of the launcher's "<package>.grid_control" provider. */
    private String stored(String key) {
        Uri uri = Uri.parse("content://" + context.getPackageName() + ".grid_control/" + key);
        // Reads only the first row's first column; the tests expect a row even for keys never
        // written, whose text is then the empty string, as color_cfg_preview shows.
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /**
     * The tag is always "dec" and the preview URL is built from the name, so a round trip can
     * check both fields of the IconMarkBean.
     */
    private static IconDecOption option(String name, float scale, float x, float y, int index) {
        IconMarkBean bean = new IconMarkBean();
        bean.tag = "dec";
        bean.previewUrl = "https://example.com/" + name + ".png";
        IconDecOption o = new IconDecOption(name, bean);
        o.decScale = scale;
        o.offsetX = x;
        o.offsetY = y;
        o.index = index;
        return o;
    }

    @Test
    public void savedDecorationsAreReadBackFromTheProvider() {
        // getInstance must hand back the same object on each call, which the next assertion
        // checks.
        IconDecoratorStore store = IconDecoratorStore.getInstance(context);
        assertSame(store, IconDecoratorStore.getInstance(context));
        Result result = new Result();
        // Saved with previewMode still false, so only icon_decorator_name is written and the
        // preview key stays "".
        store.saveOptions(new ArrayList<>(Arrays.asList(option("crown", 0.5f, 0.25f, -0.25f, 2), option("star", 1f, 0f, 0f, 0))), result);
        assertEquals(1, result.successes);
        assertEquals("", stored("icon_decorator_name_preview"));

        // Order survives the round trip: crown is first. The zero tolerance works because 0.5,
        // 0.25 and -0.25 are exact in binary floating point.
        ArrayList read = IconOptionLoader.parseOptions(stored("icon_decorator_name"));
        assertEquals(2, read.size());
        IconDecOption crown = (IconDecOption) read.get(0);
        assertEquals("crown", crown.decTitle);
        assertEquals(0.5f, crown.decScale, 0f);
        assertEquals(0.25f, crown.offsetX, 0f);
        assertEquals(-0.25f, crown.offsetY, 0f);
        assertEquals(2, crown.index);
        assertEquals("dec", crown.iconMarkBean.tag);
        assertEquals("https://example.com/crown.png", crown.iconMarkBean.previewUrl);

        // Preview mode writes the preview key; an empty list is still written, as an empty array.
        store.previewMode = true;
        // One more success brings the counter from 1 to 2.
        store.saveOptions(new ArrayList(), result);
        assertEquals("[]", stored("icon_decorator_name_preview"));
        assertEquals(2, result.successes);
    }

    @Test
    public void parseOptionsSkipsNamelessEntriesAndTakesASingleObject() {
        // Three entries: the empty dec_name entry and the bare number 7 are dropped, leaving only
        // heart. Heart has no index or scale field, so it keeps the defaults -1 and NaN.
        ArrayList list = IconOptionLoader.parseOptions(
                "[{\"dec_name\":\"\"},{\"dec_name\":\"heart\",\"icon_dec_res\":\"{}\"},7]");
        assertEquals(1, list.size());
        IconDecOption heart = (IconDecOption) list.get(0);
        assertEquals(-1, heart.index);
        assertTrue(Float.isNaN(heart.decScale));

        // A lone object outside an array still gives one option, and text that is not JSON gives
        // an empty list instead of an exception.
        assertEquals(1, IconOptionLoader.parseOptions("{\"dec_name\":\"moon\",\"icon_dec_index\":3}").size());
        assertTrue(IconOptionLoader.parseOptions("not json").isEmpty());
    }

    @Test
    public void theProviderKeepsOneRowPerKeyWithItsTextAndFlag() {
        // Updating a key returns 1 changed row; querying afterwards gives exactly one row, with
        // the boolean stored as the integer 1.
        Uri themed = Uri.parse("content://" + context.getPackageName() + ".grid_control/icon_themed");
        android.content.ContentValues on = new android.content.ContentValues();
        on.put("boolean_value", true);
        assertEquals(1, context.getContentResolver().update(themed, on, null, null));
        try (Cursor c = context.getContentResolver().query(themed, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(1, c.getInt(c.getColumnIndex("boolean_value")));
        }

        // color_cfg is written as string_value and read back from the first column (TaskRunner 3).
        Uri cfg = Uri.parse("content://" + context.getPackageName() + ".grid_control/color_cfg");
        android.content.ContentValues json = new android.content.ContentValues();
        // The JSON is stored verbatim as text and read back unchanged through stored.
        json.put("string_value", "[{\"android.theme.customization.color_source\":\"preset\"}]");
        assertEquals(1, context.getContentResolver().update(cfg, json, null, null));
        assertEquals("[{\"android.theme.customization.color_source\":\"preset\"}]", stored("color_cfg"));
        // The preview variant of a key that was never written reads as "".
        assertEquals("", stored("color_cfg_preview"));
    }

    /** The preset builder: a tonal option leads with the first target, or takes only targets that contrast. */
    @Test
    public void tonalPresetsLeadWithTheFirstTargetOrKeepOnlyContrastingColours() {
        // Colours are plain ARGB ints, so the list comparisons below compare values.
        int white = android.graphics.Color.WHITE, red = android.graphics.Color.RED, blue = android.graphics.Color.BLUE,
                green = android.graphics.Color.GREEN, black = android.graphics.Color.BLACK;
        // Background red with targets white, red, blue and green and the flag true: the expected
        // foregrounds are white, blue and green, that is, the targets without the one equal to the
        // background. The option is also its own first child.
        com.android.customization.model.color.ColorCustomOption led = com.android.customization.model.color.ColorOptionsLoader2
                .buildTonalOption(new ArrayList<>(Arrays.asList(red)), new ArrayList<>(Arrays.asList(white, red, blue, green)), true);
        assertEquals(Arrays.asList(white, blue, green), colours(led.foregroundColors));
        assertEquals(Arrays.asList(red), colours(led.backgroundColors));
        assertSame(led, led.colorOptionsChilds.get(0));

        // With the flag false and a white background, white and the near-white 0xFFFEFEFE are
        // expected to drop out, leaving black, blue and red in their original order, and the
        // option has a single child.
        com.android.customization.model.color.ColorCustomOption contrasting = com.android.customization.model.color.ColorOptionsLoader2
                .buildTonalOption(new ArrayList<>(Arrays.asList(white)),
                        new ArrayList<>(Arrays.asList(white, 0xFFFEFEFE, black, blue, red)), false);
        assertEquals(Arrays.asList(black, blue, red), colours(contrasting.foregroundColors));
        assertEquals(1, contrasting.colorOptionsChilds.size());
    }

    /**
     * The colour section's builders and color_cfg (this package's section shows only its presets: the first commit skips the
     * wallpaper seeds for it and loads bundles for another package): a wallpaper's seeds give 4 options each, one per
     * style; the bundle package's color_bundles one each; applied, each is written with its source, place and style.
     */
    @Test
    public void wallpaperSeedsAndBundlesAreWrittenToColorCfgWithTheirSource() throws Exception {
        // The loader is tied to this app's package; the color_bundles it loads below are expected
        // to come from it.
        com.android.customization.model.color.ColorOptionsLoader2 loader =
                new com.android.customization.model.color.ColorOptionsLoader2(context, context.getPackageName());
        ArrayList<com.android.customization.model.color.ColorOption> seeds = new ArrayList<>();
        // Two seed colours with four styles each give 2 × 4 = 8 options. Elements 4 to 7 belong to
        // the second seed, and element 5 is expected to carry index 2 and the SPRITZ style.
        loader.addWallpaperColors(new com.android.wallpaper.util.WallpaperColorWrap(new android.app.WallpaperColors(
                android.graphics.Color.valueOf(0xFFD32F2F), android.graphics.Color.valueOf(0xFF1565C0), null)),
                4, "home_wallpaper", false, seeds);
        assertEquals(8, seeds.size());
        assertEquals(2, seeds.get(5).getIndex());
        assertEquals(palette.AdUtils.SPRITZ, seeds.get(5).getStyle());

        // runBlocking drives the suspending loadColorBundles: the lambda receives the coroutine
        // scope and a continuation, which it passes as done. The call returns once the bundles are
        // in loader.colorOptions.
        kotlinx.coroutines.BuildersKt.<kotlin.Unit>runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> loader.loadColorBundles(done));
        List<? extends com.android.customization.model.color.ColorOption> bundles = loader.colorOptions;
        // Two bundles are expected, and the second is titled Forest.
        assertEquals(2, bundles.size());
        assertEquals("Forest", bundles.get(1).getTitle());
        // A bundle's tile: its light scheme's main colour first, its dark scheme's after (ColorBundleLoader:107-108).
        com.android.customization.model.color.ColorShadeGroup ocean = (com.android.customization.model.color.ColorShadeGroup)
                ((com.android.customization.model.color.AdListener2) bundles.get(0)).shades;
        // The expected tile colours are recomputed with ColorScheme from the same seed and style,
        // light for primary and dark for tertiary2, so the test follows the palette maths instead
        // of fixed ints.
        assertEquals(new palette.ColorScheme(0xFF1B6EF3, false, palette.AdUtils.TONAL_SPOT).mainColor(), ocean.primary);
        assertEquals(new palette.ColorScheme(0xFF1B6EF3, true, palette.AdUtils.TONAL_SPOT).mainColor(), ocean.tertiary2);

        // Runs on the test thread with the seed option first and the Forest bundle second, writing
        // color_cfg through the manager and this context's content resolver; the null is passed
        // where a callback could go.
        new com.android.customization.model.color.TaskRunnable(new com.android.customization.model.color.ColorOptionsManager(
                context, loader, context.getContentResolver()), 0, new ArrayList<>(Arrays.asList(seeds.get(5), bundles.get(1))), null).run();
        // One JSON object per applied option, in the order given.
        org.json.JSONArray cfg = new org.json.JSONArray(stored("color_cfg"));
        org.json.JSONObject seed = cfg.getJSONObject(0), bundle = cfg.getJSONObject(1);
        assertEquals("home_wallpaper", seed.getString("android.theme.customization.color_source"));
        // Index and style are stored as strings, not as numbers or enum ordinals.
        assertEquals("2", seed.getString("android.theme.customization.color_index"));
        assertEquals("SPRITZ", seed.getString("android.theme.customization.theme_style"));
        assertEquals("1", seed.getString("android.theme.customization.color_both"));
        // Six characters, the same width as the bundle's accent_color "2E7D32".
        assertEquals(6, seed.getString("android.theme.customization.system_palette").length());
        // A bundle is written with source "preset", and unlike the seed it has no color_both key.
        assertEquals("preset", bundle.getString("android.theme.customization.color_source"));
        assertEquals("VIBRANT", bundle.getString("android.theme.customization.theme_style"));
        assertEquals("2E7D32", bundle.getString("android.theme.customization.accent_color"));
        assertFalse(bundle.has("android.theme.customization.color_both"));
    }

    /** ParcelableFactory 5: hot words read back from a parcel as an array (its newArray once gave null). */
    @Test
    public void hotWordsComeBackFromAParcelAsAnArray() {
        // Only the title is set; the test checks that it survives the trip through the parcel.
        com.example.search.model.HotWordInfo word = new com.example.search.model.HotWordInfo();
        word.title = "weather";
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeTypedArray(new com.example.search.model.HotWordInfo[]{word}, 0);
        // The read position must go back to the start after writing, or createTypedArray would
        // read past the data.
        parcel.setDataPosition(0);
        // The CREATOR builds the array, which must be a real HotWordInfo[] for this cast to
        // succeed.
        com.example.search.model.HotWordInfo[] read = (com.example.search.model.HotWordInfo[]) parcel.createTypedArray(com.example.search.model.HotWordInfo.CREATOR);
        parcel.recycle();
        assertEquals("weather", read[0].title);
    }

    /**
     * Maps each info to its first colour, so option contents can be compared as plain int lists.
     */
    private static List<Integer> colours(List<com.android.customization.model.color.ColorCustomOption.ColorCustomInfo> infos) {
        List<Integer> list = new ArrayList<>();
        for (com.android.customization.model.color.ColorCustomOption.ColorCustomInfo info : infos) {
            list.add(info.colors[0]);
        }
        return list;
    }

    @Test
    public void gridOptionsComeFromTheLaunchersGrid() {
        // The expected 8 grids: 4 columns with 5, 6 or 7 rows (3), 5 columns with 5, 6 or 7 (3),
        // and 6 columns with 6 or 7 (2). This makes "4 x 6" the second entry, and it is the
        // current grid here.
        IconOptionLoader loader = new IconOptionLoader(context, 1);
        List options = loader.loadOptions(false);
        assertEquals(8, options.size()); // 4 to 6 columns by 5 to 7 rows, never fewer rows than columns
        GridOption grid = (GridOption) options.get(1);
        assertEquals("4 x 6", grid.title);
        assertTrue(grid.isCurrent);
        assertFalse(((GridOption) options.get(0)).isCurrent);
        // Each grid's preview image comes from the same provider, under the preview key.
        assertEquals(Uri.parse("content://" + context.getPackageName() + ".grid_control/preview"), grid.previewImageUri);
        // A second call hands back the same list object instead of loading again.
        assertSame(options, loader.loadOptions(false));
    }

    @Test
    public void loadedDecorationsReplaceTheSelectionAndShowTheCount() {
        // The controller gets a TextView for the count, and one old option is selected first so
        // the test can see it replaced.
        IconDecoratorController controller = new IconDecoratorController(context);
        controller.countText = new TextView(context);
        controller.selectedOptions.add(option("old", 1f, 0f, 0f, 0));
        OptionsFetchListener listener = new OptionsFetchListener(controller);

        // An empty result is an error with no cause in mode 0, and leaves the selection alone.
        Result empty = new Result();
        // An empty list in mode 0 calls onError with a null cause; because Result's cause starts
        // non-null, assertNull proves null was passed.
        new ListCallbackRunnable(empty, new ArrayList(), 0).run();
        assertEquals(1, empty.errors);
        assertNull(empty.cause);

        // The two loaded options replace the old one, the first becomes the selected option, and
        // the count reads "2/3 selected".
        new ListCallbackRunnable(listener, new ArrayList<>(Arrays.asList(option("a", 1f, 0f, 0f, 0), option("b", 1f, 0f, 0f, 1))), 0).run();
        assertEquals(2, controller.selectedOptions.size());
        assertEquals("a", controller.selectedOption.decTitle);
        assertEquals("2/3 selected", controller.countText.getText().toString());

        // Size and position edits change the selected option only.
        listener.onSizeChanged(0.75f);
        listener.onPositionChanged(0.1f);
        listener.onAlphaChanged(0.2f);
        assertEquals(0.75f, controller.selectedOption.decScale, 0f);
        assertEquals(0.1f, controller.selectedOption.offsetY, 0f);
        assertEquals(0.2f, controller.selectedOption.offsetX, 0f);
        // The second option keeps its scale of 1, so only the selected option changed.
        assertEquals(1f, ((IconDecOption) controller.selectedOptions.get(1)).decScale, 0f);
    }

    @Test
    public void aCropEdgeKeepsTheAspectRatio() {
        // The edges are shared static state, and each computePosition uses the current positions
        // of the others, so these steps must run in this order from a 300 × 100 box.
        Edge.LEFT.position = 0;
        Edge.TOP.position = 0;
        Edge.RIGHT.position = 300;
        Edge.BOTTOM.position = 100;
        // Ratio 1.5: height = 300 / 1.5 = 200, so bottom = 0 + 200.
        Edge.BOTTOM.computePosition(1.5f);
        assertEquals(200f, Edge.BOTTOM.position, 0.001f);
        // Ratio 2: width = 200 × 2 = 400, so right = 0 + 400.
        Edge.RIGHT.computePosition(2f);
        assertEquals(400f, Edge.RIGHT.position, 0.001f);
        // Ratio 4: width = 200 × 4 = 800, so left = 400 − 800 = −400.
        Edge.LEFT.computePosition(4f);
        assertEquals(-400f, Edge.LEFT.position, 0.001f);
        // Ratio 4: height = (400 − (−400)) / 4 = 200, so top = 200 − 200 = 0.
        Edge.TOP.computePosition(4f);
        assertEquals(0f, Edge.TOP.position, 0.001f);
    }

    @Test
    public void gravityIsListenedToOnlyWhileSomeoneListens() {
        // A gravity sensor is added to the shadow manager before the singleton is built, so
        // getInstance finds one. The instance is cleared on both sides of the test so other tests
        // start fresh.
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(manager);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        shadow.addSensor(sensor);
        GravitySensor.instance = null;
        GravitySensor gravity = GravitySensor.getInstance(context);
        // Nothing is registered with the sensor manager until a listener arrives.
        assertFalse(shadow.hasListener(gravity));

        float[][] seen = new float[1][];
        // The values are cloned so the check below does not depend on the event's own array.
        GravityCallback callback = values -> seen[0] = values.clone();
        gravity.addListener(callback);
        // Adding the same callback twice keeps a single entry.
        gravity.addListener(callback);
        assertEquals(1, gravity.listeners.size());
        assertTrue(shadow.hasListener(gravity));

        // Only the y value, 9.7, is checked on delivery.
        SensorEvent event = SensorEventBuilder.newBuilder(sensor, new float[]{0.5f, 9.7f, 1.0f}).build();
        shadow.sendSensorEventToListeners(event);
        assertEquals(9.7f, seen[0][1], 0f);

        // Removing the last listener unregisters from the sensor manager.
        gravity.removeListener(callback);
        assertFalse(shadow.hasListener(gravity));
        GravitySensor.instance = null;
    }

    @Test
    public void withoutAGravitySensorTheUserIsTold() {
        GravitySensor.instance = null;
        // No gravity sensor was added here, so building the singleton shows the toast, and a later
        // listener leaves it unregistered.
        GravitySensor gravity = GravitySensor.getInstance(context);
        assertEquals("Sorry! This device does not support gravity Sensor.", ShadowToast.getTextOfLatestToast());
        gravity.addListener(values -> { });
        assertFalse(gravity.registered);
        GravitySensor.instance = null;
    }

    /**
     * The activity is only created; its adapters, strip and preview view are then replaced with
     * fresh ones. The static globalSelectedImages is cleared because it would otherwise keep picks
     * from earlier tests.
     */
    private ImageSelectorActivity imageSelector(int maxCount, boolean exact) {
        ImageSelectorActivity activity = Robolectric.buildActivity(ImageSelectorActivity.class).create().get();
        activity.maxCount = maxCount;
        activity.exactCount = exact;
        activity.imageAdapter = new SelectedImageList();
        activity.selectedRecyclerView = new RecyclerView(activity);
        activity.selectedAdapter = new SelectedImageList();
        activity.previewLayout = new View(activity);
        ImageSelectorActivity.globalSelectedImages.clear();
        return activity;
    }

    @Test
    public void confirmingNeedsTheExactCountInExactMode() {
        // Exact mode with a maximum of 3: two picks give the toast and the screen stays open; a
        // third pick lets the listener finish it.
        ImageSelectorActivity activity = imageSelector(3, true);
        activity.selectedImages.add(new Image("/a.png", null));
        activity.selectedImages.add(new Image("/b.png", null));
        new SelectionClickListener(activity, 1).onClick(null);
        assertEquals("Please select 3 images.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.selectedImages.add(new Image("/c.png", null));
        new SelectionClickListener(activity, 1).onClick(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmingWithNothingPickedAsksForOneImage() {
        // With nothing picked, a maximum of 1 and a maximum of 5 give different prompts; one pick
        // is then enough outside exact mode.
        ImageSelectorActivity single = imageSelector(1, false);
        new SelectionClickListener(single, 1).onClick(null);
        assertEquals("Please select an image.", ShadowToast.getTextOfLatestToast());

        ImageSelectorActivity several = imageSelector(5, false);
        new SelectionClickListener(several, 1).onClick(null);
        assertEquals("Please select at least one image.", ShadowToast.getTextOfLatestToast());
        several.selectedImages.add(new Image("/a.png", null));
        new SelectionClickListener(several, 1).onClick(null);
        assertTrue(several.isFinishing());
    }

    @Test
    public void addingThePreviewKeepsSelectionGlobalListAndCropItemsInStep() {
        // Action 0 adds the previewed image to three places at once: the selection, the static
        // global list, and a CropBitmapItem that keeps the same path and the same Uri object. It
        // also hides the preview.
        ImageSelectorActivity activity = imageSelector(9, false);
        Uri uri = Uri.parse("content://media/1");
        activity.previewImage = new Image("/sdcard/1.png", uri);
        new ImageActionClickListener(activity, 0).onClick(null);
        assertEquals(1, activity.selectedImages.size());
        assertSame(activity.previewImage, ImageSelectorActivity.globalSelectedImages.get(0));
        CropBitmapItem crop = (CropBitmapItem) activity.cropItems.get(0);
        assertEquals("/sdcard/1.png", crop.path);
        assertSame(uri, crop.uri);
        assertEquals(View.GONE, activity.previewLayout.getVisibility());

        // Closing the preview instead drops the previewed image from the grid's picks.
        activity.imageAdapter.select(activity.previewImage);
        // The preview is shown again, so closing it can be seen to hide it.
        activity.previewLayout.setVisibility(View.VISIBLE);
        // Listener code 0 here closes the preview and removes the previewed image from the grid
        // adapter's picks.
        new SelectionClickListener(activity, 0).onClick(null);
        assertTrue(activity.imageAdapter.selectedImages.isEmpty());
        assertEquals(View.GONE, activity.previewLayout.getVisibility());
    }

    @Test
    public void selectAllStopsAtTheMaximum() {
        // Select-all over five images with a maximum of 3 picks the first three, in list order.
        ImageSelectorActivity activity = imageSelector(3, false);
        activity.images = new ArrayList();
        for (int i = 0; i < 5; i++) {
            activity.images.add(new Image("/" + i + ".png", null));
        }
        new ImageActionClickListener(activity, 2).onClick(null);
        assertEquals(Arrays.asList(activity.images.get(0), activity.images.get(1), activity.images.get(2)),
                activity.imageAdapter.selectedImages);

        // A selection already at the maximum picks nothing more.
        ImageSelectorActivity full = imageSelector(1, false);
        // The selection already holds its single allowed image, so select-all adds nothing to the
        // adapter.
        full.images = new ArrayList(activity.images);
        full.selectedImages.add(activity.images.get(4));
        new ImageActionClickListener(full, 2).onClick(null);
        assertTrue(full.imageAdapter.selectedImages.isEmpty());
    }

    @Test
    public void finishingTheSelectorTellsTheAppItself() {
        // The broadcast is limited to this app's package, and the activity finishes too.
        ImageSelectorActivity activity = imageSelector(1, false);
        new ImageActionClickListener(activity, 1).onClick(null);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("finish_activity", sent.getAction());
        assertEquals(activity.getPackageName(), sent.getPackage());
        assertTrue(activity.isFinishing());
    }

    /**
     * Started by its Intent, the selector shows the pictures' first folder and adds the previewed picture to its strip; a tap on it there asks a
     * cropper for tempN.png (the picture through the FileProvider), "No app found" without one, and "image file not
     * found" once the picture is gone.
     */
    @Test
    public void aPickedPicturesTapInTheStripAsksACropperForItsTempPng() throws Exception {
        // A one-byte file under external storage's Pictures folder, so the picture exists until
        // the test deletes it.
        java.io.File picture = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Pictures/a.png");
        picture.getParentFile().mkdirs();
        java.nio.file.Files.write(picture.toPath(), new byte[]{1});
        // setup runs the whole lifecycle with the Intent's max_select_count of 3, which starts the
        // picture loader.
        ImageSelectorActivity screen = Robolectric.buildActivity(ImageSelectorActivity.class,
                new Intent(context, ImageSelectorActivity.class).putExtra("max_select_count", 3)).setup().get();
        ImageSelectorActivity.globalSelectedImages.clear();
        // its loader has found the pictures (none in this media store) and shows their first folder
        for (int i = 0; i < 100 && screen.currentFolder == null; i++) {
            // The loader reports back through the main looper, so the test idles it between
            // sleeps, for at most 100 × 50 ms = 5 s, until a folder appears.
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The first folder shown is the "all images" one, named by the app's string resource.
        assertEquals(context.getString(com.welrovan.os14.launcher.R.string.all_images), screen.currentFolder.name);
        screen.previewImage = new Image(picture.getPath(), null);
        ((android.view.ViewGroup) screen.previewLayout).getChildAt(0).performClick();
        RecyclerView strip = screen.selectedRecyclerView;
        // Measuring and laying out the strip makes the RecyclerView bind position 0; without this,
        // findViewHolderForAdapterPosition would return null.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 300);
        View picked = strip.findViewHolderForAdapterPosition(0).itemView;

        // With checkActivities on, starting an Intent that nothing resolves fails, which sends the
        // tap down the "No app found" path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        picked.performClick();
        assertEquals("No app found", ShadowToast.getTextOfLatestToast());

        android.content.ComponentName cropper = new android.content.ComponentName("com.example.crop", "com.example.crop.Crop");
        android.content.IntentFilter filter = new android.content.IntentFilter("com.android.camera.action.CROP");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(cropper);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(cropper, filter);
        picked.performClick();
        // The picture is handed over through this app's "<package>.provider" FileProvider, and the
        // output is temp0.png, as this is the first crop.
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(context.getPackageName() + ".provider", crop.getData().getAuthority());
        assertEquals("temp0.png", ((Uri) crop.getParcelableExtra("output")).getLastPathSegment());
        // The crop item records the same output path, so the cropped result can be matched to it
        // later.
        assertTrue(((CropBitmapItem) screen.cropItems.get(0)).cropPath.endsWith("temp0.png"));

        // With the file gone, the same tap ends in the "image file not found" toast instead of a
        // crop request.
        picture.delete();
        picked.performClick();
        assertEquals("image file not found", ShadowToast.getTextOfLatestToast());
    }

    /** On the picture-motion screen the speed bar sets the motion's speed, kept when the drag ends. */
    @Test
    public void draggingThePicMotionSpeedBarSetsAndSavesTheSpeed() {
        com.liveeffectlib.picmotion.PicMotionActivity screen = Robolectric.buildActivity(
                com.liveeffectlib.picmotion.PicMotionActivity.class,
                new Intent(context, com.liveeffectlib.picmotion.PicMotionActivity.class)).setup().get();
        // Progress 5000 is expected to become a speed time of 15000.
        android.widget.SeekBar bar = screen.controller.speedSeekBar;
        bar.setProgress(5000);
        // The value is kept only when the drag ends, so the test calls onStopTrackingTouch
        // directly.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(15000, screen.controller.surfaceView.renderer.state.speedTime);
        // The same 15000 is expected under pref_pic_motion_speed_time when read back for this
        // screen.
        assertEquals(15000, com.bumptech.glide.e_2.r(screen).getInt("pref_pic_motion_speed_time", 0));
    }

    /** The tiled image view's tiles are decoded from its source on the decoder thread; DispatchRunnable 0 tears them down. */
    @Test
    public void tiledImageTilesAreDecodedAndThenTornDown() throws Exception {
        com.android.photos.views.TiledImageView view = new com.android.photos.views.TiledImageView(context);
        // The model is 512 × 256 at one level, and each decoded region is 256 × 256, so covering
        // it takes two tiles.
        app.activity.TileRenderer manager = view.state.tileManager;
        manager.setModel(new app.activity.TileSource() {
            public android.graphics.Bitmap decodeRegion(android.graphics.Bitmap reuse, int x, int y, int level) {
                return android.graphics.Bitmap.createBitmap(256, 256, android.graphics.Bitmap.Config.ARGB_8888);
            }
            public int getWidth() { return 512; }
            public int getHeight() { return 256; }
            public int getMaxLevel() { return 0; }
            public render.BitmapBuffer getBuffer() { return null; }
            public int getRotation() { return 0; }
        }, 0);
        // At scale 1, centred at (256, 128) in a 512 × 256 view, the whole image is visible, so
        // both tiles become active.
        manager.scale = 1f;
        manager.centerX = 256;
        manager.centerY = 128;
        manager.viewWidth = 512;
        manager.viewHeight = 256;
        // The first draw only queues the tiles for decoding, so it reports false.
        assertFalse(manager.draw(null));
        assertEquals(2, manager.activeTiles.size());
        // Decoding runs on a separate thread; draw is polled for at most 100 × 20 ms = 2 s until
        // it reports true.
        for (int i = 0; i < 100 && !manager.draw(null); i++) {
            Thread.sleep(20);
        }
        assertTrue(manager.draw(null));

        // Runs on the test thread: it clears the active tiles and stops the decoder thread, which
        // the assertions check.
        new tiles.DispatchRunnable(view, 0).run();
        assertEquals(0, manager.activeTiles.size());
        assertFalse(manager.decodeThread.isAlive());
    }

    /** A clip export whose source path cannot be opened, with no content URI, reports the error (TaskRunner 14). */
    @Test
    public void clipExportOfAMissingSourceReportsTheError() {
        // The source path does not exist, and the export goes to the cache directory.
        com.videoclip.VideoClipActivity clip = Robolectric.buildActivity(com.videoclip.VideoClipActivity.class).setup().get();
        videoexport.VideoExportBuilder export = new videoexport.VideoExportBuilder("/no/such/clip.mp4", context.getCacheDir() + "/out.mp4");
        // The progress callback points back at the clip screen, where the result is shown.
        export.progressCallback = new app.activity.DelegatingCallback(clip, 13);
        new app.listener.TaskRunner(export, 14).run();
        // The error message is posted to the main looper, so the looper must be idled before the
        // toast is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(clip.getString(com.welrovan.os14.launcher.R.string.cancelled), ShadowToast.getTextOfLatestToast());
    }

    /** The video picker's loaded folders are shown with the first one selected (TaskRunner 11). */
    @Test
    public void loadedVideoFoldersShowWithTheFirstSelected() {
        // The activity is only created, so the test hands in the folders itself.
        com.gallery.imageselector.VideoSelectorActivity videos = Robolectric.buildActivity(com.gallery.imageselector.VideoSelectorActivity.class).create().get();
        media.MediaFolder first = new media.MediaFolder();
        new app.activity.DelegatingCallback(videos, 0).onImagesLoaded(new ArrayList<>(Arrays.asList(first, new media.MediaFolder())));
        // The first folder, compared by identity, becomes the current one.
        assertSame(first, videos.currentFolder);
    }
}
