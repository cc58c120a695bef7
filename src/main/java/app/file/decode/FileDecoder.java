package app.file.decode;

import app.background.tasks.DecodedResource;

import java.io.File;

import codec.DecodeOptions;
import codec.SourceDecoder;

/**
 * Turns a File source into a FileResource. The width, height and options arguments are never used.
 */
public final class FileDecoder implements SourceDecoder {
   @Override
   public final boolean canDecode(Object source, DecodeOptions options) {
      // The cast makes any non-File source throw ClassCastException. Every File is accepted.
      File file = (File) source;
      return true;
   }

   @Override
   public final DecodedResource decode(
      Object source, int width, int height, DecodeOptions options
   ) {
      // The File is wrapped as it is. Nothing is read here.
      return new FileResource((File) source);
   }
}
