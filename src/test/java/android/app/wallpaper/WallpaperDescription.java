package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its methods; the SDK 35
 * android-all lacks it, so without this empty class WallpaperManager cannot be used in tests.
 */
public final class WallpaperDescription {
}
