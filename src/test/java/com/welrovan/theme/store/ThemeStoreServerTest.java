/*
 * Checks that the theme store's category tab follows a config served over HTTP from a temporary
 * folder, switches stores through a shared preference, and keeps the last loaded config once the
 * server stops. Setup writes theme_config.json files under theme/<store>/, starts a FileServer on
 * that folder, puts its address in the ServerAddress.SETTING system property and refreshes
 * ThemeConfigService. Teardown clears the property and stops the server. openStore builds the tab
 * host on its THEME tab and reads the category view through ThemeStore2Test.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.lib.request.ServerAddress;
import com.welrovan.theme.store.config.ThemeConfigService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import fileserver.FileServer;

/** The store's config comes from the store server (the file server stand-in on this machine). */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FileServer server;

    /**
     * Each store name maps to one served path, theme/<store>/theme_config.json; mkdirs creates the
     * store folder, which does not exist before the first write.
     */
    private void serve(String store, String json) throws Exception {
        File file = new File(folder.getRoot(), "theme/" + store + "/theme_config.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Builds one theme with a single category and an empty tag list; name and category are pasted
     * into the JSON unescaped, so they must not contain quotes.
     */
    private static String theme(String name, String category) {
        return "{\"theme_name\":\"" + name + "\",\"category_name\":[\"" + category + "\"],\"tag_category\":[]}";
    }

    @Before
    public void startServer() throws Exception {
        serve("Themes", "{\"themes\":[" + theme("Neon", "Latest") + "," + theme("Moss", "Nature") + "]}");
        serve("Themes2", "{\"themes\":[" + theme("Sand", "Desert") + "]}");
        // The server's real address is read back with address() rather than built from the 0
        // passed here.
        server = new FileServer(folder.getRoot(), 0);
        System.setProperty(ServerAddress.SETTING, server.address());
        // The config service is one object per process: another test may have loaded a config.
        ThemeConfigService.refresh(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        // The property is cleared so a later test does not pick up this test's server address.
        System.clearProperty(ServerAddress.SETTING);
        server.stop();
    }

    private ThemeCategoryView openStore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKStoreTabHostActivity.class);
        intent.putExtra(KKStoreTabHostActivity.EXTRA_TAB, "THEME");
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        return ThemeStore2Test.categories(store);
    }

    @Test
    public void storeShowsTheChosenStoresConfigAndKeepsTheLastOneWhenTheServerIsGone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The default store, Themes, serves Neon in Latest and Moss in Nature, so the category
        // names are Latest then Nature.
        assertEquals(Arrays.asList("Latest", "Nature"), openStore().names);

        // commit writes synchronously, so the refresh on the next line already sees Themes2 as the
        // chosen store.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme_test_theme_name", "Themes2").commit();
        ThemeConfigService.refresh(context);
        assertEquals(Arrays.asList("Desert"), openStore().names);

        // Once the server is stopped the refresh cannot fetch, yet Desert is still listed: the
        // config last loaded from Themes2 is kept.
        server.stop();
        ThemeConfigService.refresh(context);
        assertEquals(Arrays.asList("Desert"), openStore().names);
    }
}
