/*
 * Returns the given resource unchanged for any options; a single shared INSTANCE is provided.
 */
package app.transform;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformer implements Transformer2 {
   public static final IdentityTransformer INSTANCE = new IdentityTransformer();

   @Override
   public final Resource apply(Resource src, Options holder) {
      return src;
   }
}
