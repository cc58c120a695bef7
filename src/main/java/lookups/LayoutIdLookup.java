/*
 * Maps each binding layout's root tag, written "layout/<name>_0", to its layout resource id, so
 * that a lookup by tag gives the layout to bind.
 */
package lookups;

import com.welrovan.os14.launcher.R;

import java.util.HashMap;

/** The root tags of the toolbox's seven binding layouts, to their layout ids. */
public final class LayoutIdLookup {
    /**
     * Sized for its seven entries and filled by the static block below when the class is loaded.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(7);

    static {
        layoutIds.put("layout/toolbox_item_view_0", R.layout.toolbox_item_view);
        layoutIds.put("layout/toolbox_lib_activity_layout_0", R.layout.toolbox_lib_activity_layout);
        layoutIds.put("layout/toolbox_theme_item_0", R.layout.toolbox_theme_item);
        layoutIds.put("layout/toolbox_theme_layout_0", R.layout.toolbox_theme_layout);
        layoutIds.put("layout/toolbox_wallpaper_item_0", R.layout.toolbox_wallpaper_item);
        layoutIds.put("layout/toolbox_wallpaper_layout_0", R.layout.toolbox_wallpaper_layout);
        layoutIds.put("layout/toolbox_weather_ios14_widget_layout_0", R.layout.toolbox_weather_ios14_widget_layout);
    }

    /**
     * The private constructor keeps the class from being instantiated, so it only holds the map.
     */
    private LayoutIdLookup() {
    }
}
