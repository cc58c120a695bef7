/*
 * Builds a static table that maps the string tags carried by data-bound layout roots to the
 * integer resource ids of those layouts. The table is filled once, when the class is first
 * initialized, and is only read after that. DataBinderMapperImpl.getLayoutId looks a tag up here
 * and turns a miss into 0. Each key has the form "layout/<name>_0", plus one "layout-land/" key,
 * and each value is the R.layout constant of the same name. The class is abstract and holds
 * nothing but the table, so it cannot be instantiated directly and serves only as a holder.
 */
package com.welrovan.os14.launcher;

import java.util.HashMap;

abstract class DataBinderMapperImpl$InnerLayoutIdLookup {
    /**
     * Keys are whole tag strings, so a lookup matches only exactly and is case-sensitive. For
     * example, "layout/search_0" finds R.layout.search, but "layout/search" or "Layout/search_0"
     * gets null, which getLayoutId reports as 0. There are 52 puts for 51 distinct layouts,
     * because one layout has both a portrait and a landscape key.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(51);

    static {
        // Example: a root view tagged "layout/activity_prime_sub_section_0" resolves to
        // R.layout.activity_prime_sub_section. The key differs from the resource name only by the
        // "layout/" directory prefix and the "_0" suffix, and both must be present for the lookup
        // to hit.
        sKeys.put("layout/activity_prime_sub_section_0", Integer.valueOf(R.layout.activity_prime_sub_section));
        sKeys.put("layout/activity_prime_sub_section_all_0", Integer.valueOf(R.layout.activity_prime_sub_section_all));
        sKeys.put("layout/activity_prime_sub_section_removead_0", Integer.valueOf(R.layout.activity_prime_sub_section_removead));
        sKeys.put("layout/activity_prime_sub_section_unlock_feature_0", Integer.valueOf(R.layout.activity_prime_sub_section_unlock_feature));
        sKeys.put("layout/activity_prime_sub_section_unlock_theme_0", Integer.valueOf(R.layout.activity_prime_sub_section_unlock_theme));
        sKeys.put("layout/activity_setting_choose_0", Integer.valueOf(R.layout.activity_setting_choose));
        sKeys.put("layout/clock_free_style_text_clock_layout_0", Integer.valueOf(R.layout.clock_free_style_text_clock_layout));
        sKeys.put("layout/clock_theme_list_view_0", Integer.valueOf(R.layout.clock_theme_list_view));
        sKeys.put("layout/clock_widget_ios_0", Integer.valueOf(R.layout.clock_widget_ios));
        sKeys.put("layout/clock_widget_ios_4x2_0", Integer.valueOf(R.layout.clock_widget_ios_4x2));
        sKeys.put("layout/clock_widget_ios_4x4_0", Integer.valueOf(R.layout.clock_widget_ios_4x4));
        sKeys.put("layout/color_icon_edit_bottom_layout_0", Integer.valueOf(R.layout.color_icon_edit_bottom_layout));
        sKeys.put("layout/color_icon_edit_tab_layout_0", Integer.valueOf(R.layout.color_icon_edit_tab_layout));
        sKeys.put("layout/custom_calendar_layout_0", Integer.valueOf(R.layout.custom_calendar_layout));
        sKeys.put("layout/custom_text_clock_layout_0", Integer.valueOf(R.layout.custom_text_clock_layout));
        sKeys.put("layout/custom_widget_image_view_child_0", Integer.valueOf(R.layout.custom_widget_image_view_child));
        sKeys.put("layout/custom_widget_marquee_text_view_child_0", Integer.valueOf(R.layout.custom_widget_marquee_text_view_child));
        sKeys.put("layout/custom_widget_shape_image_view_child_0", Integer.valueOf(R.layout.custom_widget_shape_image_view_child));
        sKeys.put("layout/custom_widget_text_clock_child_0", Integer.valueOf(R.layout.custom_widget_text_clock_child));
        sKeys.put("layout/custom_widget_text_view_child_0", Integer.valueOf(R.layout.custom_widget_text_view_child));
        sKeys.put("layout/download_progress_content_dialog_0", Integer.valueOf(R.layout.download_progress_content_dialog));
        sKeys.put("layout/flip_widget_add_0", Integer.valueOf(R.layout.flip_widget_add));
        sKeys.put("layout/flip_widget_config_item_0", Integer.valueOf(R.layout.flip_widget_config_item));
        sKeys.put("layout/flip_widget_config_layout_0", Integer.valueOf(R.layout.flip_widget_config_layout));
        sKeys.put("layout/flip_widget_item_edit_layout_0", Integer.valueOf(R.layout.flip_widget_item_edit_layout));
        sKeys.put("layout/folder_expand_layout_0", Integer.valueOf(R.layout.folder_expand_layout));
        sKeys.put("layout/folder_super_config_main_layout_0", Integer.valueOf(R.layout.folder_super_config_main_layout));
        sKeys.put("layout/folder_super_config_section_background_0", Integer.valueOf(R.layout.folder_super_config_section_background));
        sKeys.put("layout/folder_super_config_section_grid_0", Integer.valueOf(R.layout.folder_super_config_section_grid));
        sKeys.put("layout/folder_super_config_section_swipe_action_0", Integer.valueOf(R.layout.folder_super_config_section_swipe_action));
        sKeys.put("layout/folder_super_config_section_title_0", Integer.valueOf(R.layout.folder_super_config_section_title));
        sKeys.put("layout/folder_super_config_tab_layout_0", Integer.valueOf(R.layout.folder_super_config_tab_layout));
        sKeys.put("layout/folder_super_config_view_pager_0", Integer.valueOf(R.layout.folder_super_config_view_pager));
        sKeys.put("layout/item_decoration_option_0", Integer.valueOf(R.layout.item_decoration_option));
        sKeys.put("layout/item_shape_option_0", Integer.valueOf(R.layout.item_shape_option));
        sKeys.put("layout/icon_pack_item_0", Integer.valueOf(R.layout.icon_pack_item));
        sKeys.put("layout/lib_clock_widget_layout_0", Integer.valueOf(R.layout.lib_clock_widget_layout));
        sKeys.put("layout/prime_guide_activity_0", Integer.valueOf(R.layout.prime_guide_activity));
        sKeys.put("layout/prime_guide_dialog_layout_0", Integer.valueOf(R.layout.prime_guide_dialog_layout));
        sKeys.put("layout/search_0", Integer.valueOf(R.layout.search));
        sKeys.put("layout/search_bar_picture_layout_0", Integer.valueOf(R.layout.search_bar_picture_layout));
        sKeys.put("layout/super_folder_layout_0", Integer.valueOf(R.layout.super_folder_layout));
        sKeys.put("layout/tab_color_content_0", Integer.valueOf(R.layout.tab_color_content));
        sKeys.put("layout/tab_decoration_content_0", Integer.valueOf(R.layout.tab_decoration_content));
        sKeys.put("layout/tab_shape_content_0", Integer.valueOf(R.layout.tab_shape_content));
        sKeys.put("layout/theme_icon_shape_layout_0", Integer.valueOf(R.layout.theme_icon_shape_layout));
        // The landscape key maps to the same resource id as the portrait key just above, because
        // both resource directories share one R.layout constant. The id alone cannot tell the two
        // variants apart; only the tag does, and getDataBinder uses it later to pick the portrait
        // or the landscape binding class.
        sKeys.put("layout-land/theme_icon_shape_layout_0", Integer.valueOf(R.layout.theme_icon_shape_layout));
        sKeys.put("layout/theme_select_item_layout_0", Integer.valueOf(R.layout.theme_select_item_layout));
        sKeys.put("layout/theme_select_layout_0", Integer.valueOf(R.layout.theme_select_layout));
        sKeys.put("layout/wallpaper_select_item_layout_0", Integer.valueOf(R.layout.wallpaper_select_item_layout));
        sKeys.put("layout/wallpaper_select_layout_0", Integer.valueOf(R.layout.wallpaper_select_layout));
        sKeys.put("layout/widget_themes_item_layout_0", Integer.valueOf(R.layout.widget_themes_item_layout));
    }
}
