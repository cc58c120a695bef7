// Stand-in for Glide's video decoder media initializer: points a MediaMetadataRetriever at a data source.
package decode;

import android.media.MediaMetadataRetriever;

public interface RetrieverInitializer {
    void initializeRetriever(MediaMetadataRetriever retriever, Object dataSource);
}
