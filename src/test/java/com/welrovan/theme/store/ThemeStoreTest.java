/*
 * Exercises theme store pieces on a plain Robolectric activity: a tab item's title, id and
 * selected styling, its ripple running to completion and calling its listener, the layout-id
 * table, and the list adapter rebinding a recycled row. The tab helper sets the item's context,
 * itemId and title fields directly and only then calls initView. The ripple and adapter tests
 * drive views by hand: the tab is measured and laid out before any frame is drawn, and the row is
 * built with the child ids the adapter looks up.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import bindinglookup.LayoutIdLookup;
import app.store.ThemeItem;
import app.store.ThemeItemAdapter;

/** Theme store pieces: the tab items of the store's tab strip, the data-binding layout table, the item list adapter. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ThemeTabItem tab(int id, String title) {
        ThemeTabItem tab = new ThemeTabItem(activity);
        tab.context = activity;
        tab.itemId = id;
        tab.title = title;
        tab.initView();
        return tab;
    }

    @Test
    public void aTabShowsItsTitleAndKeepsItsItemIdAsId() {
        ThemeTabItem tab = tab(1, "Latest");
        assertEquals("Latest", tab.titleView.getText().toString());
        // After setId(42) the tab still reports the itemId of 1 it was built with, so getId
        // follows itemId, not setId.
        tab.setId(42);
        assertEquals(1, tab.getId());
    }

    @Test
    public void theSelectedTabIsColouredAndLarger() {
        ThemeTabItem tab = tab(0, "Latest");
        // Expected sizes are converted from dp with the activity's display metrics, because
        // getTextSize reports pixels; the 0.01f delta absorbs float rounding.
        float px16 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
        float px15 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, activity.getResources().getDisplayMetrics());

        tab.setSelected(true);
        assertEquals(activity.getResources().getColor(R.color.theme_tab_selected_color), tab.titleView.getCurrentTextColor());
        assertEquals(px16, tab.titleView.getTextSize(), 0.01f);

        tab.setSelected(false);
        // Unselected text is opaque dark grey at 15 dp; selected text uses
        // theme_tab_selected_color at 16 dp.
        assertEquals(0xFF333333, tab.titleView.getCurrentTextColor());
        assertEquals(px15, tab.titleView.getTextSize(), 0.01f);
    }

    @Test
    public void tappingATabRunsItsRippleAndThenTellsTheListener() {
        ThemeTabItem tab = tab(0, "Latest");
        RippleView ripple = tab.findViewById(R.id.adWidget);
        RippleView[] completed = new RippleView[1];
        ripple.rippleCompleteListener = view -> completed[0] = view;
        // The tab is given an exact 200 by 80 size and laid out, so the ripple started at (100,
        // 40) falls in its centre.
        tab.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        tab.layout(0, 0, 200, 80);

        ripple.animateRipple(100, 40);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(200, 80, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // Each pass draws one frame and advances the main looper by frameRate milliseconds; the
        // loop stops as soon as the listener fires, or after 40 frames, so a stalled animation
        // fails the assertion instead of hanging.
        for (int i = 0; i < 40 && completed[0] == null; i++) {
            ripple.draw(canvas);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(ripple.frameRate, TimeUnit.MILLISECONDS);
        }
        assertSame(ripple, completed[0]);
        // Once complete, the ripple no longer reports itself as running.
        assertTrue(!ripple.animationRunning);
    }

    @Test
    public void theLayoutTableKnowsAllTwentyFiveBindingLayouts() {
        // The table holds exactly 25 entries; three keys are spot-checked against their resource
        // ids.
        assertEquals(25, LayoutIdLookup.ids.size());
        assertEquals(2131559253, LayoutIdLookup.ids.get("layout/theme_tab_activity_0"));
        assertEquals(2131558818, LayoutIdLookup.ids.get("layout/icon_shape_item_0"));
        assertEquals(2131559306, LayoutIdLookup.ids.get("layout/wallpaper_preview_bottom_bar_layout_0"));
    }

    @Test
    public void aRecycledRowShowsTheNewItemsTitleAndIcon() {
        Drawable icon = new ColorDrawable(0xFF00FF00);
        // The second item has a null icon, used below to check that rebinding clears the image.
        ThemeItemAdapter adapter = new ThemeItemAdapter(activity, 0,
                Arrays.asList(new ThemeItem("Blue", "Latest", icon), new ThemeItem("Red", "Latest", null)));
        // A hand-built row supplies the two child ids the adapter looks up: the launcher's title
        // id and a numeric id for the image.
        LinearLayout row = new LinearLayout(activity);
        TextView title = new TextView(activity);
        title.setId(com.welrovan.os14.launcher.R.id.title);
        ImageView image = new ImageView(activity);
        image.setId(2131362944);
        row.addView(title);
        row.addView(image);

        // Passing row as convertView gets the same view back, so the adapter rebinds in place
        // rather than inflating a new row.
        assertSame(row, adapter.getView(0, row, null));
        assertEquals("Blue", title.getText().toString());
        assertSame(icon, image.getDrawable());

        // Rebinding the same row to Red replaces the title and leaves a null drawable, so Blue's
        // icon does not linger.
        adapter.getView(1, row, null);
        assertEquals("Red", title.getText().toString());
        assertNull(image.getDrawable());
    }
}
