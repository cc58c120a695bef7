/*
 * Builds a static HashMap once, at class load, around layout tag strings of the form
 * layout/name_0. Eleven calls each pass two integer ids and two tags, together with the map, 22
 * tags in all. That matches the capacity given to the constructor.
 */
package app.jalrovik.handlers;

import java.util.HashMap;

public abstract class LayoutIdMap {

    /**
     * Keyed by tag string with Integer values; it is filled only inside the static block below.
     */
    public static final HashMap<String, Integer> layoutIds;

    static {
        HashMap hashMap = new HashMap<>(22);
        com.google.common.base.a_2.s(2131558466, hashMap, "layout/activity_main_0", 2131558832, "layout/item_icon_config_0");
        com.google.common.base.a_2.s(2131558858, hashMap, "layout/lib_color_edit_bottom_container_0", 2131558859, "layout/lib_color_select_fragment_layout_0");
        com.google.common.base.a_2.s(2131558860, hashMap, "layout/lib_decoration_config_bottom_container_0", 2131558861, "layout/lib_decoration_display_item_0");
        com.google.common.base.a_2.s(2131558867, hashMap, "layout/lib_glossy_config_bottom_container_0", 2131558868, "layout/lib_home_activity_layout_0");
        com.google.common.base.a_2.s(2131558869, hashMap, "layout/lib_icon_edit_fragment_container_0", 2131558870, "layout/lib_icon_edit_item_layout_0");
        com.google.common.base.a_2.s(2131558871, hashMap, "layout/lib_icon_preview_layout_0", 2131558872, "layout/lib_iconpack_select_layout_0");
        com.google.common.base.a_2.s(2131558873, hashMap, "layout/lib_image_select_container_0", 2131558875, "layout/lib_item_icon_preview_0");
        com.google.common.base.a_2.s(2131558876, hashMap, "layout/lib_logo_blur_bottom_container_0", 2131558877, "layout/lib_logo_edit_bottom_container_0");
        com.google.common.base.a_2.s(2131558878, hashMap, "layout/lib_long_shadow_bottom_container_0", 2131558879, "layout/lib_seekbar_container_0");
        com.google.common.base.a_2.s(2131558880, hashMap, "layout/lib_shadow_bottom_container_0", 2131558881, "layout/lib_shape_edit_bottom_container_0");
        com.google.common.base.a_2.s(2131558885, hashMap, "layout/lib_stroke_bottom_container_0", 2131558886, "layout/lib_texture_config_bottom_container_0");
        // The field is assigned only after every call has run, and class initialization completes
        // before other code can read it. Readers therefore never see a partly filled map.
        layoutIds = hashMap;
    }

}
