package app.thumbnail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import com.caverock.androidsvg.SVG;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;
import com.lib.request.image.svg.SvgDecoder;
import com.lib.request.image.svg.SvgDrawableTranscoder;

import java.io.InputStream;

/**
 * The app's Glide components (named in the manifest's Glide module meta-data): a live wallpaper's
 * LiveWallpaperThumbLoader loads as the wallpaper's thumbnail drawable (ThumbnailFetcherFactory
 * kind 0), and a downloaded .svg preview (com.lib.request.Request.setLocalPreview) loads as a PictureDrawable
 * (SvgDecoder, SvgDrawableTranscoder).
 */
public final class ThumbnailGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.prepend(LiveWallpaperThumbLoader.class, Drawable.class, new ThumbnailFetcherFactory(0));
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }
}
