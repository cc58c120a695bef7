package app.file.decode;

import resource.ObjectResource;

/**
 * A resource that holds whatever path object it is given. The parameter is typed Object, not File.
 */
public final class FileResource extends ObjectResource {
   public FileResource(Object path) {
      super(path);
   }
}
