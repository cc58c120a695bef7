package app.thumbnail;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;

/**
 * The app's Glide components (named in the manifest's Glide module meta-data): a live wallpaper's
 * LiveWallpaperThumbLoader loads as the wallpaper's thumbnail drawable (ThumbnailFetcherFactory
 * kind 0).
 */
public final class ThumbnailGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.prepend(LiveWallpaperThumbLoader.class, Drawable.class, new ThumbnailFetcherFactory(0));
    }
}
