/*
 * Checks, under Robolectric, that data binding turns inflated layouts into the right generated
 * binding classes. setUp gives each test a fresh Activity and an inflater taken from it. Some
 * tests go through DataBindingUtil, which must reach the launcher, theme and toolbox mappers
 * through the root mapper. Others call each DataBinderMapperImpl directly to fix its rules. A
 * missing or wrong tag throws with an exact message, and a layout the mapper does not own gives
 * null. The array-of-roots form binds only some layouts, and getLayoutId turns a tag string back
 * into a layout id.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.databinding.ClockWidgetIosBindingImpl;
import com.welrovan.os14.launcher.databinding.PrimeGuideActivityBindingImpl;
import com.welrovan.os14.launcher.databinding.PrimeGuideDialogLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeIconShapeLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeIconShapeLayoutBindingLandImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import binding.OptionItem;
import binding.ThemePreviewItemBinding;
import bindings.ToolboxItemViewBinding;

/** The app's data binding: DataBindingUtil through the root mapper to the launcher's, theme and toolbox mappers. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private Activity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // setup() takes the Activity through create, start and resume, so setContentView and
        // findViewById below act on a live window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        inflater = LayoutInflater.from(activity);
    }

    @Test
    public void primeGuideContentViewBindsItsWebViewAndTheIncludedDialog() {
        // setContentView inflates the layout as the activity's content and returns the binding for
        // that root.
        ViewDataBinding binding = DataBindingUtil.setContentView(activity, R.layout.prime_guide_activity);
        PrimeGuideActivityBindingImpl screen = (PrimeGuideActivityBindingImpl) binding;
        // The included dialog layout gets its own binding object, so this field holds a binding,
        // not a plain View.
        assertTrue(screen.primeGuideContainer instanceof PrimeGuideDialogLayoutBindingImpl);
        assertSame(activity.findViewById(R.id.prime_guide_webview), screen.webview);
        // The included binding's watchButton is the very view the activity finds by id, so include
        // does not copy views.
        assertSame(activity.findViewById(R.id.video_guide_text), screen.primeGuideContainer.watchButton);
        // getBinding on the root returns the same object, so the binding is kept on its root view.
        assertSame(screen, DataBindingUtil.getBinding(screen.getRoot()));
    }

    @Test
    public void themePreviewItemComesFromTheThemeMapper() {
        // The layout id is passed as a bare number; the cast succeeds only if DataBindingUtil
        // found a mapper that knows this layout.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, 2131559245, null, false);
        ThemePreviewItemBinding item = (ThemePreviewItemBinding) binding;
        assertSame(item.getRoot().findViewById(R.id.theme_preview_item_image), item.image);
        assertSame(item.getRoot().findViewById(R.id.theme_preview_item_title), item.title);
    }

    @Test
    public void toolboxItemComesFromTheToolboxMapper() {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, 0x7F0D035B, null, false);
        ToolboxItemViewBinding item = (ToolboxItemViewBinding) binding;
        View root = item.getRoot();
        assertSame(root.findViewById(R.id.toolbox_item_wrap), item.wrapView);
        assertSame(root.findViewById(R.id.toolbox_item_image), item.image);
        assertSame(root.findViewById(R.id.toolbox_item_text), item.text);
        // Here the binding's linearLayout field is the root view itself, not a child of it.
        assertSame(root, item.linearLayout);
    }

    @Test
    public void launcherMapperRules() {
        // A bare launcher mapper, not the root one, so each result shows what this mapper alone
        // does.
        DataBinderMapper mapper = new DataBinderMapperImpl();
        View shape = inflater.inflate(R.layout.theme_icon_shape_layout, null);
        assertTrue(mapper.getDataBinder(null, shape, R.layout.theme_icon_shape_layout) instanceof ThemeIconShapeLayoutBindingImpl);
        View land = inflater.inflate(R.layout.theme_icon_shape_layout, null);
        // Replacing the tag with the layout-land variant, for the same layout id, yields the land
        // class, so the mapper picks the class by tag.
        land.setTag("layout-land/theme_icon_shape_layout_0");
        assertTrue(mapper.getDataBinder(null, land, R.layout.theme_icon_shape_layout) instanceof ThemeIconShapeLayoutBindingLandImpl);
        // Both tag variants resolve to one id, the layout's R id.
        assertEquals(mapper.getLayoutId("layout/theme_icon_shape_layout_0"), mapper.getLayoutId("layout-land/theme_icon_shape_layout_0"));
        assertEquals(R.layout.theme_icon_shape_layout, mapper.getLayoutId("layout-land/theme_icon_shape_layout_0"));

        // Not this mapper's layout: null here, and the root mapper goes on to the toolbox's.
        View toolbox = inflater.inflate(0x7F0D035B, null);
        assertNull(mapper.getDataBinder(null, toolbox, 0x7F0D035B));
        // bind gets the layout from the view's tag, so this passes only if some mapper reached
        // from the root mapper owns the toolbox tag.
        assertTrue(DataBindingUtil.bind(toolbox) instanceof ToolboxItemViewBinding);

        // A plain FrameLayout has no tag, so the mapper throws instead of returning null.
        expectMessage(mapper, new FrameLayout(activity), R.layout.search, "view must have a tag");
        View wrong = inflater.inflate(R.layout.search, null);
        // search is this mapper's layout but the tag names another, so the message cites both.
        wrong.setTag("layout/other_0");
        expectMessage(mapper, wrong, R.layout.search, "The tag for search is invalid. Received: layout/other_0");

        // Several roots bind only clock_widget_ios.
        View clock = new FrameLayout(activity);
        // A tag set by hand on an empty FrameLayout is enough for the array form.
        clock.setTag("layout/clock_widget_ios_0");
        assertTrue(mapper.getDataBinder(null, new View[] {clock}, R.layout.clock_widget_ios) instanceof ClockWidgetIosBindingImpl);
        // For search the array form gives null, neither a binding nor an exception.
        assertNull(mapper.getDataBinder(null, new View[] {inflater.inflate(R.layout.search, null)}, R.layout.search));
        // BR id 0 is "_all" in each of the three mappers tested here.
        assertEquals("_all", mapper.convertBrIdToString(0));
    }

    @Test
    public void themeAndToolboxMapperRules() {
        DataBinderMapper theme = new com.welrovan.theme.DataBinderMapperImpl();
        View preview = inflater.inflate(2131558851, null);
        // The theme mapper binds this layout through the array form, as an OptionItem.
        assertTrue(theme.getDataBinder(null, new View[] {preview}, 2131558851) instanceof OptionItem);
        assertNull(theme.getDataBinder(null, new View[] {inflater.inflate(2131559245, null)}, 2131559245));
        expectMessage(theme, new FrameLayout(activity), 2131559245, "view must have a tag");
        View wrong = inflater.inflate(2131559245, null);
        wrong.setTag("layout/other_0");
        expectMessage(theme, wrong, 2131559245, "The tag for theme_preview_item is invalid. Received: layout/other_0");
        // getLayoutId maps the theme_preview_item tag back to the numeric id used above.
        assertEquals(2131559245, theme.getLayoutId("layout/theme_preview_item_0"));
        assertEquals("_all", theme.convertBrIdToString(0));

        DataBinderMapper toolbox = new com.welrovan.toolboxlib.DataBinderMapperImpl();
        View item = inflater.inflate(0x7F0D035B, null);
        // The item still has its inflated tag here, yet the array form gives null for this layout.
        assertNull(toolbox.getDataBinder(null, new View[] {item}, 0x7F0D035B));
        // A layout this mapper does not own gives null even for a tagged view.
        assertNull(toolbox.getDataBinder(null, item, R.layout.search));
        item.setTag("layout/other_0");
        // Once retagged, the mapper's own layout throws, naming toolbox_item_view.
        expectMessage(toolbox, item, 0x7F0D035B, "The tag for toolbox_item_view is invalid. Received: layout/other_0");
        assertEquals(0x7F0D0361, toolbox.getLayoutId("layout/toolbox_weather_ios14_widget_layout_0"));
        assertEquals("_all", toolbox.convertBrIdToString(0));
    }

    /**
     * fail() throws an AssertionError, which is not a RuntimeException, so it escapes the catch
     * and a call that does not throw fails the test.
     */
    private static void expectMessage(DataBinderMapper mapper, View view, int layoutId, String message) {
        try {
            mapper.getDataBinder(null, view, layoutId);
            fail();
        } catch (RuntimeException expected) {
            assertEquals(message, expected.getMessage());
        }
    }
}
