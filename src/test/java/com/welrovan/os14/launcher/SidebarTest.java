/*
 * Tests the sidebar left of the first page. A synthetic swipe opens it, and the workspace shrinks
 * under a blur view. Its cards come from the sidebar_list_cfg entry in the sidebar_pref_name
 * preferences, and an editor reorders, adds and removes them. The content loads asynchronously, so
 * the tests poll contentLoaded with short real sleeps and main-looper idles. The editor's
 * RecyclerViews are measured and laid out by hand before their children are read or clicked. Back
 * closes the sidebar and a new swipe reopens it, which is how the editor's saved changes are seen.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sidebar.SidebarFragment;

/**
 * The sidebar (-1 screen): a swipe to the right on the first page slides it in over the blurred, shrunk home
 * screen; its content loads once (the entries of the saved sidebar list, the running clock); back slides it out.
 */
@RunWith(RobolectricTestRunner.class)
public class SidebarTest {

    @Test
    public void aSwipeRightOnTheFirstPageOpensTheSidebar() throws Exception {
        // The card list is a semicolon-terminated string. Its order is the order of the panel's
        // children asserted below.
        RuntimeEnvironment.getApplication().getSharedPreferences("sidebar_pref_name", 0).edit()
                .putString("sidebar_list_cfg", "weather;calendar;").commit();
        StartLauncher.registerApp(RuntimeEnvironment.getApplication(), "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = StartLauncher.startLauncher();
        Workspace workspace = launcher.getWorkspace();
        swipeRight(workspace);
        // 400 ms lets the slide-in animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertTrue(launcher.isSidebarOpen());
        SidebarFragment sidebar = launcher.mSidebar;
        // The blur view is added to the drag layer itself and is fully opaque once open.
        assertSame(launcher.getDragLayer(), sidebar.blurView.getParent());
        assertEquals(1f, sidebar.blurView.getAlpha(), 0.01f);
        // The workspace shrinks to 95% while the sidebar is open.
        assertEquals(0.95f, workspace.getScaleX(), 0.001f);
        View container = launcher.findViewById(R.id.sidebar_container);
        // The container's translationX equals the drag layer's full width, within half a pixel.
        assertEquals(launcher.getDragLayer().getWidth(), container.getTranslationX(), 0.5f);

        SidebarLayoutCustom layout = sidebar.sidebarLayout;
        // Polls up to 100 times, 20 ms of real time each, idling the main looper so the loaded
        // content can be posted.
        for (int i = 0; i < 100 && !layout.contentLoaded; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(layout.contentLoaded);
        // The progress bar reference is cleared once the content is in.
        assertNull(layout.progressBar);
        assertEquals(View.VISIBLE, layout.contentLayout.getVisibility());
        assertEquals(2, layout.widgetPanel.getChildCount());
        assertEquals("weather", ((TextView) layout.widgetPanel.getChildAt(0)).getText().toString());
        assertEquals("calendar", ((TextView) layout.widgetPanel.getChildAt(1)).getText().toString());
        // The clock is running, and after 1.1 s of looper time its text is in HH:MM:SS digit form.
        assertTrue(layout.tickView.running);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotNull(layout.tickView.getText());
        assertTrue(layout.tickView.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        // Back reverses the opening: the blur is detached, the scale is back to 1, and the home
        // screen stays on page 0.
        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(launcher.isSidebarOpen());
        assertNull(sidebar.blurView.getParent());
        assertEquals(1f, workspace.getScaleX(), 0.001f);
        assertEquals(0, workspace.getCurrentPage());
    }

    /** The sidebar's settings button opens its card editor; the order saved there shows at the next opening. */
    @Test
    public void theSettingsButtonOpensTheEditorWhoseSavedOrderTheSidebarShows() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("sidebar_pref_name", 0).edit()
                .putString("sidebar_list_cfg", "weather;calendar;").commit();
        Launcher launcher = StartLauncher.startLauncher();
        SidebarLayoutCustom layout = openSidebar(launcher);
        // The settings button starts the editor, and the recorded intent is used to build it.
        layout.settingsButton.performClick();
        SidebarEditActivity editor = Robolectric.buildActivity(SidebarEditActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView list = editor.addedList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        // Calls the touch callback's onMove directly to swap positions 0 and 1 instead of
        // simulating a drag.
        editor.touchCallback.onMove(list, list.getChildViewHolder(list.getChildAt(0)), list.getChildViewHolder(list.getChildAt(1)));
        // Done saves the new order and finishes the editor.
        editor.findViewById(R.id.done).performClick();
        assertTrue(editor.isFinishing());

        // The sidebar is closed so that the next swipe reopens it and the cards are read again
        // from the saved order.
        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        layout = openSidebar(launcher);
        assertEquals("calendar", ((TextView) layout.widgetPanel.getChildAt(0)).getText().toString());
        assertEquals("weather", ((TextView) layout.widgetPanel.getChildAt(1)).getText().toString());
    }

    /** On a fresh install the editor lists the sidebar's cards as hidden; a card added shows in the sidebar, one
     * removed goes back to the hidden ones. */
    @Test
    public void theEditorAddsAndRemovesCards() throws Exception {
        // No card list is written here, so the sidebar starts with no cards.
        Launcher launcher = StartLauncher.startLauncher();
        SidebarLayoutCustom layout = openSidebar(launcher);
        assertEquals(0, layout.widgetPanel.getChildCount());
        layout.settingsButton.performClick();
        SidebarEditActivity editor = Robolectric.buildActivity(SidebarEditActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView added = editor.addedList;
        RecyclerView hidden = editor.findViewById(R.id.sidebar_hidden_list);
        // layOut runs again before every read, because adapter changes show up as children only
        // after a new layout pass.
        assertEquals(0, layOut(added).getChildCount());
        assertEquals(2, layOut(hidden).getChildCount());
        // Row 0's button1 moves that card from hidden to added. Tapped twice, it moves both cards.
        layOut(hidden).getChildAt(0).findViewById(android.R.id.button1).performClick();
        layOut(hidden).getChildAt(0).findViewById(android.R.id.button1).performClick();
        assertEquals(0, layOut(hidden).getChildCount());
        assertEquals(2, layOut(added).getChildCount());
        // Removing the first added card sends it back to hidden and leaves calendar as the only
        // one shown.
        layOut(added).getChildAt(0).findViewById(android.R.id.button1).performClick();
        assertEquals(1, layOut(added).getChildCount());
        assertEquals(1, layOut(hidden).getChildCount());
        editor.findViewById(R.id.done).performClick();

        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        layout = openSidebar(launcher);
        assertEquals(1, layout.widgetPanel.getChildCount());
        assertEquals("calendar", ((TextView) layout.widgetPanel.getChildAt(0)).getText().toString());
    }

    /**
     * Measures and lays the list out at a fixed 1080x1500 so that its visible rows exist as
     * children, then returns it for chaining.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        return list;
    }

    /** Swipes the first page to the right and waits until the sidebar's content is in. */
    private static SidebarLayoutCustom openSidebar(Launcher launcher) throws InterruptedException {
        swipeRight(launcher.getWorkspace());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        SidebarLayoutCustom layout = launcher.mSidebar.sidebarLayout;
        for (int i = 0; i < 100 && !layout.contentLoaded; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(layout.contentLoaded);
        return layout;
    }

    /** A quick finger move from left to right across the page. */
    private static void swipeRight(View view) {
        // All events share one down time, so they form one gesture. Six moves of 40 px every 10 ms
        // take x from 40 to 280, and the up lands at x=300 after 70 ms.
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 40, y, 0));
        for (int i = 1; i <= 6; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 40 + i * 40, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 70, MotionEvent.ACTION_UP, 300, y, 0));
    }
}
