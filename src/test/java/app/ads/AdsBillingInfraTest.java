package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrovan.os14.launcher.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Data-binding layout lookups: each tag names the layout it is paired with. */
@RunWith(RobolectricTestRunner.class)
public class AdsBillingInfraTest {

    /** Every "layout/<name>_0" tag is paired with the id of the app's layout <name>. */
    private static void assertLookup(Map<?, ?> lookup, int expectedSize) throws Exception {
        assertEquals(expectedSize, lookup.size());
        for (Map.Entry<?, ?> e : lookup.entrySet()) {
            String tag = (String) e.getKey();
            assertTrue(tag, tag.startsWith("layout/") && tag.endsWith("_0"));
            String name = tag.substring("layout/".length(), tag.length() - 2);
            int id = R.layout.class.getField(name).getInt(null);
            assertEquals(tag, id, ((Integer) e.getValue()).intValue());
            assertEquals(name, RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        }
    }

    @Test
    public void layoutLookupsPairEachTagWithItsOwnLayout() throws Exception {
        assertLookup(LayoutMap.layouts, 2);
        assertEquals(Integer.valueOf(2131558779), LayoutMap.layouts.get("layout/gnt_ad_native_layout_0"));
        assertLookup(app.store.LayoutIdMap.layoutNames, 25);
        assertLookup(app.jalrovik.handlers.LayoutIdMap.layoutIds, 22);
        assertLookup(app.search.ui.LayoutMap.layouts, 6);
    }
}
