package androidx.fragment.app;

import android.app.WallpaperColors;

import java.util.function.Consumer;

/**
 * A consumer that serves several owners: kind says which, target is the owner. Kind 11: the colours of a wallpaper
 * preview (ClockFaceTask 25), kept for the preview's colour listener (target).
 */
public final class k_2 implements Consumer<WallpaperColors> {
    public final Object target;
    public final int kind;
    public WallpaperColors colors;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(WallpaperColors colors) {
        if (kind == 11) {
            this.colors = colors;
        }
    }
}
