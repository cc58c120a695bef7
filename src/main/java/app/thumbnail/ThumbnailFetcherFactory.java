package app.thumbnail;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import loader.DataLoader;
import loader.LoaderFactory;
import loader.MultiLoaderFactory;
import loader.RemoteUrl;
import loader.RemoteUrlLoader;
import loader.RemoteUrlStreamLoader;
import loader.SimpleLoader;
import loader.UriAssetLoader;

import java.io.InputStream;

/**
 * One factory class for several loaders, with kind choosing which. Any kind other than 0 to 4 gets
 * the RemoteUrlLoader.
 */
public final class ThumbnailFetcherFactory implements LoaderFactory {
    public final int kind;

    public ThumbnailFetcherFactory(int i) {
        this.kind = i;
    }

    @Override
    public final DataLoader build(MultiLoaderFactory multiModelLoaderFactory) {
        switch (kind) {
            case 0:
                return new WallpaperThumbModelLoaderFactory();
            case 1:
                return new LocalThumbModelFactory();
            case 2:
                return new SimpleLoader(1);
            case 3:
                // Kinds 3 and above wrap a delegate that the multi-model factory builds for the
                // given model and data types.
                return new UriAssetLoader(multiModelLoaderFactory.build(Uri.class, AssetFileDescriptor.class));
            case 4:
                return new RemoteUrlStreamLoader(multiModelLoaderFactory.build(RemoteUrl.class, InputStream.class));
            default:
                return new RemoteUrlLoader(multiModelLoaderFactory.build(RemoteUrl.class, InputStream.class), 1);
        }
    }
}
