/*
 * A wallpaper group tied to a set of package names. It answers package matches from its own
 * wallpapers and can show itself through a shared background pool. It builds on WallpaperGroup
 * with thumbnail index 0 and layer id 300.
 */
package wallpaper.picker;

import android.app.WallpaperInfo;
import android.content.Context;

import app.adapter.ActionDispatcher;
import app.clockface.DispatchTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PackageWallpaperGroup extends WallpaperGroup {
    /**
     * One cached pool serves all instances; it creates threads on demand and reuses idle ones.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public final Set packageNames;

    public PackageWallpaperGroup(String title, String description, ArrayList wallpapers, HashSet hashSet) {
        super(title, description, 0, wallpapers, 300);
        this.packageNames = hashSet;
    }

    @Override // wallpaper.picker.Item
    public final boolean matchesPackage(String packageName) {
        // Takes the same lock object that getThumbnailLoader uses, so the list is read under the
        // base class's guard.
        synchronized (this.lock) {
            // Returns true at the first entry whose l() gives a non-null WallpaperInfo from that
            // package. Entries giving null are skipped, and an empty list gives false.
            for (com.android.wallpaper.model.WallpaperInfo wallpaperInfo : this.wallpapers) {
                WallpaperInfo info = wallpaperInfo.l();
                if (info != null && info.getPackageName().equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override // wallpaper.picker.WallpaperGroup
    public final void showGroup(Context context, ActionDispatcher wallpaperShowPresenter, boolean shouldCache) {
        // With caching, the work goes to a DispatchTask on the pool and this returns at once.
        // Without it, the base class shows a copy of the list right away.
        if (shouldCache) {
            executor.execute(new DispatchTask(this, 6, context, wallpaperShowPresenter));
        } else {
            super.showGroup(context, wallpaperShowPresenter, shouldCache);
        }
    }
}
