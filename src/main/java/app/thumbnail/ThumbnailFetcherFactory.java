package app.thumbnail;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.UrlUriLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;

import java.io.InputStream;

/**
 * One factory class for several loaders, with kind choosing which. Any kind other than 0 to 4 gets
 * the RemoteUrlLoader (Glide's UrlUriLoader). Kinds 2 to 4 and the default are Glide's own
 * loaders (UnitModelLoader, StringLoader, UrlLoader); ThumbnailGlideModule registers kind 0.
 */
public final class ThumbnailFetcherFactory implements ModelLoaderFactory {
    public final int kind;

    public ThumbnailFetcherFactory(int i) {
        this.kind = i;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        switch (kind) {
            case 0:
                return new WallpaperThumbModelLoaderFactory();
            case 1:
                return new LocalThumbModelFactory();
            case 2:
                return UnitModelLoader.getInstance();
            case 3:
                // Kinds 3 and above wrap a delegate that the multi-model factory builds for the
                // given model and data types.
                return new StringLoader<>(multiModelLoaderFactory.build(Uri.class, AssetFileDescriptor.class));
            case 4:
                return new UrlLoader(multiModelLoaderFactory.build(GlideUrl.class, InputStream.class));
            default:
                return new UrlUriLoader<>(multiModelLoaderFactory.build(GlideUrl.class, InputStream.class));
        }
    }

    @Override
    public final void teardown() {
    }
}
