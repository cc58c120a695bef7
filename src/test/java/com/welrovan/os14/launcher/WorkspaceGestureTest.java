/*
 * Counts requests to open the notification panel by shadowing `StatusBarManager`. It feeds the
 * workspace's `onInterceptTouchEvent` synthetic two-finger gestures built by `event` and sequenced
 * by `shove`. The test runs three shoves in a row. An upward shove (500 to 100) and a short
 * downward one (100 to 250, 150 px) open nothing. A 300 px downward shove (100 to 400) opens the
 * panel exactly once.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;

import android.app.StatusBarManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A two-finger shove down on the home screen opens the notification panel; a shove up does nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkspaceGestureTest.CountingStatusBar.class)
public class WorkspaceGestureTest {
    /** The system's status bar, counting the times the notification panel is asked to open. */
    @Implements(StatusBarManager.class)
    public static class CountingStatusBar {
        /**
         * Static because Robolectric creates the shadow instances itself, so the test reads and
         * resets the count through the class. The count survives between tests unless reset.
         */
        static int expanded;

        @Implementation
        protected void expandNotificationsPanel() {
            expanded++;
        }
    }

    /**
     * Pointer `i` sits at x = 100 + 100·i (100 and 200 for two fingers). Pointer 0 is at `y0` and
     * the others at `y1`. The trailing `obtain` arguments set meta and button state to 0, both
     * precisions to 1, and device, edge flags, source and flags to 0.
     */
    private static MotionEvent event(int action, float y0, float y1, int pointers) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 + 100 * i;
            coords[i].y = i == 0 ? y0 : y1;
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Two fingers go down at fromY, move to toY together and lift. */
    private static void shove(Workspace workspace, float fromY, float toY) {
        // Pointer index 1 is packed into the action bits: `ACTION_POINTER_DOWN` (5) OR 1 << 8
        // gives 261, and likewise for the pointer-up action.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int secondUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        workspace.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, fromY, fromY, 1));
        workspace.onInterceptTouchEvent(event(secondDown, fromY, fromY, 2));
        // Both fingers reach `toY` in one move event, so the whole distance arrives in a single
        // step.
        workspace.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, toY, toY, 2));
        workspace.onInterceptTouchEvent(event(secondUp, toY, toY, 2));
        workspace.onInterceptTouchEvent(event(MotionEvent.ACTION_UP, toY, toY, 1));
    }

    @Test
    public void aTwoFingerShoveDownOpensTheNotificationPanel() {
        Workspace workspace = startLauncher().getWorkspace();
        // The shadow count is reset after the launcher has started, so only the shoves below are
        // counted.
        CountingStatusBar.expanded = 0;
        shove(workspace, 500, 100);
        assertEquals(0, CountingStatusBar.expanded);
        // 150 px down is not enough; the 300 px shove below is.
        shove(workspace, 100, 250);
        assertEquals(0, CountingStatusBar.expanded);
        shove(workspace, 100, 400);
        assertEquals(1, CountingStatusBar.expanded);
    }
}
