// Stand-in for the live-effect library's wallpaper renderer (engine not served): it only keeps what the app sets on
// it, the parallax sensitivity and its render items. Nothing is drawn.
package app.render;

import java.util.ArrayList;

public class WallpaperRenderer {
    public float parallaxSensitivity;
    public ArrayList<RenderItem> items;
}
