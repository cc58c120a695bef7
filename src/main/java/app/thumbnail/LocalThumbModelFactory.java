/*
 * A Glide model loader that turns an ImageLoader into an InputStream by asking the model for its
 * own stream. buildLoadData keys the cache by the model's Uri and returns a fetcher. Glide calls
 * loadData on that fetcher and then cleanup, which closes whatever stream was opened.
 */
package app.thumbnail;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.io.InputStream;

/**
 * ThumbnailFetcherFactory kind 1: loads an ImageLoader model from its own stream (openStream, which
 * BitmapThumbnailModel answers from its bitmap); the key is the model's Uri.
 */
public final class LocalThumbModelFactory implements ModelLoader<ImageLoader, InputStream> {
    @Override
    public LoadData<InputStream> buildLoadData(ImageLoader model, int width, int height, Options options) {
        // Two models with the same Uri get equal cache keys, whatever their other fields hold.
        return new LoadData<>(new ObjectKey(model.uri), new DataFetcher<InputStream>() {
            private InputStream stream;

            @Override
            public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                stream = model.openStream();
                // ImageLoader.openStream returns null on IOException or SecurityException, so an
                // unreadable Uri becomes a Glide load failure rather than a thrown exception.
                if (stream == null) {
                    callback.onLoadFailed(new IOException("cannot open " + model.uri));
                } else {
                    callback.onDataReady(stream);
                }
            }

            @Override
            public void cleanup() {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException ignored) {
                }
            }

            // There is nothing to interrupt here, because loadData opens the stream synchronously.
            @Override
            public void cancel() {
            }

            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            @Override
            public DataSource getDataSource() {
                return DataSource.LOCAL;
            }
        });
    }

    @Override
    public boolean handles(ImageLoader model) {
        return true;
    }
}
