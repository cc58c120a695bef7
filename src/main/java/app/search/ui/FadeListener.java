/*
 * Finishes a fade on one view. When show is false, the view is set to GONE with alpha 0; otherwise
 * its alpha is set to 1 and its visibility is left as it was.
 */
package app.search.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeListener extends AnimatorListenerAdapter {
   public final boolean show;
   public final View target;

   public FadeListener(View target, boolean show) {
      this.show = show;
      this.target = target;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      float alpha = 1.0F;
      boolean visible = this.show;
      View view = this.target;
      if (!visible) {
         view.setVisibility(View.GONE);
         alpha = 0.0F;
      }

      view.setAlpha(alpha);
   }
}
