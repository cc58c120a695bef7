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

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lib.request.PrefUtils;
import com.lib.request.ServerAddress;
import com.lib.request.services.NodeService;

import fileserver.FileServer;

import retrofit2.Retrofit;

/** Data-binding layout lookups and the remote-resource service of the ads/billing/infra area. */
@RunWith(RobolectricTestRunner.class)
public class AdsBillingInfraTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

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

    /** A setting picked on the main thread is committed on prefs_thread and read back when the screen opens again. */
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

    /** Tells what reaches a download's caller: "progress" once before the end, then "done" or "error". */
    private static final class Told implements com.lib.request.Request.DownloadCallback {
        final java.util.List<String> what = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

        @Override
        public void onSuc() {
            what.add("done");
        }

        @Override
        public void onError() {
            what.add("error");
        }

        @Override
        public void onProgress(long curr, long all) {
            if (what.isEmpty()) what.add("progress");
        }

        java.util.List<String> waitForEnd() throws InterruptedException {
            for (int i = 0; i < 200 && !what.contains("done") && !what.contains("error"); i++) {
                Thread.sleep(50);
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
            return what;
        }
    }

    /** A pack not on the server is reported as failed and may be asked for again: then it is fetched into res/,
     *  unzipped, and each waiting caller hears progress, then done. */
    @Test
    public void aPackIsFetchedIntoResAfterAFailedTry() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        java.io.File root = folder.newFolder();
        FileServer server = new FileServer(root, 0);
        System.setProperty(ServerAddress.SETTING, server.address());
        try {
            String url = "https://files.example/res/neon.zip";
            java.io.File pack = PrefUtils.getResFile(context, "new_color_widget_res", "neon");
            Told failed = new Told();
            com.lib.request.Request.Companion.downloadResource(context, url, pack, failed);
            assertEquals(java.util.Arrays.asList("error"), failed.waitForEnd());

            new java.io.File(root, "res").mkdirs();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(
                    new java.io.FileOutputStream(new java.io.File(root, "res/neon.zip")))) {
                zip.putNextEntry(new java.util.zip.ZipEntry("widget.json"));
                zip.write("{}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            Told first = new Told();
            Told second = new Told();
            com.lib.request.Request.Companion.downloadResource(context, url, pack, first);
            com.lib.request.Request.Companion.downloadResource(context, url, pack, second);
            assertEquals(java.util.Arrays.asList("progress", "done"), first.waitForEnd());
            // the second caller shares the download, or, if it ended first, finds the pack there
            assertTrue(second.waitForEnd().contains("done"));
            assertTrue(new java.io.File(pack, "widget.json").isFile());
        } finally {
            server.stop();
            System.clearProperty(ServerAddress.SETTING);
        }
    }

    /** A purchase signed with the key that test code gives counts as paid: "remove ads" sets is_remove_ad, "prime all"
     *  grants prime, each with the one "unlocked" toast; a purchase of a wrong signature unlocks nothing. */
    @Test
    public void signedPurchasesUnlockWithOneToastEach() throws Exception {
        java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        java.security.KeyPair keys = generator.generateKeyPair();
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        app.billing.BillingManager manager = new app.billing.BillingManager(activity, new app.billing.PurchasesListener() {
            @Override
            public void onBillingClientSetupFinished() {
            }

            @Override
            public void onPurchasesUpdated(java.util.List purchases) {
            }
        });
        manager.showToast = true;
        com.bumptech.glide.f.purchaseKey = android.util.Base64.encodeToString(keys.getPublic().getEncoded(), 0);
        try {
            for (String sku : new String[] {"os14_prime_remove_ad", "os14_prime_all", "bad_signature"}) {
                String json = "{\"productId\":\"" + sku + "\",\"purchaseState\":1}";
                java.security.Signature signer = java.security.Signature.getInstance("SHA1withRSA");
                signer.initSign(keys.getPrivate());
                signer.update(json.replace("bad_signature", "os14_prime_all").getBytes());
                org.robolectric.shadows.ShadowToast.reset();
                app.billing.BillingManager.onPurchasesResult(manager, new com.android.billingclient.api.BillingResult(0, ""),
                        java.util.Arrays.asList(new com.android.billingclient.api.Purchase(json,
                                android.util.Base64.encodeToString(signer.sign(), 0))));
                assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
                assertEquals(activity.getString(sku.equals("bad_signature") ? com.welrovan.os14.launcher.R.string.prime_no_purchase_found
                        : com.welrovan.os14.launcher.R.string.prime_already_unlocked), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        } finally {
            com.bumptech.glide.f.purchaseKey = null;
        }
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_remove_ad", false));
        assertTrue(com.welrovan.os14.launcher.util.UIUtil.isPrimeUser(activity));
    }

    /** The ad config: the first of vo, ads_v3, ads_v2, ads that is given counts; AdMob ids get "/" for "_"; banners
     *  go; with ad_priority_source fb_admob the fb and AdMob units alternate, fb first, the others last. */
    @Test
    public void adConfigTakesTheFirstListGivenAndInterleavesItsSources() throws Exception {
        String unit = "{\"ad_place\":\"setting\",\"ad_source\":\"%s\",\"ad_type\":\"%s\",\"ad_pid\":\"%s\"}";
        String list = "[" + String.format(unit, "zmob", "native", "3") + "," + String.format(unit, "admob", "interstitial", "a_1")
                + "," + String.format(unit, "admob", "banner", "b_1") + "," + String.format(unit, "admob", "reward_interstitial", "a_2")
                + "," + String.format(unit, "fb", "interstitial", "f1") + "]";
        synchronized (adconfig.AdUtils.configLock) {
            adconfig.AdUtils.configJson = new org.json.JSONObject().put("ad_priority_source", "fb_admob").put("ads_v3", list)
                    .put("ads", "[" + String.format(unit, "admob", "interstitial", "old") + "]").toString();
        }
        AdManager manager = new AdManager();
        try {
            manager.loadAdConfig(RuntimeEnvironment.getApplication());
        } finally {
            adconfig.AdUtils.configJson = null;
        }
        java.util.List<String> pids = new java.util.ArrayList<>();
        for (BaseAd ad : manager.adList) pids.add(ad.pid);
        assertEquals(java.util.Arrays.asList("f1", "a/1", "a/2", "3"), pids);
        assertEquals(4, manager.adsByPlace.get("setting").size());
    }

    /** An in-house (zmob) unit opens the recommendation screen with its app, a screen the manifest declares. */
    @Test
    public void anInHouseAdOpensTheDeclaredRecommendationScreen() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RecommendUnit unit = new RecommendUnit();
        unit.source = "zmob";
        adconfig.AdRecommendItem item = new adconfig.AdRecommendItem();
        item.packageName = "com.example.game";
        unit.items = new java.util.ArrayList<>(java.util.Collections.singletonList(item));
        unit.count = 1;
        new AdManager().showAd(unit, activity, new android.widget.FrameLayout(activity));
        android.content.Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(item, started.getSerializableExtra("extra_data"));
        assertEquals(com.da.config.activity.AppRecommendActivity.class.getName(),
                activity.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    /** On a new day the ad manager clears the day before's counters (staged, then committed on prefs_thread) and
     *  stamps the day; the show limit comes from damixgg_pref. */
    @Test
    public void aNewDayClearsTheAdCounters() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR);
        android.content.SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", 0);
        prefs.edit().putInt("upload_current_day", today == 1 ? 365 : today - 1).putInt("daily_show_ad", 5)
                .putInt("daily_click_ad", 2).putInt("ad_show_max", 7).commit();
        app.prefs.SharedPrefsManager.instance = null;
        boolean started = AdManager.initialized;
        try {
            new AdManager(context);
        } finally {
            AdManager.initialized = started;
        }
        org.robolectric.Shadows.shadowOf(((android.os.Handler) app.prefs.SharedPrefsManager.getInstance(context).handler)
                .getLooper()).idle();
        assertEquals(today, prefs.getInt("upload_current_day", 0));
        assertTrue(!prefs.contains("daily_show_ad") && !prefs.contains("daily_click_ad"));
        assertEquals(7, AdManager.adShowMax);
    }

    /** An ad counts as ready from its fill for one hour: never filled, or filled more than an hour ago, it is not
     *  offered (the manager asks for a new one instead). */
    @Test
    public void aFilledAdIsOfferedForOneHour() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        FbAd unit = new FbAd();
        unit.placement = "setting";
        unit.type = "interstitial";
        unit.interstitialAd = new com.facebook.ads.InterstitialAd();
        AdManager manager = new AdManager();
        manager.adList.add(unit);
        assertEquals(null, manager.getInterstitialAd(context));
        unit.onAdLoaded(unit.interstitialAd);
        assertTrue(manager.getInterstitialAd(context) == unit);
        unit.loadTime = System.currentTimeMillis() - 3590000L;
        assertTrue(manager.getInterstitialAd(context) == unit);
        unit.loadTime = System.currentTimeMillis() - 3610000L;
        assertEquals(null, manager.getInterstitialAd(context));
    }

    /** The house-ad feed is asked for again when it is not kept or the last ask is 12 hours old: a kept feed under
     *  that is not asked for; otherwise the answer is kept and the ask stamped. */
    @Test
    public void theHouseAdFeedIsAskedForAfterTwelveHours() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        java.io.File root = folder.newFolder();
        new java.io.File(root, "personal").mkdirs();
        java.nio.file.Files.write(new java.io.File(root, "personal/config.php").toPath(), "[{\"packageName\":\"com.example.game\"}]".getBytes());
        FileServer server = new FileServer(root, 0);
        System.setProperty(ServerAddress.SETTING, server.address());
        android.content.SharedPreferences prefs = context.getSharedPreferences("mix_ad_pref", 0);
        java.io.File feed = app.recommend.FileUtils.recommendFile(context);
        try {
            long elevenHoursAgo = System.currentTimeMillis() - 11 * 3600000L;
            prefs.edit().putLong("last_req_times", elevenHoursAgo).commit();
            feed.getParentFile().mkdirs();
            java.nio.file.Files.write(feed.toPath(), "[]".getBytes());
            new StartupTask(context, 1).run();
            assertEquals(elevenHoursAgo, prefs.getLong("last_req_times", 0));

            feed.delete();
            long start = System.currentTimeMillis();
            new StartupTask(context, 1).run();
            assertTrue(feed.isFile());
            assertTrue(prefs.getLong("last_req_times", 0) >= start);

            start = System.currentTimeMillis();
            prefs.edit().putLong("last_req_times", start - 13 * 3600000L).commit();
            new StartupTask(context, 1).run();
            assertTrue(prefs.getLong("last_req_times", 0) >= start);
            for (int i = 0; i < 250 && app.recommend.FileUtils.recommendList.isEmpty(); i++) Thread.sleep(20);
        } finally {
            // The feed read into the process-wide list would stand for a later test's start.
            synchronized (app.recommend.FileUtils.recommendList) {
                app.recommend.FileUtils.recommendList.clear();
            }
            feed.delete();
            server.stop();
            System.clearProperty(ServerAddress.SETTING);
        }
    }

    /** The prefs manager commits at once off the main thread; on it, the commit waits for prefs_thread. flush
     *  commits what was only staged; a removal goes through prefs_thread. */
    @Test
    public void prefsCommitOnTheirThreadFromTheMainThreadAndAtOnceOffIt() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        app.prefs.SharedPrefsManager.instance = null;
        app.prefs.SharedPrefsManager prefsManager = app.prefs.SharedPrefsManager.getInstance(context);
        org.robolectric.shadows.ShadowLooper prefsThread = org.robolectric.Shadows.shadowOf(((android.os.Handler) prefsManager.handler).getLooper());
        android.content.SharedPreferences prefs = context.getSharedPreferences("rule_pref", 0);
        prefsThread.pause();
        try {
            Thread off = new Thread(() -> prefsManager.markAndPutString("rule_pref", "off", "1"));
            off.start();
            off.join();
            assertEquals("1", prefs.getString("off", null));

            prefsManager.markAndPutInt(2, "rule_pref", "on");
            assertTrue(!prefs.contains("on"));
            prefsThread.idle();
            assertEquals(2, prefs.getInt("on", 0));

            prefsManager.putString("rule_pref", "staged", "3");
            prefsThread.idle();
            assertTrue(!prefs.contains("staged"));
            prefsManager.flush();
            prefsThread.idle();
            assertEquals("3", prefs.getString("staged", null));

            prefsManager.markAndRemove("rule_pref", "on");
            assertTrue(prefs.contains("on"));
            prefsThread.idle();
            assertTrue(!prefs.contains("on") && prefs.contains("off"));
        } finally {
            prefsThread.unPause();
        }
    }

    /** The request builder: ws/wss addresses become http/https; GET and HEAD take no body, POST/PUT/PATCH/PROPPATCH/
     *  REPORT need one; a request without url is not built. */
    @Test
    public void requestBuilderMapsWebSocketsAndChecksMethodAndBody() {
        app.prefs.SharedPrefsManager builder = new app.prefs.SharedPrefsManager();
        okhttp3.RequestBody body = okhttp3.RequestBody.create(null, new byte[0]);
        try {
            builder.build();
            throw new AssertionError("built without url");
        } catch (IllegalStateException expected) {
        }
        builder.setUrl("WS://host.example/a");
        assertEquals("http://host.example/a", builder.build().request.url().toString());
        builder.setUrl("wss://host.example/b");
        assertEquals("https://host.example/b", builder.build().request.url().toString());
        assertEquals("GET", builder.build().request.method());
        for (String[] rule : new String[][] {{"GET", "body"}, {"HEAD", "body"}, {"POST", null}, {"PUT", null},
                {"PATCH", null}, {"PROPPATCH", null}, {"REPORT", null}, {"", null}}) {
            try {
                builder.setMethod(rule[0], rule[1] == null ? null : body);
                throw new AssertionError(rule[0] + " " + rule[1]);
            } catch (IllegalArgumentException expected) {
            }
        }
        builder.setMethod("POST", body);
        assertEquals("POST", builder.build().request.method());
        builder.setMethod("DELETE", null);
        assertEquals("DELETE", builder.build().request.method());
    }

    /** Collects what a config request gives its caller: kept nodes ("cached"), then the server's ("new"). */
    private static final class Nodes implements com.lib.request.Request.Callback<Object> {
        final java.util.List<String> told = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Override
        public void onResult(java.util.ArrayList<Object> nodes) {
            told.add("cached " + nodes);
        }

        @Override
        public void onUpgrade(java.util.ArrayList<Object> nodes) {
            told.add("new " + nodes);
        }

        @Override
        public void onRawResult(String temp) {
            told.add("raw");
        }

        @Override
        public void onFail(Throwable t) {
            told.add("fail");
        }

        /** Waits until the document's version is saved (after the caller heard the server's nodes). */
        java.util.List<String> waitForVersion(String name, int version) throws InterruptedException {
            for (int i = 0; i < 200 && PrefUtils.getVersion(RuntimeEnvironment.getApplication(), name) != version; i++) {
                Thread.sleep(50);
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
            return told;
        }
    }

    /** A config document is kept with its version: the next request first gives the kept nodes, then the server's
     *  newer ones, which replace the kept document and version. */
    @Test
    public void configJsonIsKeptWithItsVersion() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        java.io.File root = folder.newFolder();
        java.io.File doc = new java.io.File(root, "cfg/styles");
        doc.getParentFile().mkdirs();
        java.nio.file.Files.write(doc.toPath(), "{\"version\":\"5\",\"nodes\":[\"a\"]}".getBytes());
        FileServer server = new FileServer(root, 0);
        System.setProperty(ServerAddress.SETTING, server.address());
        try {
            Nodes first = new Nodes();
            com.lib.request.Request.Companion.newRetrofitReqData(context, "https://cdn.example/cfg/styles", "styles.json", "styles", first, String.class);
            assertEquals(java.util.Arrays.asList("new [a]"), first.waitForVersion("styles.json", 5));
            assertEquals(5, PrefUtils.getVersion(context, "styles.json"));

            java.nio.file.Files.write(doc.toPath(), "{\"version\":\"6\",\"nodes\":[\"b\"]}".getBytes());
            Nodes next = new Nodes();
            com.lib.request.Request.Companion.newRetrofitReqData(context, "https://cdn.example/cfg/styles", "styles.json", "styles", next, String.class);
            assertEquals(java.util.Arrays.asList("cached [a]", "new [b]"), next.waitForVersion("styles.json", 6));
            assertEquals(6, PrefUtils.getVersion(context, "styles.json"));
            assertEquals("{\"version\":\"6\",\"nodes\":[\"b\"]}", PrefUtils.getCache(context, "styles.json"));
        } finally {
            server.stop();
            System.clearProperty(ServerAddress.SETTING);
        }
    }
}
