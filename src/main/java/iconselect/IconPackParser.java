/*
 * Reads an icon pack's metadata from its own Resources. load must run first, because parse reads
 * both the resources and the packageName it sets. parse fills componentDrawables from the app
 * filter and drawableNames from drawable.xml. Apart from the missing-asset case, any failure
 * propagates, since both methods declare throws Exception.
 */
package iconselect;

import android.content.Context;
import android.content.res.Resources;

import iconpack.IconPackManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads an icon pack: its appfilter.xml (asset, else xml resource) maps components to drawables
 * (componentDrawables); drawable.xml's item list, when the pack has one, names its drawables (drawableNames).
 */
public final class IconPackParser {
    public Resources resources;
    public String packageName;
    public ArrayList drawableNames;
    public HashMap componentDrawables;

    public void load(Context context, String packageName) throws Exception {
        this.packageName = packageName;
        this.resources = context.getPackageManager().getResourcesForApplication(packageName);
    }

    public void parse() throws Exception {
        componentDrawables = new HashMap();
        Map<String, List<String>> filter;
        try (InputStream in = resources.getAssets().open("appfilter.xml")) {
            filter = IconPackManager.Companion.readAppFilter(in);
        } catch (java.io.FileNotFoundException noAsset) {
            try (android.content.res.XmlResourceParser xml =
                    resources.getXml(resources.getIdentifier("appfilter", "xml", packageName))) {
                filter = IconPackManager.Companion.readAppFilter(xml);
            }
        }
        for (Map.Entry<String, List<String>> e : filter.entrySet()) {
            // Components with an empty drawable list are skipped. Otherwise only the first
            // drawable is kept, so ["a", "b"] stores "a".
            if (!e.getValue().isEmpty()) {
                componentDrawables.put(e.getKey(), e.getValue().get(0));
            }
        }
        drawableNames = new ArrayList();
        int id = resources.getIdentifier("drawable", "xml", packageName);
        // getIdentifier returns 0 when the pack has no drawable.xml, and drawableNames then stays
        // empty.
        if (id > 0) {
            android.content.res.XmlResourceParser xml = resources.getXml(id);
            try {
                // Walks every pull event from the current one up to END_DOCUMENT, keeping category
                // titles and items in document order.
                for (int t = xml.getEventType(); t != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; t = xml.next()) {
                    if (t == org.xmlpull.v1.XmlPullParser.START_TAG) {
                        if ("category".equals(xml.getName()) && xml.getAttributeValue(null, "title") != null) {
                            drawableNames.add("<>" + xml.getAttributeValue(null, "title"));
                        } else if ("item".equals(xml.getName()) && xml.getAttributeValue(null, "drawable") != null) {
                            drawableNames.add(xml.getAttributeValue(null, "drawable"));
                        }
                    }
                }
            } finally {
                // Closes the parser even when the walk throws.
                xml.close();
            }
        }
    }
}
