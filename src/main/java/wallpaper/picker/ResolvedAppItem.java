/*
 * Wraps an activity that resolved for an intent as a picker item. Its label becomes the title, its
 * icon comes from the package manager, and launching it starts that activity with the
 * SET_WALLPAPER action. It matches only its own package and has no thumbnail.
 */
package wallpaper.picker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import util.ColorUtils2;
import app.thumbnail.ThumbnailLoader;

public final class ResolvedAppItem extends Item {
    public final ResolveInfo resolveInfo;

    public ResolvedAppItem(Context context, ResolveInfo resolveInfo, String str) {
        // The label is loaded from the package manager during construction; the layer id is 400.
        super(resolveInfo.loadLabel(context.getPackageManager()).toString(), str, 400);
        this.resolveInfo = resolveInfo;
    }

    @Override // wallpaper.picker.Item
    public final boolean matchesPackage(String packageName) {
        return this.resolveInfo.activityInfo.packageName.equals(packageName);
    }

    @Override // wallpaper.picker.Item
    public final void launch(Activity activity) {
        ActivityInfo activityInfo = this.resolveInfo.activityInfo;
        // An explicit intent naming the resolved activity's package and class, so only that
        // activity receives it.
        Intent componentName = new Intent("android.intent.action.SET_WALLPAPER").setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
        ColorUtils2.startActivitySafely(activity, componentName, 0);
    }

    @Override // wallpaper.picker.Item
    public final Drawable getIcon(Context context) {
        return this.resolveInfo.loadIcon(context.getPackageManager());
    }

    @Override // wallpaper.picker.Item
    public final int getIconSize() {
        // Fixed at 48 for every item.
        return 48;
    }

    @Override // wallpaper.picker.Item
    public final ThumbnailLoader getThumbnailLoader(Context context) {
        // Always returns null, so callers must cope with having no thumbnail.
        return null;
    }
}
