/*
 * A picker item made of a list of wallpapers. It shows a copy of the list through an
 * ActionDispatcher and takes its thumbnail either from a fixed loader or from the wallpaper at a
 * chosen index. The list and the cached loader are guarded by a per-instance lock object, which
 * PackageWallpaperGroup reuses.
 */
package wallpaper.picker;

import android.app.Activity;
import android.content.Context;

import com.android.wallpaper.model.WallpaperInfo;

import app.adapter.ActionDispatcher;
import app.thumbnail.FixedThumbnailLoader;
import app.thumbnail.ThumbnailLoader;

import java.util.ArrayList;
import java.util.List;

public class WallpaperGroup extends Item {

    public ThumbnailLoader model;
    public final Object lock;
    public final List<WallpaperInfo> wallpapers;
    /**
     * Selects which wallpaper supplies the thumbnail; the fixed-loader constructor leaves it at 0.
     */
    public int index;

    public WallpaperGroup(String title, String description, int index, ArrayList arrayList, int layerId) {
        super(title, description, layerId);
        this.wallpapers = arrayList;
        this.lock = new Object();
        this.index = index;
    }

    public WallpaperGroup(String title, String description, FixedThumbnailLoader thumbnailLoader, ArrayList arrayList, int layerId) {
        super(title, description, layerId);
        this.wallpapers = arrayList;
        this.lock = new Object();
        this.model = thumbnailLoader;
    }

    @Override // wallpaper.picker.Item
    public boolean matchesPackage(String packageName) {
        return false;
    }

    public void showGroup(Context context, ActionDispatcher wallpaperShowPresenter, boolean shouldCache) {
        // Passes a copy, so later changes to this group do not alter the dispatcher's list.
        wallpaperShowPresenter.showWallpapers(new ArrayList<>(this.wallpapers));
    }

    @Override // wallpaper.picker.Item
    public boolean isPackageGroup() {
        // True only for PackageWallpaperGroup.
        return this instanceof PackageWallpaperGroup;
    }

    /**
     * Does nothing for a group.
     */
    @Override // wallpaper.picker.Item
    public final void launch(Activity activity) {
    }

    @Override // wallpaper.picker.Item
    public final ThumbnailLoader getThumbnailLoader(Context context) {
        // The first call with a non-empty list asks the wallpaper at index for its loader and
        // caches it. Later calls, and groups built with a fixed loader, return the cached one.
        // With index 2 and five wallpapers, the third entry supplies it. An empty list with no
        // fixed loader gives null, and index must be below the list size.
        synchronized (this.lock) {
            if (this.model == null && this.wallpapers.size() > 0) {
                this.model = this.wallpapers.get(this.index).getThumbnailLoader(context);
            }
        }
        return this.model;
    }

    @Override // wallpaper.picker.Item
    public final boolean isSingle() {
        List<WallpaperInfo> list = this.wallpapers;
        // A null list counts as not single.
        return list != null && list.size() == 1;
    }

    @Override // wallpaper.picker.Item
    public final WallpaperInfo getSingleWallpaper() {
        if (isSingle()) {
            return this.wallpapers.get(0);
        }
        return null;
    }
}
