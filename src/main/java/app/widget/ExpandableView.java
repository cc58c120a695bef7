package app.widget;

import android.view.View;

/**
 * A view shown and hidden by an animation (app.ui2.AnimatorListener type 1): animating is set
 * while the animation runs.
 */
public class ExpandableView {
    public final View view;
    public boolean animating;

    public ExpandableView(View view) {
        this.view = view;
    }
}
