/*
 * Builds the picker's entries once, in the constructor. It collects the packages of every
 * installed wallpaper service and makes them one live-wallpaper group when any live wallpapers are
 * found. It then adds an entry for each activity that handles ACTION_SET_WALLPAPER, except this
 * app's own. findItem looks entries up by collection id.
 */
package wallpaper.picker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import com.android.wallpaper.model.LiveWallpaperInfo;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The wallpaper picker's entries: the installed live wallpapers as one group (300) and each other
 * app that sets wallpapers (400). Made when a picker starts (module.BaseInjector.loadItemProvider).
 */
public final class ItemProvider {
    public static final String LIVE_WALLPAPERS = "live_wallpapers";

    public final ArrayList<Item> items = new ArrayList<>();

    public ItemProvider(Context context) {
        PackageManager pm = context.getPackageManager();
        // A set keeps each package once, even when a package offers several wallpaper services.
        HashSet<String> packages = new HashSet<>();
        for (ResolveInfo service : pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA)) {
            packages.add(service.serviceInfo.packageName);
        }
        ArrayList<com.android.wallpaper.model.WallpaperInfo> live = new ArrayList<>(LiveWallpaperInfo.p(context, packages));
        // No group is added when no live wallpapers come back for these packages.
        if (!live.isEmpty()) {
            items.add(new PackageWallpaperGroup(context.getString(com.welrovan.os14.launcher.R.string.live_wallpapers), LIVE_WALLPAPERS,
                    live, packages));
        }
        for (ResolveInfo app : pm.queryIntentActivities(new Intent(Intent.ACTION_SET_WALLPAPER), 0)) {
            // Skips this app's own activity so the picker does not list itself.
            if (!app.activityInfo.packageName.equals(context.getPackageName())) {
                items.add(new ResolvedAppItem(context, app, app.activityInfo.packageName));
            }
        }
    }

    /** The entry of the given collection id; null for none. */
    public Item findItem(String collectionId) {
        // A linear scan in which the first entry with a matching id wins. Each item's collectionId
        // must be non-null because equals is called on it.
        for (Item item : items) {
            if (item.collectionId.equals(collectionId)) {
                return item;
            }
        }
        return null;
    }
}
