/*
 * Glide decoder that accepts any source and wraps it, cast to File, in a FileResource without
 * reading it. Size and options are ignored.
 */
package app.file.decode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class FileDecoder implements ResourceDecoder<Object, Object> {
   @Override
   public final boolean handles(Object source, Options options) {
      // The cast makes a source that is not a File throw here instead of returning false.
      File file = (File) source;
      return true;
   }

   @Override
   public final Resource<Object> decode(
      Object source, int width, int height, Options options
   ) {
      return new FileResource((File) source);
   }
}
