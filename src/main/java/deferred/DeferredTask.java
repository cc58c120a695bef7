package deferred;

import android.view.View;

/**
 * A screen whose content is covered by a mask until its reveal animation ends (ModeAnimListener 6 then hides the
 * mask): its binding holds the mask.
 */
public class DeferredTask {
    public final Binding binding;

    public DeferredTask(Binding binding) {
        this.binding = binding;
    }

    /** The views of the screen that the reveal reaches: the mask over its content. */
    public static class Binding {
        public final View maskView;

        public Binding(View maskView) {
            this.maskView = maskView;
        }
    }
}
