package wallpaper.picker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;

/**
 * The wallpaper picker's entries: each other app that sets wallpapers (400). Made once
 * (module.BaseInjector.getItemProvider).
 */
public final class ItemProvider {
    public final ArrayList<Item> items = new ArrayList<>();

    public ItemProvider(Context context) {
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo app : pm.queryIntentActivities(new Intent(Intent.ACTION_SET_WALLPAPER), 0)) {
            if (!app.activityInfo.packageName.equals(context.getPackageName())) {
                items.add(new ResolvedAppItem(context, app, app.activityInfo.packageName));
            }
        }
    }

    /** The entry of the given collection id; null for none. */
    public Item findItem(String collectionId) {
        for (Item item : items) {
            if (item.collectionId.equals(collectionId)) {
                return item;
            }
        }
        return null;
    }
}
