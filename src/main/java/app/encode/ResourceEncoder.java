package app.encode;

import java.io.File;

/** Writes a decoded resource to a file of the disk cache; the strategy says what is kept (1: the source). */
public interface ResourceEncoder {
    boolean encode(Object data, File file, EncodeOptions options);

    int getEncodeStrategy(EncodeOptions options);
}
