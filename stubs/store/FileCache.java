// Stand-in for Glide's disk cache interface, under the member names the app calls.
package store;

import java.io.File;

import com.bumptech.glide.load.Key;

import loader.LibraryLogger;

public interface FileCache {
    File getFile(Key key);

    void putFile(Key key, LibraryLogger writer);

    void clear();
}
