// Stand-in for com.liveeffectlib.wallpaper.WallpaperItem, a live wallpaper of the maker's unserved
// live-effect library: only what this project uses (it travels in Intent extras).
package com.liveeffectlib.wallpaper;

import java.io.Serializable;

public class WallpaperItem implements Serializable {
    public String name;
    public int type;
    /** Where the wallpaper's files come from. */
    public String source;
    public int version;
    /** The folder of its unpacked files, and the path of its saved still image. */
    public String resourceDir;
    public String imagePath;
}
