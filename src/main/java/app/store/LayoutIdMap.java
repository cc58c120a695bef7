package app.store;

import java.util.HashMap;

/**
 * Lookup between layout resource ids and layout path names, filled once when the class loads.
 */
public abstract class LayoutIdMap {
    public static final HashMap layoutNames = new HashMap(25);

    static {
        // Each call passes the map along with two id and name pairs. Keep every id next to its own
        // name when adding or moving entries.
        com.google.common.base.a_2.s(2131558660, layoutNames, "layout/detail_title_bar_layout_0", 2131558818, "layout/icon_shape_item_0");
        com.google.common.base.a_2.s(2131558849, layoutNames, "layout/layout_wallpaper_new_detail_activity_0", 2131558850, "layout/layout_wp_detail_fragment_0");
        com.google.common.base.a_2.s(2131558851, layoutNames, "layout/layout_wp_preview_item_0", 2131558912, "layout/live_wallpaper_tab_activity_0");
        com.google.common.base.a_2.s(2131558943, layoutNames, "layout/mine_tab_activity_0", 2131559040, "layout/play_wallpaper_activity_0");
        com.google.common.base.a_2.s(2131559161, layoutNames, "layout/set_wallpaper_activity_0", 2131559185, "layout/simple_store_layout_0");
        com.google.common.base.a_2.s(2131559221, layoutNames, "layout/theme_detail_layout_0", 2131559226, "layout/theme_feed_view_0");
        com.google.common.base.a_2.s(2131559232, layoutNames, "layout/theme_latest_view_item_0", 2131559233, "layout/theme_lib_search_layout_0");
        com.google.common.base.a_2.s(2131559237, layoutNames, "layout/theme_more_item_0", 2131559239, "layout/theme_pre_item_0");
        com.google.common.base.a_2.s(2131559243, layoutNames, "layout/theme_preview_config_layout_0", 2131559245, "layout/theme_preview_item_0");
        com.google.common.base.a_2.s(2131559246, layoutNames, "layout/theme_preview_layout_0", 2131559253, "layout/theme_tab_activity_0");
        com.google.common.base.a_2.s(2131559279, layoutNames, "layout/wallpaper_category_view_0", 2131559285, "layout/wallpaper_each_category_activity_0");
        com.google.common.base.a_2.s(2131559287, layoutNames, "layout/wallpaper_feed_item_view_0", 2131559294, "layout/wallpaper_latest_view_list_0");
        // The last entry is put directly, keyed by the layout path string with the resource id as
        // its value. The map is created with capacity 25, which equals twelve pairs plus this one.
        layoutNames.put("layout/wallpaper_preview_bottom_bar_layout_0", 2131559306);
    }
}
