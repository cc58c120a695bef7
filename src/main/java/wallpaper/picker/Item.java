package wallpaper.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.android.wallpaper.model.WallpaperInfo;

import app.thumbnail.ThumbnailLoader;

/**
 * One entry of the picker's option list (ListHolder selects one; TaskDispatcher removes one) and
 * of the wallpaper picker's grid (WallpaperViewHolder): a titled entry, found by its collection id,
 * that the picker sorts by priority.
 */
public class Item {
    public final String title;
    public final String collectionId;
    public final int priority;

    public Item(String title, String collectionId, int priority) {
        this.title = title;
        this.collectionId = collectionId;
        this.priority = priority;
    }

    /** Whether this entry comes from the given package. */
    public boolean matchesPackage(String packageName) {
        return false;
    }

    /** Opens what this entry stands for. */
    public void launch(Activity activity) {
    }

    /** Shows this entry from the picker (a tap on a tile that is neither a group nor one wallpaper). */
    public void show(Activity host) {
        launch(host);
    }

    /** The small icon drawn over the tile; null for none. */
    public Drawable getIcon(Context context) {
        return null;
    }

    /** The icon's size, in dp. */
    public int getIconSize() {
        return 0;
    }

    /** The loader of the tile's picture; null for none. */
    public ThumbnailLoader getThumbnailLoader(Context context) {
        return null;
    }

    public boolean isPackageGroup() {
        return false;
    }

    /** Whether this entry is one wallpaper (getSingleWallpaper). */
    public boolean isSingle() {
        return false;
    }

    public WallpaperInfo getSingleWallpaper() {
        return null;
    }
}
