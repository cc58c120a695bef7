// Stand-in for the live-effect library's wallpaper renderer (engine not served): it only keeps what the app sets on
// it, the parallax sensitivities (x: parallaxSensitivity, y) and its render items, and the wallpaper items a reload
// takes. Nothing is drawn.
package app.render;

import java.util.ArrayList;

public class WallpaperRenderer {
    public float parallaxSensitivity;
    public float sensitivityY;
    public ArrayList<RenderItem> items;
    public ArrayList wallpaperItems;

    /** Takes wallpaperItems again; with nothing drawn there is nothing more to do. */
    public void reload() {
    }
}
