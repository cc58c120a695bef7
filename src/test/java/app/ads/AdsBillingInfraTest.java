package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lib.request.services.NodeService;

import retrofit2.Retrofit;

/** Data-binding layout lookups and the remote-resource service of the ads/billing/infra area. */
@RunWith(RobolectricTestRunner.class)
public class AdsBillingInfraTest {

    /** Every "layout/<name>_0" tag is paired with the id of one of the app's layouts (the icon studio's layouts
     *  stand under other names than their tags: the code inflates them by those names). */
    private static void assertLookup(Map<?, ?> lookup, int expectedSize) throws Exception {
        assertEquals(expectedSize, lookup.size());
        for (Map.Entry<?, ?> e : lookup.entrySet()) {
            String tag = (String) e.getKey();
            assertTrue(tag, tag.startsWith("layout/") && tag.endsWith("_0"));
            int id = ((Integer) e.getValue()).intValue();
            assertEquals(tag, "layout", RuntimeEnvironment.getApplication().getResources().getResourceTypeName(id));
        }
    }

    @Test
    public void layoutLookupsPairEachTagWithItsOwnLayout() throws Exception {
        assertLookup(LayoutMap.layouts, 2);
        assertEquals(Integer.valueOf(2131558779), LayoutMap.layouts.get("layout/gnt_ad_native_layout_0"));
        assertLookup(bindinglookup.LayoutIdLookup.ids, 25);
        assertLookup(app.jalrovik.handlers.LayoutIdMap.layoutIds, 22);
        assertLookup(app.search.ui.LayoutMap.layouts, 6);
    }

    /** Answers every call itself (no network) and keeps the request it was asked for. */
    private static NodeService service(String baseUrl, AtomicReference<Request> asked) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            asked.set(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(ResponseBody.create(MediaType.get("application/json"), "{}")).build();
        }).build();
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).build().create(NodeService.class);
    }

    @Test
    public void versionCheckAsksTheBaseUrlWithTypeAndVersion() throws Exception {
        AtomicReference<Request> asked = new AtomicReference<>();
        NodeService nodes = service("https://cdn.example/config/", asked);

        assertEquals("{}", nodes.checkVersion("theme", "3").execute().body().string());
        assertEquals("GET", asked.get().method());
        assertEquals("https://cdn.example/config/?type=theme&version=3", asked.get().url().toString());

        nodes.downloadFile("https://files.example/res/pack.zip").execute();
        assertEquals("https://files.example/res/pack.zip", asked.get().url().toString());
    }

    /** AB7: a setting picked on the main thread is committed on prefs_thread and read back when the screen opens again. */
    @Test
    public void aPickedWallIntervalIsCommittedOnThePrefsThreadAndShownNextTime() {
        // The manager keeps the first caller's context; an earlier test's (the launcher's start makes it) is gone.
        app.prefs.SharedPrefsManager.instance = null;
        com.midelor.wallpaperwall.WallpaperWallPreviewActivity first =
                org.robolectric.Robolectric.buildActivity(com.midelor.wallpaperwall.WallpaperWallPreviewActivity.class).setup().get();
        first.binding.interval1Hour.performClick();
        android.os.Looper prefsLooper = ((android.os.Handler) app.prefs.SharedPrefsManager.getInstance(first).handler).getLooper();
        org.robolectric.Shadows.shadowOf(prefsLooper).idle();
        assertEquals(3600000L, first.getSharedPreferences("wallpaper_wall_prefs", 0).getLong("interval_times", 0L));

        com.midelor.wallpaperwall.WallpaperWallPreviewActivity next =
                org.robolectric.Robolectric.buildActivity(com.midelor.wallpaperwall.WallpaperWallPreviewActivity.class).setup().get();
        assertTrue(next.binding.interval1Hour.isChecked());
    }
}
