/*
 * Holds a static map from layout keys of the form "layout/<name>_0" to integer ids, filled once
 * when the class loads. The initial capacity of 25 matches the pairs listed: twelve lines of two
 * pairs each, plus one more.
 */
package bindinglookup;

import java.util.HashMap;

public abstract class LayoutIdLookup {
    public static final HashMap ids = new HashMap(25);

    static {
        // Each line gives two pairs, with each id written just before its key. The keys run in
        // alphabetical order of layout name, and the ids rise with them.
        com.google.common.base.a_2.s(2131558660, ids, "layout/detail_title_bar_layout_0", 2131558818, "layout/icon_shape_item_0");
        com.google.common.base.a_2.s(2131558849, ids, "layout/layout_wallpaper_new_detail_activity_0", 2131558850, "layout/layout_wp_detail_fragment_0");
        com.google.common.base.a_2.s(2131558851, ids, "layout/layout_wp_preview_item_0", 2131558912, "layout/live_wallpaper_tab_activity_0");
        com.google.common.base.a_2.s(2131558943, ids, "layout/mine_tab_activity_0", 2131559040, "layout/play_wallpaper_activity_0");
        com.google.common.base.a_2.s(2131559161, ids, "layout/set_wallpaper_activity_0", 2131559185, "layout/simple_store_layout_0");
        com.google.common.base.a_2.s(2131559221, ids, "layout/theme_detail_layout_0", 2131559226, "layout/theme_feed_view_0");
        com.google.common.base.a_2.s(2131559232, ids, "layout/theme_latest_view_item_0", 2131559233, "layout/theme_lib_search_layout_0");
        com.google.common.base.a_2.s(2131559237, ids, "layout/theme_more_item_0", 2131559239, "layout/theme_pre_item_0");
        com.google.common.base.a_2.s(2131559243, ids, "layout/theme_preview_config_layout_0", 2131559245, "layout/theme_preview_item_0");
        com.google.common.base.a_2.s(2131559246, ids, "layout/theme_preview_layout_0", 2131559253, "layout/theme_tab_activity_0");
        com.google.common.base.a_2.s(2131559279, ids, "layout/wallpaper_category_view_0", 2131559285, "layout/wallpaper_each_category_activity_0");
        com.google.common.base.a_2.s(2131559287, ids, "layout/wallpaper_feed_item_view_0", 2131559294, "layout/wallpaper_latest_view_list_0");
        // The twenty-fifth key has no partner, so it is put directly with its id.
        ids.put("layout/wallpaper_preview_bottom_bar_layout_0", 2131559306);
    }
}
