/*
 * Cache key for a live wallpaper thumbnail, built from the wallpaper's package name and service
 * name.
 */
package app.thumbnail;

import android.app.WallpaperInfo;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class LiveWallpaperThumbKey implements Key {
    public WallpaperInfo wallpaperInfo;

    /**
     * equals, hashCode, toString and the disk key all derive from this string, so two keys for the
     * same service match in both caches. wallpaperInfo must be set before any of them is called.
     */
    public final String keyString() {
        WallpaperInfo wallpaperInfo = this.wallpaperInfo;
        return "LiveWallpaperThumbKey{packageName=" + wallpaperInfo.getPackageName() + ",serviceName=" + wallpaperInfo.getServiceName() + "}";
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof LiveWallpaperThumbKey && keyString().equals(((LiveWallpaperThumbKey) object).keyString());
    }

    @Override
    public final int hashCode() {
        return keyString().hashCode();
    }

    @Override
    public final String toString() {
        return keyString();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(keyString().getBytes(Key.CHARSET));
    }
}
