package theme;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import java.util.List;

import model.ShareTarget;

/**
 * Helpers of the theme preview's icon list (ShareTargetLoader): the system screens (dialer, camera, messages,
 * browser) as preview entries, and icons as bitmaps of the preview's icon size.
 */
public final class ShareUtils {
    /** Icons without adaptive layers (before Android 8). */
    public static final boolean useLegacy = Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    /** The messages entry may use the app that handles the messaging category. */
    public static boolean isMessagingEnabled = true;

    private ShareUtils() {
    }

    /** Opens a package's screen by its class name, as a launcher does. */
    public static Intent componentIntent(String packageName, String className) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(packageName, className));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    /** The preview entry of the screen that intent opens, or null when there is no intent or nothing handles it. */
    public static ShareTarget createShareTarget(Context context, Intent intent, PackageManager packageManager) {
        if (intent == null) {
            return null;
        }
        ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        ShareTarget target = new ShareTarget();
        target.title = String.valueOf(info.loadLabel(packageManager));
        target.key = new ComponentName(info.activityInfo.packageName, info.activityInfo.name).toString();
        target.defaultBitmap = buildIcon(info.loadIcon(packageManager), context);
        return target;
    }

    /** No single app answers: nothing resolved, or several apps can and the system would ask which. */
    public static boolean isUnresolved(ResolveInfo resolveInfo, List<ResolveInfo> candidates) {
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            return true;
        }
        if (candidates == null) {
            return false;
        }
        for (ResolveInfo candidate : candidates) {
            if (candidate.activityInfo != null
                    && candidate.activityInfo.packageName.equals(resolveInfo.activityInfo.packageName)) {
                return false;
            }
        }
        return true;
    }

    /** The first candidate from a system app, or null when none is. */
    public static ResolveInfo findPreferredResolve(PackageManager packageManager, List<ResolveInfo> candidates) {
        for (ResolveInfo candidate : candidates) {
            if (candidate.activityInfo != null && candidate.activityInfo.applicationInfo != null
                    && (candidate.activityInfo.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0) {
                return candidate;
            }
        }
        return null;
    }

    /** The icon drawn into a bitmap 48 dp square (a bitmap icon is taken as it is); null for no icon. */
    public static Bitmap buildIcon(Drawable icon, Context context) {
        if (icon == null) {
            return null;
        }
        if (icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null) {
            return ((BitmapDrawable) icon).getBitmap();
        }
        int size = dpToPx(context, 48.0f);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, size, size);
        icon.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
