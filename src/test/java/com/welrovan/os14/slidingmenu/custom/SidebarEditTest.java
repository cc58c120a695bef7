/*
 * Drives the sidebar editor activity under Robolectric. Each test seeds the saved order in shared
 * preferences as a semicolon-terminated string, then builds the activity. It lays out the list at
 * a fixed size so the rows exist as child views, and moves one row by calling the activity's touch
 * callback directly. It then fires a ClickDispatcher built with code 10, which the tests treat as
 * Done, and reads the preference back. The order matters: rows exist only after measure and
 * layout, and the saved string changes only after the dispatcher runs.
 */
package com.welrovan.os14.slidingmenu.custom;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.handler.ClickDispatcher;

/** The sidebar editor lists the saved entries; dragging a row reorders them, and Done saves the new order. */
@RunWith(RobolectricTestRunner.class)
public class SidebarEditTest {
    @Test
    public void aDraggedRowMovesItsEntryAndDoneSavesTheOrder() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The seed holds three entries in the order Weather, Apps, Search. commit writes
        // synchronously, so the value is in place before the activity reads it on create.
        context.getSharedPreferences("sidebar_pref_name", 0).edit().putString("sidebar_list_cfg", "Weather;Apps;Search;").commit();
        Intent intent = new Intent(context, SidebarEditActivity.class);
        intent.putExtra("isDark", false);
        // setup runs create, start and resume, so the list adapter is filled before the test reads
        // it.
        SidebarEditActivity activity = Robolectric.buildActivity(SidebarEditActivity.class, intent).setup().get();
        RecyclerView list = activity.addedList;
        // Without an exact measure and layout the RecyclerView attaches no children, and
        // getChildAt would return null. 2000 pixels of height is enough to attach all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals(3, list.getChildCount());
        // Row 1 holds the second saved entry. The first child of the row's ViewGroup is the
        // TextView with the label.
        assertEquals("Apps", ((TextView) ((android.view.ViewGroup) list.getChildAt(1)).getChildAt(0)).getText().toString());

        RecyclerView.ViewHolder first = list.getChildViewHolder(list.getChildAt(0));
        RecyclerView.ViewHolder second = list.getChildViewHolder(list.getChildAt(1));
        // Moving position 0 onto position 1 turns Weather, Apps, Search into Apps, Weather,
        // Search, and the activity's sidebarItems list reflects it at once.
        activity.touchCallback.onMove(list, first, second);
        assertEquals(Arrays.asList("Apps", "Weather", "Search"), activity.sidebarItems);

        // The dispatcher gets a null view. The assertion shows that the saved string keeps a
        // semicolon after every entry, including the last.
        new ClickDispatcher(activity, 10).onClick(null);
        assertEquals("Apps;Weather;Search;", context.getSharedPreferences("sidebar_pref_name", 0).getString("sidebar_list_cfg", ""));
    }

    @Test
    public void aRowDraggedPastTheNextIsSavedAfterBoth() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("sidebar_pref_name", 0).edit().putString("sidebar_list_cfg", "Weather;Apps;Search;").commit();
        SidebarEditActivity activity = Robolectric.buildActivity(SidebarEditActivity.class,
                new Intent(context, SidebarEditActivity.class).putExtra("isDark", false)).setup().get();
        RecyclerView list = activity.addedList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);

        // One call moves position 0 onto position 2. Weather, Apps, Search becomes Apps, Search,
        // Weather, so the dragged entry ends up after both rows it passed rather than swapping
        // with the target alone.
        activity.touchCallback.onMove(list, list.getChildViewHolder(list.getChildAt(0)), list.getChildViewHolder(list.getChildAt(2)));
        new ClickDispatcher(activity, 10).onClick(null);
        assertEquals("Apps;Search;Weather;", context.getSharedPreferences("sidebar_pref_name", 0).getString("sidebar_list_cfg", ""));
    }
}
