/*
 * Pairs a WallpaperColorWrap with an Integer colour: the colour is read from the wrap through e(),
 * given directly, or left as a null wrap with colour 0.
 */
package wallpaper.picker;

import com.android.wallpaper.util.WallpaperColorWrap;

public final class ColorWrapState {

    public WallpaperColorWrap colorWrap;

    public Integer color = 0;

    public ColorWrapState(WallpaperColorWrap colorWrap) {
        this.colorWrap = colorWrap;
        this.color = colorWrap.e();
    }

    public ColorWrapState(WallpaperColorWrap wallpaperColorWrap, Integer num) {
        this.colorWrap = wallpaperColorWrap;
        this.color = num;
    }

    public ColorWrapState() {
    }
}
