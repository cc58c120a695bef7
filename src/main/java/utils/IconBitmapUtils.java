package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** The app's platform checks and activity helpers. */
public final class IconBitmapUtils {
    /** WallpaperManager reports the colours of the static wallpaper (WallpaperColors, API 27). */
    public static final boolean wallpaperColorsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    /** A live wallpaper reports its colours through WallpaperService.Engine.onComputeColors (API 27). */
    public static final boolean liveWallpaperColorsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;

    /** TextClock (API 17) keeps its own text up to date. */
    public static final boolean textClockSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    /**
     * From Android 12 (API 31) Back on a task's root activity moves the task behind instead of
     * finishing the activity: such screens finish themselves.
     */
    public static final boolean finishOnBack = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    /** A package broadcast without EXTRA_REPLACING is not a replacement (the extra's default is false). */
    public static final boolean notReplacingDefault = true;
    /** Set once the icon helpers have been set up for this process. */
    public static volatile boolean initialized;
    /** The download screen sizes its previews to its list once measured (PreDrawSizer). */
    public static final boolean resizePreviews = true;

    private IconBitmapUtils() {
    }

    /** dp to whole pixels for these display metrics, rounded. */
    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return app.util.DeviceUtils.dpToPixels(dp, metrics);
    }

    /**
     * The drawable as a bitmap: a BitmapDrawable's own bitmap, otherwise the drawable drawn at its
     * intrinsic size (48 dp square when it has none). Null for a null drawable.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Context context) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int fallback = dpToPx(48f, context.getResources().getDisplayMetrics());
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : fallback;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : fallback;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        android.graphics.Rect old = new android.graphics.Rect(drawable.getBounds());
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        drawable.setBounds(old);
        return bitmap;
    }

    /** Content drawn behind a transparent status bar. */
    public static void setTransparentStatusBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Content drawn behind a transparent navigation bar. */
    public static void setTransparentNavigationBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /** Same as setTransparentStatusBar. */
    public static void setupStatusBar(Window window) {
        setTransparentStatusBar(window);
    }

    /** Same as setTransparentNavigationBar. */
    public static void setupNavigationBar(Window window) {
        setTransparentNavigationBar(window);
    }

    /** Lets the window draw the system bar backgrounds itself (no translucent bars). */
    public static void prepareWindow(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** Transparent status and navigation bars with dark bar icons over the light screens. */
    public static void applyWindowStyle(Window window) {
        setTransparentStatusBar(window);
        setTransparentNavigationBar(window);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Dark status bar icons (darkText true) or light ones (false). */
    public static void setStatusBarStyle(Activity activity, boolean darkText) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Keeps the view above the navigation bar: its bottom padding becomes its own padding plus
     * the bottom system-bar inset. consume true stops the insets from reaching its children.
     */
    public static void setupBottomInsets(View view, boolean consume) {
        if (view == null) {
            return;
        }
        final int basePadding = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), basePadding + bars.bottom);
            return consume ? WindowInsetsCompat.CONSUMED : insets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    /** Starts the activity in a new task; false when no activity takes it or starting is refused. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.e("IconBitmapUtils", "Unable to launch " + intent, e);
            return false;
        }
    }
}
