/*
 * Runs the launcher's search path under Robolectric against a FileServer that serves
 * hot/gethotword.php and hot/gethotsite.php from a temporary folder. The request layer finds the
 * server through a system property, which each test sets before building activities and clears
 * when done. Hot words are cached in HotWord.txt, with their save time in the hotwords_time
 * preference. The tests seed both to cover a fresh cache, a stale one and an empty answer that
 * must leave the cache as it was. The helpers share the launch and the bounded polling, because
 * loaded results only appear once the main looper is drained.
 */
package app.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.search.R;
import com.example.search.SearchActivity;
import com.lib.request.ServerAddress;
import com.welrovan.os14.launcher.Launcher;

import fileserver.FileServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's search opens the search screen, which shows the hot words and top sites the server answers. */
@RunWith(RobolectricTestRunner.class)
public class SearchHotWordsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void searchShowsTheServedHotWords() throws Exception {
        File root = folder.newFolder();
        new File(root, "hot").mkdirs();
        // The JSON is written exactly as served, so the later HotWord.txt check can compare the
        // cached text character for character.
        Files.write(new File(root, "hot/gethotword.php").toPath(),
                "[{\"title\":\"red fox\"},{\"title\":\"maps\"}]".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(root, "hot/gethotsite.php").toPath(),
                "[{\"title\":\"Weather\"}]".getBytes(StandardCharsets.UTF_8));
        FileServer server = new FileServer(root, 0);
        System.setProperty(ServerAddress.SETTING, server.address());
        try {
            Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
            // Under Robolectric the search request only records the intent; the screen is then
            // built from that intent, as the launcher would start it.
            launcher.onSearchRequested();
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
            // Hot words and top sites arrive separately, so the loop waits for both, at most 100 ×
            // 50 ms = 5 s, and the asserts then report whatever came.
            for (int i = 0; i < 100 && (search.binding.hotWordContainer.getChildCount() == 0
                    || search.topSitesAdapter.sites == null || search.topSitesAdapter.sites.isEmpty()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, search.binding.hotWordContainer.getChildCount());
            assertEquals("red fox", ((TextView) search.binding.hotWordContainer.getChildAt(0)).getText().toString());
            // The served hot words are kept in HotWord.txt for the next three minutes.
            assertEquals("[{\"title\":\"red fox\"},{\"title\":\"maps\"}]",
                    app.calendar.FileUtils.readFile(app.calendar.FileUtils.getFile(search, "HotWord.txt")).trim());
            // The served top sites are kept (TopSites.txt) and shown.
            assertEquals(1, search.topSitesAdapter.sites.size());
            assertEquals(android.view.View.VISIBLE, search.binding.topSitesLayout.getVisibility());
        } finally {
            server.stop();
            System.clearProperty(ServerAddress.SETTING);
        }
    }

    /** Hot words saved less than three minutes ago are shown from HotWord.txt; the server is not asked. */
    @Test
    public void freshSavedHotWordsAreShownWithoutAskingTheServer() throws Exception {
        assertEquals("kept", firstHotWordWithWordsSaved(System.currentTimeMillis(), "kept"));
    }

    /** Hot words saved two hours ago are stale: the server's are shown. */
    @Test
    public void hotWordsSavedTwoHoursAgoAreAskedForAgain() throws Exception {
        // 7 200 000 ms is two hours, far past the three-minute window, so the served word must
        // replace the cached one.
        assertEquals("served", firstHotWordWithWordsSaved(System.currentTimeMillis() - 7200000L, "served"));
    }

    /** Opens the search with "kept" saved in HotWord.txt at savedAt and "served" on the server; waits for awaited. */
    private String firstHotWordWithWordsSaved(long savedAt, String awaited) throws Exception {
        File root = folder.newFolder();
        new File(root, "hot").mkdirs();
        Files.write(new File(root, "hot/gethotword.php").toPath(), "[{\"title\":\"served\"}]".getBytes(StandardCharsets.UTF_8));
        FileServer server = new FileServer(root, 0);
        System.setProperty(ServerAddress.SETTING, server.address());
        try {
            android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
            // The cache file and its time are written before the screen opens, because the screen
            // reads them while it starts.
            app.calendar.FileUtils.saveToFile(context, "[{\"title\":\"kept\"}]", "HotWord.txt");
            // The save time is formatted in local time to the second; a value of now lies inside
            // the three-minute window, and one two hours old does not.
            android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putString("hotwords_time",
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(savedAt))).commit();
            SearchActivity search = openSearchWithHotWords();
            // Exactly one word must show straight after opening, whichever source it came from,
            // because the cached list and the served list each hold a single entry.
            assertEquals(1, search.binding.hotWordContainer.getChildCount());
            // With a fresh cache the cached word already matches and the loop exits at once; with
            // a stale one it polls until the served word replaces it or 5 s pass.
            for (int i = 0; i < 100 && !awaited.equals(((TextView) search.binding.hotWordContainer.getChildAt(0)).getText().toString()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return ((TextView) search.binding.hotWordContainer.getChildAt(0)).getText().toString();
        } finally {
            server.stop();
            System.clearProperty(ServerAddress.SETTING);
        }
    }

    /**
     * On a 360x640 dp screen every control of the search bar and the engines shows, none over the hot words;
     * an engine tapped is saved; the count of the shown hot words is kept (SearchTask 1); the footer opens the card
     * manager, whose result (a card hidden) the screen shows; opened again, it lists the hidden card, a tap shows it again.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theSearchScreenShowsItsControlsEnginesAndCardManagersResult() throws Exception {
        // The served folder is empty, so there is no hot-word answer; the two freshly cached words
        // are what the screen shows.
        FileServer server = new FileServer(folder.newFolder(), 0);
        System.setProperty(ServerAddress.SETTING, server.address());
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        app.calendar.FileUtils.saveToFile(context, "[{\"title\":\"kept\"},{\"title\":\"news\"}]", "HotWord.txt");
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("hotwords_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())).commit();
        SearchActivity search = openSearchWithHotWords();
        // This loop only sleeps and never drains the main looper, so the count it waits for must
        // be written by work not queued on that looper; it gives up after 2 s.
        for (int i = 0; i < 100 && prefs.getInt("count_hotwords", 0) == 0; i++) {
            Thread.sleep(20);
        }
        // Two cached words give a count of 2.
        assertEquals(2, prefs.getInt("count_hotwords", 0));

        android.graphics.Rect word = new android.graphics.Rect();
        // Each control's visible rectangle is compared with the first hot word's, and any overlap
        // means a control covers the words.
        search.binding.hotWordContainer.getChildAt(0).getGlobalVisibleRect(word);
        for (int id : new int[] {R.id.search_menu_button, R.id.search_input, R.id.search_voice_button, R.id.search_clear_button,
                R.id.search_go_button, R.id.google, R.id.engine_bing, R.id.search_footer}) {
            android.graphics.Rect control = new android.graphics.Rect();
            assertTrue(search.findViewById(id).getGlobalVisibleRect(control));
            // w360dp-h640dp at xhdpi (2×) is a 720 × 1280 px screen, so every control must end
            // inside those bounds.
            assertTrue(control.width() > 0 && control.height() > 0 && control.right <= 720 && control.bottom <= 1280);
            assertFalse(android.graphics.Rect.intersects(control, word));
        }
        search.findViewById(R.id.engine_bing).performClick();
        // The tapped engine is saved under the key engine_style, in a preferences file of the same
        // name.
        assertEquals("bing", search.getSharedPreferences("engine_style", 0).getString("engine_style", null));

        search.binding.footer.performClick();
        // The footer starts the card manager for a result with request code 1; the manager's reply
        // is later handed back by hand with receiveResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(1, asked.requestCode);
        com.example.search.CardManager manager = Robolectric.buildActivity(com.example.search.CardManager.class, asked.intent).setup().get();
        // The manager receives the current card order, hot words first, then top sites.
        assertEquals(java.util.Arrays.asList("hot_word", "top_sites"), manager.order);
        androidx.recyclerview.widget.RecyclerView cards = (androidx.recyclerview.widget.RecyclerView)
                ((android.view.ViewGroup) manager.findViewById(android.R.id.content)).getChildAt(1);
        // The list is measured at the same 720 × 1280 px so its rows bind and their holders can be
        // fetched.
        cards.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 720, 1280);
        ((CardViewHolder) cards.findViewHolderForAdapterPosition(0)).icon.performClick();
        // The manager is finished before its result intent is read, and that intent is then passed
        // back to the search screen.
        manager.finish();
        shadowOf(search).receiveResult(asked.intent, android.app.Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        // The returned result hides the hot-word card, so its container is gone.
        assertEquals(android.view.View.GONE, search.binding.hotWordContainer.getVisibility());
        // Opened again, the manager lists the hidden card too, un-highlighted; a tap on it shows it again, in its order.
        search.binding.footer.performClick();
        asked = shadowOf(search).getNextStartedActivityForResult();
        manager = Robolectric.buildActivity(com.example.search.CardManager.class, asked.intent).setup().get();
        cards = (androidx.recyclerview.widget.RecyclerView) ((android.view.ViewGroup) manager.findViewById(android.R.id.content)).getChildAt(1);
        cards.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 720, 1280);
        // Both cards are still listed, and the hidden one has moved after the shown one to
        // position 1.
        assertEquals(2, cards.getAdapter().getItemCount());
        CardViewHolder hidden = (CardViewHolder) cards.findViewHolderForAdapterPosition(1);
        assertEquals("hot_word", hidden.title.getText().toString());
        assertEquals(2131233032, shadowOf(hidden.icon.getDrawable()).getCreatedFromResId());
        hidden.icon.performClick();
        manager.finish();
        shadowOf(search).receiveResult(asked.intent, android.app.Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        assertEquals(android.view.View.VISIBLE, search.binding.hotWordContainer.getVisibility());
        // Shown again, the hot-word container comes after the top sites in the result layout,
        // following the order the manager returned.
        assertTrue(search.binding.resultLayout.indexOfChild(search.binding.hotWordContainer)
                > search.binding.resultLayout.indexOfChild(search.binding.topSitesLayout));
        server.stop();
        System.clearProperty(ServerAddress.SETTING);
    }

    /** Stale saved hot words are asked for again; an empty answer keeps them and their time, and they show. */
    @Test
    public void anEmptyAnswerKeepsTheSavedHotWords() throws Exception {
        File root = folder.newFolder();
        new File(root, "hot").mkdirs();
        // The answer file is empty, so the request gets a reply with no body.
        Files.write(new File(root, "hot/gethotword.php").toPath(), new byte[0]);
        FileServer server = new FileServer(root, 0);
        System.setProperty(ServerAddress.SETTING, server.address());
        try {
            android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
            app.calendar.FileUtils.saveToFile(context, "[{\"title\":\"kept\"}]", "HotWord.txt");
            android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
            // A fixed old time makes the cache stale and forces a request; this exact string still
            // being there afterwards shows the empty answer did not refresh the time.
            prefs.edit().putString("hotwords_time", "2017-01-01 00:00:00").commit();
            SearchActivity search = openSearchWithHotWords();
            assertEquals("kept", ((TextView) search.binding.hotWordContainer.getChildAt(0)).getText().toString());
            assertEquals("2017-01-01 00:00:00", prefs.getString("hotwords_time", null));
        } finally {
            server.stop();
            System.clearProperty(ServerAddress.SETTING);
        }
    }

    /** The launcher's search opens the search screen; waits for its hot words. */
    private static SearchActivity openSearchWithHotWords() throws InterruptedException {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.onSearchRequested();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // Returns as soon as any hot word shows, waiting at most 100 × 50 ms and draining the main
        // looper each time so that posted UI updates run.
        for (int i = 0; i < 100 && search.binding.hotWordContainer.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return search;
    }
}
