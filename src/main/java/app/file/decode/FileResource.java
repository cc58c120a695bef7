/*
 * Glide resource whose content is the object passed in, held through SimpleResource.
 */
package app.file.decode;

import com.bumptech.glide.load.resource.SimpleResource;

public final class FileResource extends SimpleResource<Object> {
   public FileResource(Object path) {
      super(path);
   }
}
