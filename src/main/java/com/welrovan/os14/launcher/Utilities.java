package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.DisplayMetrics;

/** The launcher's flavour flags and platform checks. */
public final class Utilities {
    /** This build is the iOS-styled "os14" flavour. */
    public static final boolean IS_IOS_LAUNCHER = true;
    public static final boolean IS_OS14_LAUNCHER = true;
    public static final boolean IS_XDROID_LAUNCHER = false;
    public static final boolean IS_LOVER_LAUNCHER = false;
    public static final boolean IS_S10_LAUNCHER = false;
    public static final boolean IS_S20_LAUNCHER = false;
    public static final boolean IS_CREATIVE_LAUNCHER = false;

    public static final boolean ATLEAST_KITKAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    public static final boolean ATLEAST_JB_MR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    public static final boolean ATLEAST_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public static final boolean ATLEAST_MARSHMALLOW = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    public static final boolean ATLEAST_NOUGAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    public static final boolean ATLEAST_OREO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean ATLEAST_OREO_1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    public static final boolean ATLEAST_Q = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    public static final boolean ATLEAST_R = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    public static final boolean ATLEAST_U = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;

    /** The size of icon bitmaps, set with the device profile (0 until then). */
    public static int sIconTextureWidth;
    public static int sIconTextureHeight;

    /**
     * Maps coord (in descendant's coordinates) into ancestor root's coordinates, through each parent's position,
     * scroll (the descendant's own scroll only when includeRootScroll) and scale. Returns the total scale.
     */
    public static float getDescendantCoordRelativeToParent(android.view.View descendant, android.view.View root,
                                                           int[] coord, boolean includeRootScroll) {
        float[] pt = {coord[0], coord[1]};
        float scale = 1.0f;
        android.view.View v = descendant;
        while (v != root && v != null) {
            if (v != descendant || includeRootScroll) {
                pt[0] -= v.getScrollX();
                pt[1] -= v.getScrollY();
            }
            v.getMatrix().mapPoints(pt);
            pt[0] += v.getLeft();
            pt[1] += v.getTop();
            scale *= v.getScaleX();
            android.view.ViewParent parent = v.getParent();
            v = parent instanceof android.view.View ? (android.view.View) parent : null;
        }
        coord[0] = Math.round(pt[0]);
        coord[1] = Math.round(pt[1]);
        return scale;
    }

    /** Density-independent pixels to pixels, rounded. */
    /** The media store's content Uri of the picture file at path; null when the store has no such file. */
    public static android.net.Uri getUriFromFilePath(android.content.Context context, String path) {
        android.net.Uri images = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (android.database.Cursor cursor = context.getContentResolver().query(images,
                new String[]{android.provider.MediaStore.Images.Media._ID},
                android.provider.MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return android.content.ContentUris.withAppendedId(images, cursor.getLong(0));
            }
        }
        return null;
    }

    public static int pxFromDp(float size, DisplayMetrics metrics) {
        return DynamicGrid.pxFromDp(size, metrics);
    }

    /**
     * An icon drawable drawn into a bitmap of the launcher's icon size (the size set with the device
     * profile, else the system's launcher icon size).
     */
    public static android.graphics.Bitmap createIconBitmap(android.graphics.drawable.Drawable icon, Context context) {
        int width = sIconTextureWidth;
        int height = sIconTextureHeight;
        if (width <= 0 || height <= 0) {
            width = height = ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getLauncherLargeIconSize();
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        android.graphics.Rect oldBounds = new android.graphics.Rect(icon.getBounds());
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        icon.setBounds(oldBounds);
        return bitmap;
    }

    /** The launcher's own preferences file. */
    public static android.content.SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("com.welrovan.os14.launcher.prefs", Context.MODE_PRIVATE);
    }

    /** Opens the system's battery usage screen (nothing when the device has none). */
    public static void startBatterySys(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (android.content.ActivityNotFoundException ignored) {
            // no battery screen
        }
    }

    /** Whether this launcher is the one the system starts for HOME. */
    public static boolean isDefaultLauncher(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, 0);
        return info != null && info.activityInfo != null
                && context.getPackageName().equals(info.activityInfo.packageName);
    }

    /** The size of an icon of a kind (0 home screen, 1 dock, 2 drawer): the device profile's icon size for each. */
    public static int getIconSize(Context context, int kind) {
        return LauncherAppState.getInstance(context).getDynamicGrid().getDeviceProfile().iconSizePx;
    }

    /** An icon bitmap as a drawable of the size of its kind (see getIconSize). */
    public static FastBitmapDrawable createIconDrawable(Context context, android.graphics.Bitmap icon, int kind) {
        FastBitmapDrawable drawable = new FastBitmapDrawable(icon);
        int size = getIconSize(context, kind);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    /** An icon bitmap as a drawable of the icon bitmaps' size. */
    public static FastBitmapDrawable createIconDrawable(android.graphics.Bitmap icon) {
        FastBitmapDrawable drawable = new FastBitmapDrawable(icon);
        drawable.setBounds(0, 0, sIconTextureWidth, sIconTextureHeight);
        return drawable;
    }

    /** Whether a live wallpaper is set (its picture can't be read, so blurs are made from the home screen). */
    public static boolean isLiveWallpaper(Context context) {
        return android.app.WallpaperManager.getInstance(context).getWallpaperInfo() != null;
    }
}
