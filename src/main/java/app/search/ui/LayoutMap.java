/*
 * Holds a static map sized for six entries, pairing layout tag strings with layout ids.
 */
package app.search.ui;

import java.util.HashMap;

public abstract class LayoutMap {
   public static final HashMap<String, Integer> layouts = new HashMap(6);

   static {
      // Each call gets the map and two id-and-tag pairs, with each id placed before its tag name.
      com.google.common.base.a_2.s(2131558550, layouts, "layout/card_manager_0", 2131558796, "layout/hot_word_0");
      com.google.common.base.a_2.s(2131559129, layouts, "layout/recent_apps_0", 2131559142, "layout/search_0");
      com.google.common.base.a_2.s(2131559210, layouts, "layout/taboola_news_layout_0", 2131559268, "layout/top_sites_0");
   }
}
