/*
 * Covers moving between workspace pages: the page-indicator dots, the overview's left and right
 * arrows, and the overview's voice and search buttons. Two page rows are inserted straight into
 * the WorkspaceScreens provider before the start, so the workspace builds its pages from storage.
 * tap() clicks a view and runs the main looper for SCALE_ANIMATION_DELAYED plus 100 ms, so that
 * delayed actions and page scrolls have finished when the assertions run.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The overview's page arrows (LauncherVoiceClickListener 0 and 1, then DragViewTask 6 and 7) move between the pages. */
@RunWith(RobolectricTestRunner.class)
public class OverviewPageArrowsTest {

    private static void tap(Launcher launcher, int id) {
        launcher.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Launcher.SCALE_ANIMATION_DELAYED + 100));
    }

    /** Two stored pages, and the launcher started on them. */
    private static Launcher startOnTwoPages() {
        Context context = RuntimeEnvironment.getApplication();
        // Ids and ranks 0 and 1 are inserted. Rank sets the page order, so the page index equals
        // the rank.
        for (int rank = 0; rank < 2; rank++) {
            ContentValues screen = new ContentValues();
            screen.put(LauncherSettings.WorkspaceScreens._ID, rank);
            screen.put(LauncherSettings.WorkspaceScreens.SCREEN_RANK, rank);
            context.getContentResolver().insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, screen);
        }
        return startLauncher();
    }

    /** A tap on a page's dot (Folder$2 8) shows that page and marks its dot. */
    @Test
    public void aTapOnAPageDotShowsItsPage() {
        Launcher launcher = startOnTwoPages();
        // The indicator has one child dot per page, in page order.
        android.view.ViewGroup dots = launcher.findViewById(R.id.page_indicator);
        dots.getChildAt(1).performClick();
        // One second lets the scroll to page 1 settle before the current page is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, launcher.getWorkspace().getCurrentPage());
        assertEquals(true, dots.getChildAt(1).isSelected());
    }

    @Test
    public void theArrowsShowThePageOnTheRightThenOnTheLeftAndStopAtTheEnds() {
        Launcher launcher = startOnTwoPages();
        Workspace workspace = launcher.getWorkspace();
        // Confirms that both stored pages were loaded.
        assertEquals(2, workspace.getChildCount());
        // The long press opens the overview, where the arrow buttons are.
        workspace.getChildAt(0).performLongClick();

        tap(launcher, R.id.page_right_button);
        assertEquals(1, workspace.getCurrentPage());
        // A second right tap on the last page leaves it at 1, so the arrow stops at the end
        // instead of wrapping. The left tap then returns to 0.
        tap(launcher, R.id.page_right_button);
        assertEquals(1, workspace.getCurrentPage());
        tap(launcher, R.id.page_left_button);
        assertEquals(0, workspace.getCurrentPage());
    }

    /** The overview's voice button (LauncherVoiceClickListener 2) starts a voice search, its search button
     *  (LauncherFolderClickListener 2) the launcher's search. */
    @Test
    public void theVoiceAndSearchButtonsOpenTheirSearches() {
        StartLauncher.registerApp(RuntimeEnvironment.getApplication(), "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = startLauncher();
        // The voice and search buttons are in the overview, so it is opened first.
        launcher.getWorkspace().getChildAt(0).performLongClick();
        tap(launcher, R.id.voice_button);
        assertEquals(android.speech.RecognizerIntent.ACTION_WEB_SEARCH, shadowOf(launcher).getNextStartedActivity().getAction());
        tap(launcher, R.id.search_button);
        assertEquals(com.example.search.SearchActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
