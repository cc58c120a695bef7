package shape;

import androidx.palette.graphics.Palette;

import app.widget.core.ClockRefreshTask;
import app.widget.core.WallpaperPaletteCache;

import com.weather.widget.LiuDigtalClock;

/**
 * After ClockFaceTask 21 has read the wallpaper's palette into the shared slot (main thread): a clock that follows
 * the wallpaper takes dark text on a light wallpaper and light text on a dark one.
 */
public final class ShapeViewHolder implements Runnable {
    public final ClockRefreshTask task;
    public final Palette[] palette;

    public ShapeViewHolder(ClockRefreshTask task, Palette[] palette) {
        this.task = task;
        this.palette = palette;
    }

    @Override
    public void run() {
        if (palette[0] == null) {
            return;
        }
        boolean dark = WallpaperPaletteCache.getInstance().isDarkPalette(palette[0]);
        LiuDigtalClock.setLightColor(task.clock, dark);
        LiuDigtalClock.setDarkColor(task.clock, !dark);
        task.clock.invalidate();
    }
}
