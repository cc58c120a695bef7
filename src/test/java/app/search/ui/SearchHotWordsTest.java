package app.search.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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

/** WS19: the launcher's search opens the search screen, which shows the hot words the server answers. */
@RunWith(RobolectricTestRunner.class)
public class SearchHotWordsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void searchShowsTheServedHotWords() throws Exception {
        File root = folder.newFolder();
        new File(root, "hot").mkdirs();
        Files.write(new File(root, "hot/gethotword.php").toPath(),
                "[{\"title\":\"red fox\"},{\"title\":\"maps\"}]".getBytes(StandardCharsets.UTF_8));
        FileServer server = new FileServer(root, 0);
        System.setProperty(ServerAddress.SETTING, server.address());
        try {
            Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
            launcher.onSearchRequested();
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
            for (int i = 0; i < 100 && search.binding.hotWordContainer.getChildCount() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, search.binding.hotWordContainer.getChildCount());
            assertEquals("red fox", ((TextView) search.binding.hotWordContainer.getChildAt(0)).getText().toString());
        } finally {
            server.stop();
            System.clearProperty(ServerAddress.SETTING);
        }
    }
}
