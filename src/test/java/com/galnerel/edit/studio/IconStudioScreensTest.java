/*
 * Checks two loaders without starting any screen: IconPackViewModel building the pack list from
 * the built-in packs and saved folders, and IconPackManager parsing appfilter.xml and looking
 * drawables up by name. The list test writes folders first, then polls getPacks while idling the
 * main looper.
 */
package com.galnerel.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.galnerel.edit.studio.bean.IconConfig;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import iconpack.IconPackManager;
import viewmodels.IconPackViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The icon studio's pack list (what the list screen shows) and its built-in icon map. */
@RunWith(RobolectricTestRunner.class)
public class IconStudioScreensTest {
    /**
     * Robolectric's application, whose external files dir holds the icon_studio/configs folders
     * written here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A null json writes the folder with no configs.json, which must then be left out of the list.
     */
    private void savePack(String name, String json) throws Exception {
        File dir = new File(app.getExternalFilesDir(null), "icon_studio/configs/" + name);
        assertTrue(dir.mkdirs());
        if (json != null) {
            Files.write(new File(dir, "configs.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void packListHoldsTheSavedPacksNamedByTheirFolders() throws Exception {
        // The JSON title "old name" differs from the folder name, and the list is expected to show
        // "Blue", the folder name.
        savePack("Blue", "{\"title\":\"old name\",\"iconPack\":\"pixel\"}");
        savePack("temp", "{\"title\":\"backup\"}");
        savePack("Empty", null);

        IconPackViewModel model = new IconPackViewModel(app);
        model.loadIconPacks();
        List<IconConfig> packs = null;
        // Waits up to 100 rounds (about 2 s) for at least four packs: three built-ins and "Blue".
        for (int i = 0; i < 100 && (packs == null || packs.size() < 4); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            packs = model.getPacks().getValue();
        }
        List<String> titles = new ArrayList<>();
        for (IconConfig c : packs) titles.add(c.getTitle());
        // the built-in packs (assets) come first; the save backup ("temp") and a folder without
        // configs.json are not packs
        assertEquals(Arrays.asList("MyIconPack 1", "MyIconPack 2", "MyIconPack 3", "Blue"), titles);
        // Fields other than the title are still read from configs.json.
        assertEquals("pixel", packs.get(3).getIconPack());
    }

    @Test
    public void appFilterMapsEachComponentToItsDrawables() throws Exception {
        String xml = "<resources>"
                + "<item component=\"ComponentInfo{com.a/com.a.Main}\" drawable=\"a_icon\"/>"
                + "<item component=\"ComponentInfo{com.a/com.a.Main}\" drawable=\"a_icon_alt\"/>"
                + "<item component=\"ComponentInfo{com.b/com.b.Start}\" drawable=\"\"/>"
                + "<calendar component=\"ComponentInfo{com.c/com.c.Cal}\" prefix=\"cal_\"/>"
                + "</resources>";
        // readAppFilter is static and reads any stream, so no pack or package is needed.
        Map<String, List<String>> map =
                IconPackManager.readAppFilter(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        // keys are what ComponentName.toString() gives, so an app's component finds its icons
        String key = new ComponentName("com.a", "com.a.Main").toString();
        // Two items for one component keep both drawables in document order.
        assertEquals(Arrays.asList("a_icon", "a_icon_alt"), map.get(key));
        // The item with an empty drawable and the calendar element add no key, leaving only
        // com.a's component.
        assertEquals(1, map.size());
    }

    @Test
    public void drawableOfAnUnknownNameIsNull() {
        IconPackManager manager = new IconPackManager(app);
        // An unknown drawable name in this app's own resources yields null rather than an
        // exception.
        assertNull(manager.loadDrawable(app.getResources(), app.getPackageName(), "no_such_icon_name", null));
        // The icon map is still empty after the failed lookup.
        assertTrue(manager.getIconMap().isEmpty());
    }
}
