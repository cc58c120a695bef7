/*
 * Maps the tags of the two wallpaper-wall binding layouts to their layout resource ids, filled
 * once in the static block. The private constructor prevents instances.
 */
package wallpaper;

import com.midelor.wallpaperwall.R;

import java.util.HashMap;

/** The layout tags of the wallpaper-wall module's two binding layouts. */
public final class WallpaperWallLayoutIdLookup {
    public static final HashMap<String, Integer> idMap = new HashMap<>(2);

    static {
        idMap.put("layout/wallpaper_wall_preview_image_item_0", R.layout.wallpaper_wall_preview_image_item);
        idMap.put("layout/wallpaper_wall_preview_layout_0", R.layout.wallpaper_wall_preview_layout);
    }

    private WallpaperWallLayoutIdLookup() {
    }
}
