package app.transform;

import app.background.tasks.Resource;

import app.widget.TextViewHolder;

/**
 * Hands back its input unchanged; one shared instance is enough because it keeps no state.
 */
public final class IdentityTransformer implements Transformer2 {
   public static final IdentityTransformer INSTANCE = new IdentityTransformer();

   @Override
   public final Resource apply(Resource src, TextViewHolder holder) {
      return src;
   }
}
